/*
 * Binds the login title layout: a LinearLayout root with a logo image and two text views, found
 * through an id table. Nothing is observed, so the only state is one dirty bit. The constructor
 * and invalidateAll set that bit and request a rebind, and executeBindings clears it without
 * touching any view. hasPendingBindings therefore reports true from construction until the first
 * binding pass has run.
 */
package com.valnetro.android.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnetro.android.patient.R;

/**
 * Generated binding for the login title: logo, title and message found by id, no variables.
 */
public class ViewEmailLoginTitleBindingImpl extends ViewEmailLoginTitleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indices into the array mapBindings returns: 0 is the root, then the
        // logo at 1, the title at 2 and the message at 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.company_logo, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.message, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewEmailLoginTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 covers slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewEmailLoginTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observed fields. The casts pick slots 1, 3 and 2 in that order to fit
        // the base constructor's parameters, so reordering them would hand the wrong text view to
        // a field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; it stands for no field and only records that a binding
                // pass is owed.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The check is done under the lock because the flags are written under the same lock by
        // invalidateAll and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every change report returns false and never causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock; with no expressions in the layout, nothing
        // more is applied to the views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
