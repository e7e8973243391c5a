/*
 * Links activity_main to a MainPresenter, with one button in the drawer whose click calls
 * showLogoutDialog on whatever presenter is stored at that moment. All state sits in one
 * mDirtyFlags word guarded by synchronized(this): the setters and invalidateAll OR in bits and
 * call requestRebind, and executeBindings takes and clears the word before acting on it. The
 * included app bar binding is invalidated, rebound, queried for pending work and given the
 * lifecycle owner together with this binding. The public constructor must run mapBindings first,
 * because every view the private one casts comes from that array.
 */
package com.valnetro.android.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnetro.android.patient.R;

/**
 * Generated binding for the drawer screen. The app bar is an included layout whose binding is
 * watched as local field 0; the drawer's logout button (binding_3) calls presenter.showLogoutDialog().
 */
public class ActivityMainBindingImpl extends ActivityMainBinding implements com.valnetro.android.patient.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 3 bindings: the drawer root in slot 0, the included app bar in slot 1 and the navigation
        // view, found by id, in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // Index 0 is the view that holds the include; the app_bar_main binding is placed in slot 1
        // of the bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_main"},
            new int[] {1},
            new int[] {R.layout.app_bar_main});
        sViewsWithIds = new android.util.SparseIntArray();
        // nav_view has no binding tag, so it is found by its id and put in slot 2.
        sViewsWithIds.put(R.id.nav_view, 2);
    }
    // views
    @NonNull
    private final android.widget.Button mboundView3;
    // variables
    // values
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns an array of 4 slots, filled from tags,
        // the include table and the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 local field is the included app bar binding, watched through onFieldChange.
        super(bindingComponent, root, 1
            , (com.valnetro.android.patient.databinding.AppBarMainBinding) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.google.android.material.navigation.NavigationView) bindings[2]
            );
        // Once a view is mapped, its binding tag is cleared so the view no longer carries that
        // marker.
        this.drawerLayout.setTag(null);
        // Slot 3 is the button that gets the click listener; it is kept here only and is not
        // exposed on the parent class.
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on root, so a later bind on the same view returns this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new com.valnetro.android.patient.generated.callback.OnClickListener(this, 1);
        // Sets the first dirty bits so that the first executeBindings attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; 0x1 is the app bar and 0x2 the presenter.
                mDirtyFlags = 0x4L;
        }
        // Passes the full invalidate on to the included binding so that its first pass also runs.
        appBarMain.invalidateAll();
        requestRebind();
    }

    /**
     * True while either this binding or the app bar still has unexecuted dirty bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBarMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the generated BR id for presenter.
        if (11 == variableId) {
            // A value of another type throws ClassCastException here; null clears the presenter.
            setPresenter((com.valnetro.android.patient.main.MainPresenter) variable);
        }
        else {
            // An unknown id returns false, so the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.valnetro.android.patient.main.MainPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Listeners fetch mPresenter at click time, so no rewiring is needed when it changes.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property callbacks registered on this binding, using the presenter's id.
        notifyPropertyChanged(11);
        // Only schedules executeBindings; nothing is bound during this call.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the included binding follows the same lifecycle as this one.
        appBarMain.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed local field reports a change; slot 0, the app bar, is the only one
     * observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppBarMain((com.valnetro.android.patient.databinding.AppBarMainBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base class to schedule a rebind; any other field id is ignored.
     */
    private boolean onChangeAppBarMain(com.valnetro.android.patient.databinding.AppBarMainBinding AppBarMain, int fieldId) {
        // Only fieldId 0, a change to the whole included binding, marks it dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a bit set during the pass starts another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The included binding always runs, and skips the work if it has no dirty flags.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView3.setOnClickListener(mCallback1);
        }
        // Runs the app bar's pending bindings in the same pass as this one.
        executeBindingsOn(appBarMain);
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter.showLogoutDialog(); a click before the presenter is set is ignored
        com.valnetro.android.patient.main.MainPresenter presenter = mPresenter;
        // mPresenter is read once into a local, so a concurrent setPresenter cannot null it
        // between the check and the call.
        if ((presenter) != (null)) {
            presenter.showLogoutDialog();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appBarMain
        flag 1 (0x2L): presenter
        flag 2 (0x3L): null
    flag mapping end*/
    //end
}
