/*
 * Binds the instructions page by writing one text, the helper's getInstructionOrEmptyMessage
 * result for the current config. Each of the two setters stores its variable, sets a dirty bit and
 * requests a rebind. executeBindings takes and clears the bits under the lock and, if any bit was
 * set, recomputes and writes the text. The constructor calls invalidateAll, so the first pass
 * always runs.
 */
package com.valnetro.android.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnetro.android.patient.R;

public class FragmentExercisePreviewInstructionsPageBindingImpl extends FragmentExercisePreviewInstructionsPageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the padding view is found by id, in slot 2; slot 0 is the root and slot 1 the
     * instructions text.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.instructions_padding, 2);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentExercisePreviewInstructionsPageBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, matching the root, the instructions text and the padding view cast in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentExercisePreviewInstructionsPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.instructions.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 forces the next pass; any of the three bits passes the 0x7 test in
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        if (1 == variableId) {
            setExerciseConfig((com.valnetro.android.patient.data.ExerciseConfig) variable);
        }
        else if (3 == variableId) {
            setExercisePreviewUIHelper((com.valnetro.android.patient.exercisepreview.ExercisePreviewUIHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Either setter alone leads to a full recompute, because the single bound text depends on both
     * variables.
     */
    public void setExerciseConfig(@Nullable com.valnetro.android.patient.data.ExerciseConfig ExerciseConfig) {
        this.mExerciseConfig = ExerciseConfig;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setExercisePreviewUIHelper(@Nullable com.valnetro.android.patient.exercisepreview.ExercisePreviewUIHelper ExercisePreviewUIHelper) {
        this.mExercisePreviewUIHelper = ExercisePreviewUIHelper;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valnetro.android.patient.data.ExerciseConfig exerciseConfig = mExerciseConfig;
        java.lang.String exercisePreviewUIHelperGetInstructionOrEmptyMessageExerciseConfig = null;
        com.valnetro.android.patient.exercisepreview.ExercisePreviewUIHelper exercisePreviewUIHelper = mExercisePreviewUIHelper;

        // Example: after only setExerciseConfig the flags are 0x1, and 0x1 & 0x7 is nonzero, so
        // the text is recomputed with the new config. A null helper leaves the text null, which is
        // then written as null; a null config is still passed to the helper.
        if ((dirtyFlags & 0x7L) != 0) {

                if (exercisePreviewUIHelper != null) {
                    // read exercisePreviewUIHelper.getInstructionOrEmptyMessage(exerciseConfig)
                    exercisePreviewUIHelperGetInstructionOrEmptyMessageExerciseConfig = exercisePreviewUIHelper.getInstructionOrEmptyMessage(exerciseConfig);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.instructions, exercisePreviewUIHelperGetInstructionOrEmptyMessageExerciseConfig);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): exerciseConfig
        flag 1 (0x2L): exercisePreviewUIHelper
        flag 2 (0x4L): null
    flag mapping end*/
}
