/*
 * Connects the welcome screen's three buttons to a WelcomeViewModel through OnClickListener
 * objects, each created with its own source id, which call back into _internalCallbackOnClick. The
 * dirty word starts as all ones, and invalidateAll resets it to the listener bit, so the first
 * executeBindings installs the listeners. Later setViewModel calls set only the model bit, which
 * executeBindings does not act on. Every click reads mViewModel afresh and does nothing while it
 * is null, so the model may be set before or after inflation.
 */
package com.valnetro.android.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnetro.android.patient.R;

/**
 * Generated binding for the onboarding screen. The login, next and start buttons forward their
 * clicks to the WelcomeViewModel read at click time; source ids 1 to 3 pick the branch.
 */
public class ActivityWelcomeBindingImpl extends ActivityWelcomeBinding implements com.valnetro.android.patient.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no include tags, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The pager and the dot indicator have no tag and are found by id into slots 4 and 5.
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.dot_indicator, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback26;
    private final View.OnClickListener mCallback27;
    // Inverse Binding Event Handlers

    public ActivityWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 covers slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing in this layout is observed, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (com.valnetro.android.patient.view.component.DotIndicator) bindings[5]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // Login, next and start sit in slots 1 to 3 and carry binding tags, unlike the pager and
        // the indicator.
        this.loginButton.setTag(null);
        // The root RelativeLayout is in slot 0 and is kept only to clear its tag.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButton.setTag(null);
        this.startButton.setTag(null);
        setRootTag(root);
        // listeners
        // Ids 1, 2 and 3 are the login, next and start buttons. These must match the callback
        // switch.
        mCallback28 = new com.valnetro.android.patient.generated.callback.OnClickListener(this, 3);
        mCallback26 = new com.valnetro.android.patient.generated.callback.OnClickListener(this, 1);
        mCallback27 = new com.valnetro.android.patient.generated.callback.OnClickListener(this, 2);
        // Leaves mDirtyFlags at 0x2 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 triggers the listener wiring; 0x1 belongs to the view model.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Because executeBindings zeroes the word, this turns false once a pass has run, until the
     * next setter or invalidate.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Example: setVariable(14, model) stores the model and returns true; setVariable(3, x)
        // changes nothing and returns false.
        boolean variableSet = true;
        // 14 is the id of the viewModel variable
        if (14 == variableId) {
            // A value of another type throws ClassCastException here; null clears the model.
            setViewModel((com.valnetro.android.patient.welcome.WelcomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The binding keeps no reference to an earlier model once it is replaced.
     */
    public void setViewModel(@Nullable com.valnetro.android.patient.welcome.WelcomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Listeners fetch mViewModel at click time, so no rewiring is needed when it changes.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under id 14, the same id that setVariable accepts.
        notifyPropertyChanged(14);
        // Only schedules a pass; since the listeners are already attached, the pass triggered by
        // bit 0x1 writes nothing.
        super.requestRebind();
    }

    /**
     * With no observed fields, every change report is declined.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valnetro.android.patient.welcome.WelcomeViewModel viewModel = mViewModel;
        // The three listeners are installed only on a full invalidate.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.loginButton.setOnClickListener(mCallback26);
            // The three listeners are fixed objects created in the constructor, so a second full
            // invalidate attaches the same ones again.
            this.nextButton.setOnClickListener(mCallback27);
            this.startButton.setOnClickListener(mCallback28);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An id outside 1 to 3 matches no case, so the click is ignored.
        switch(sourceId) {
            // Login (1) and start (3) both end the onboarding; next (2) moves one page on.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.valnetro.android.patient.welcome.WelcomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.startLogin();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.valnetro.android.patient.welcome.WelcomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Each case reads mViewModel again, so a model replaced between clicks handles the
                // next click.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.moveOn();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.valnetro.android.patient.welcome.WelcomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.startLogin();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
