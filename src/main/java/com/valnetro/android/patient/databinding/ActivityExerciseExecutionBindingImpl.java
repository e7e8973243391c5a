/*
 * Finds the layout's views by id through mapBindings and hands them to the base class. Pending
 * work is tracked in mDirtyFlags under the instance lock: setView sets bit 0x1, invalidateAll sets
 * bit 0x2, and executeBindings clears both.
 */
package com.valnetro.android.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnetro.android.patient.R;

/**
 * Binding for activity_exercise_execution. It stores the view variable; no view reads it, so executing the bindings only clears the flags.
 */
public class ActivityExerciseExecutionBindingImpl extends ActivityExerciseExecutionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are slots in the array that mapBindings returns. Slot 0 is the root
        // LinearLayout, so the four ids take slots 1 to 4.
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.close_exercise, 2);
        sViewsWithIds.put(R.id.exercise_progress_text, 3);
        sViewsWithIds.put(R.id.content_frame, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityExerciseExecutionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root plus the four views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityExerciseExecutionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means the binding observes no fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout set on the root view; setRootTag then records this binding on
        // the view so it can be looked up later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2, so a first pass is pending after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the same id that setView announces through notifyPropertyChanged. Any other id
        // returns false and changes nothing.
        if (13 == variableId) {
            setView((com.valnetro.android.patient.exerciseexec.ExerciseExecutionActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.valnetro.android.patient.exerciseexec.ExerciseExecutionActivity View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        // requestRebind schedules executeBindings instead of running it here, so several changes
        // in a row lead to a single pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
