/*
 * Concrete binding for the change-password screen: the ScrollView root is in slot 0 and the
 * included form binding in slot 1. mapBindings builds both from the include table. The outer
 * binding has no bound values of its own, so invalidation, pending checks, lifecycle owner and
 * execution are each forwarded to the form. The form binding is also observed as local field 0, so
 * a change to it as a whole marks this binding dirty. A rebind clears the flags and then runs the
 * form's pending bindings.
 */
package com.valnetro.android.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnetro.android.patient.R;

/**
 * Generated binding for the change-password screen, which wraps the included form in slot 1. The
 * presenter is set on the form's own binding.
 */
public class FragmentChangePasswordBindingImpl extends FragmentChangePasswordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts(2) sizes the table for slots 0 and 1; entry 0 says the root hosts one
        // include tagged view_change_password, placed in slot 1 and inflated from
        // R.layout.view_change_password.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"view_change_password"},
            new int[] {1},
            new int[] {R.layout.view_change_password});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 covers slots 0 to 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves index 0 for the form binding, which is the index
        // onFieldChange switches on.
        super(bindingComponent, root, 1
            , (com.valnetro.android.patient.databinding.ViewChangePasswordBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, the catch-all; flag 0 for the form stays clear because the form
                // is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        formView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the form also counts, so the screen reports pending even when its
        // own flags are zero.
        if (formView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared in this layout; the generated form reports true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the form's lifecycle-aware bindings use the same owner as
        // this screen.
        formView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; any other index falls through to false.
                return onChangeFormView((com.valnetro.android.patient.databinding.ViewChangePasswordBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFormView(com.valnetro.android.patient.databinding.ViewChangePasswordBinding FormView, int fieldId) {
        // Only fieldId 0, a change to the whole included binding, marks it dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1L marks the form; if the catch-all 0x2L is still set from
                    // invalidateAll, the flags read 0x3L until the next pass.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The form's bindings run on every pass, whatever bits were in dirtyFlags.
        executeBindingsOn(formView);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): formView
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
