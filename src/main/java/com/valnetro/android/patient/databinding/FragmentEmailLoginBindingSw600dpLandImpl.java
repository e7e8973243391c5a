/*
 * Keeps the wide landscape login fragment's two included bindings, title and form, in step under
 * one LinearLayout root. The public constructor maps the view tree into three slots, and the
 * private one hands slots 2 and 1 to the base class as formView and titleView before it
 * invalidates. A change reported by either include sets a bit in mDirtyFlags under the object
 * lock. executeBindings takes and clears those bits, then runs a binding pass on both includes.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all forward to the two children, so they
 * only work once the super constructor has stored them.
 */
package com.valnetro.android.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnetro.android.patient.R;

/**
 * Generated binding for fragment_email_login in layout-sw600dp-land, where title and form sit
 * side by side. Slots and includes are the same as in the default variant.
 */
public class FragmentEmailLoginBindingSw600dpLandImpl extends FragmentEmailLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root that holds the includes, and the names take slots 1 and 2 in order,
        // so the title lands at 1 and the form at 2. These are the same indices the private
        // constructor casts, and the size 3 matches the slot count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_email_login_title", "view_email_login_form"},
            new int[] {1, 2},
            new int[] {R.layout.view_email_login_title, R.layout.view_email_login_form});
        // No view here is looked up by id, because every slot comes from the root or an include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentEmailLoginBindingSw600dpLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 covers slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings array comes from mapBindings and is indexed by slot number; it is read only
     * during construction.
     */
    private FragmentEmailLoginBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local fields: 0 for formView and 1 for titleView, which are the
        // ids onFieldChange switches on.
        super(bindingComponent, root, 2
            , (com.valnetro.android.patient.databinding.ViewEmailLoginFormBinding) bindings[2]
            , (com.valnetro.android.patient.databinding.ViewEmailLoginTitleBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared here, and setRootTag then ties the root view to this
        // binding object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, leaving only bit 2 (0x4), the bit the flag mapping
                // gives no field. That bit keeps hasPendingBindings true, and the children's own
                // bits are dropped because each child is invalidated directly next.
                mDirtyFlags = 0x4L;
        }
        formView.invalidateAll();
        titleView.invalidateAll();
        // requestRebind comes last, so the pass it schedules starts with both children already
        // invalidated.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first under the lock, then each child, so pending work in either
        // include counts as pending for the whole fragment binding.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (formView.hasPendingBindings()) {
            return true;
        }
        if (titleView.hasPendingBindings()) {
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
        // The super call stores this binding's owner before the same owner is passed to both
        // includes.
        super.setLifecycleOwner(lifecycleOwner);
        formView.setLifecycleOwner(lifecycleOwner);
        titleView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 routes to form handling and 1 to title handling; any other id returns
        // false, which asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFormView((com.valnetro.android.patient.databinding.ViewEmailLoginFormBinding) object, fieldId);
            case 1 :
                return onChangeTitleView((com.valnetro.android.patient.databinding.ViewEmailLoginTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFormView(com.valnetro.android.patient.databinding.ViewEmailLoginFormBinding FormView, int fieldId) {
        // Only fieldId 0, a change to the whole included binding, marks it dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 (0x1) marks the form. ORing keeps bits already set, so a pending 0x4
                    // from invalidateAll becomes 0x5, and returning true asks the base class to
                    // rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleView(com.valnetro.android.patient.databinding.ViewEmailLoginTitleBinding TitleView, int fieldId) {
        // Only fieldId 0, a change to the whole included binding, marks it dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 1 (0x2) marks the title; for example, with 0x4 already pending, a title
                    // change leaves 0x6.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen in one locked step, so a change arriving during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each pass hands both includes to executeBindingsOn, the form before the title.
        executeBindingsOn(formView);
        executeBindingsOn(titleView);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): formView
        flag 1 (0x2L): titleView
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
