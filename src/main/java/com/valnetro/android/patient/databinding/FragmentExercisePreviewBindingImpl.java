/*
 * Connects the exercise-preview layout's two buttons to an ExercisePreviewPresenter. The
 * constructor maps the inflated views, creates one click listener per button with ids 2 and 1, and
 * invalidates all. The first executeBindings then attaches those listeners. A click reaches
 * _internalCallbackOnClick with its id, which reads the current presenter and calls doneEducation
 * or navigateToExercise. A missing presenter makes a click do nothing.
 */
package com.valnetro.android.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnetro.android.patient.R;

/**
 * Implements the Listener callback so that both button listeners can route clicks back into this
 * binding.
 */
public class FragmentExercisePreviewBindingImpl extends FragmentExercisePreviewBinding implements com.valnetro.android.patient.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-to-slot table for slots 3 to 7. The two buttons in slots 1 and 2 and the root in slot
        // 0 are located without it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tabs, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
        sViewsWithIds.put(R.id.bottom_layout, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Both listeners are created once and never replaced. Only the presenter they call through can
     * change.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Maps the tree into an 8-slot array (indices 0 to 7).
     */
    public FragmentExercisePreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 2 becomes doneEducationButton and slot 1 becomes performExerciseButton, which the
     * listener ids later mirror.
     */
    private FragmentExercisePreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        // Tags are cleared on the views this binding touches before the binding is stored on the
        // root.
        this.doneEducationButton.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.performExerciseButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.valnetro.android.patient.generated.callback.OnClickListener(this, 2);
        // The listeners are built before invalidateAll, so they exist when the first pass attaches
        // them.
        mCallback1 = new com.valnetro.android.patient.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full refresh. It is the only bit that causes the listeners to be
                // attached.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 11 is accepted, and it maps to the presenter. Every other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setPresenter((com.valnetro.android.patient.exercisepreview.ExercisePreviewPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.valnetro.android.patient.exercisepreview.ExercisePreviewPresenter Presenter) {
        // Marks bit 0x1 and requests a rebind, but that pass does nothing, because the listeners
        // already read mPresenter at click time.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * No observed fields, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a setter that runs meanwhile still gets a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valnetro.android.patient.exercisepreview.ExercisePreviewPresenter presenter = mPresenter;
        // Listeners are attached only on a full refresh (0x2). After setPresenter alone the flags
        // are 0x1, and 0x1 & 0x2 is 0, so no listener is reset.
        if ((dirtyFlags & 0x2L) != 0) {

            this.doneEducationButton.setOnClickListener(mCallback2);
            this.performExerciseButton.setOnClickListener(mCallback1);
        }
    }

    /**
     * Receives every click with the id that its listener was built with.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.valnetro.android.patient.exercisepreview.ExercisePreviewPresenter presenter = mPresenter;



        switch(sourceId) {
            // Id 2 belongs to doneEducationButton and calls doneEducation when a presenter is set.
            case 2: {
                // presenter.doneEducation();
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.doneEducation();
                }
                break;
            }
            // Id 1 belongs to performExerciseButton and calls navigateToExercise. Any other id
            // falls through the switch and does nothing.
            case 1: {
                // presenter.navigateToExercise();
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.navigateToExercise();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
