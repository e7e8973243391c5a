/*
 * Concrete binding for number_selector. It maps the root and nineteen id-bearing views into an
 * array once, hands them to the parent constructor and records itself on the root. The layout has
 * no variables or expressions, so the dirty flags only ever carry the single invalidate-all bit.
 * executeBindings clears that bit without touching any view.
 */
package com.valnetro.android.patient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valnetro.android.patient.R;

public class NumberSelectorBindingImpl extends NumberSelectorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root
        // RelativeLayout, so these slots run from 1 to 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line1, 1);
        sViewsWithIds.put(R.id.line2, 2);
        sViewsWithIds.put(R.id.line3, 3);
        sViewsWithIds.put(R.id.line4, 4);
        sViewsWithIds.put(R.id.line5, 5);
        sViewsWithIds.put(R.id.line6, 6);
        sViewsWithIds.put(R.id.line7, 7);
        sViewsWithIds.put(R.id.line8, 8);
        sViewsWithIds.put(R.id.line9, 9);
        sViewsWithIds.put(R.id.one, 10);
        sViewsWithIds.put(R.id.two, 11);
        sViewsWithIds.put(R.id.three, 12);
        sViewsWithIds.put(R.id.four, 13);
        sViewsWithIds.put(R.id.five, 14);
        sViewsWithIds.put(R.id.six, 15);
        sViewsWithIds.put(R.id.seven, 16);
        sViewsWithIds.put(R.id.eight, 17);
        sViewsWithIds.put(R.id.nine, 18);
        sViewsWithIds.put(R.id.ten, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public NumberSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size: the root plus the nineteen mapped views. mapBindings walks root
        // once and fills the slots listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private NumberSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match sViewsWithIds and the parent's parameter order. For example,
        // the first argument is eight, which R.id.eight placed at slot 17. The 0 passed for local
        // fields reflects that nothing observable is bound.
        super(bindingComponent, root, 0
            , (com.valnetro.android.patient.view.component.NumberCircleView) bindings[17]
            , (com.valnetro.android.patient.view.component.NumberCircleView) bindings[14]
            , (com.valnetro.android.patient.view.component.NumberCircleView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.valnetro.android.patient.view.component.NumberCircleView) bindings[18]
            , (com.valnetro.android.patient.view.component.NumberCircleView) bindings[10]
            , (com.valnetro.android.patient.view.component.NumberCircleView) bindings[16]
            , (com.valnetro.android.patient.view.component.NumberCircleView) bindings[15]
            , (com.valnetro.android.patient.view.component.NumberCircleView) bindings[19]
            , (com.valnetro.android.patient.view.component.NumberCircleView) bindings[12]
            , (com.valnetro.android.patient.view.component.NumberCircleView) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The plain tag was needed only by mapBindings and is cleared here. setRootTag then stores
        // this binding on root, where DataBindingUtil.getBinding looks it up.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first pending rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is flag 0, the only flag this layout has; the mapping below lists it as
                // null, meaning no variable.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so a new binding reports pending work until a flag is
            // reset.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions, so the only work is clearing the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
