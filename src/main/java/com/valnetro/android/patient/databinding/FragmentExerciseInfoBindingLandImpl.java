/*
 * Binds the alternate exercise-details layout to an ExerciseConfig and a Boolean loading flag.
 * Setters mark bits in mDirtyFlags and request a rebind, and executeBindings clears those bits
 * under the lock before updating the affected views. Bit 0x1 is the config, 0x4 the loading flag
 * and 0x8 a full refresh; masks 0x9 and 0xc select the two view groups. Unlike the other variant,
 * it writes only the title, the note, the set and repetition counts, and the progress bar. It does
 * not read or display duration.
 */
package com.valnetro.android.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnetro.android.patient.R;

/**
 * Second concrete FragmentExerciseInfoBinding. Its constructor fills base fields from a 29-slot
 * array, and some of those fields stay null.
 */
public class FragmentExerciseInfoBindingLandImpl extends FragmentExerciseInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings, covering slots 7 to 28. Here repetitions_layout is located
     * by id (slot 15), and this binding never changes its visibility.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_layout, 7);
        sViewsWithIds.put(R.id.video_view, 8);
        sViewsWithIds.put(R.id.guideline_left, 9);
        sViewsWithIds.put(R.id.guideline_right, 10);
        sViewsWithIds.put(R.id.circle_background, 11);
        sViewsWithIds.put(R.id.exercise_info_layout, 12);
        sViewsWithIds.put(R.id.sets_layout, 13);
        sViewsWithIds.put(R.id.set_title_text, 14);
        sViewsWithIds.put(R.id.repetitions_layout, 15);
        sViewsWithIds.put(R.id.repetition_title_text, 16);
        sViewsWithIds.put(R.id.center_divider, 17);
        sViewsWithIds.put(R.id.title_tools, 18);
        sViewsWithIds.put(R.id.equipment_list_layout, 19);
        sViewsWithIds.put(R.id.exercise_options_layout, 20);
        sViewsWithIds.put(R.id.center_buttons_divider, 21);
        sViewsWithIds.put(R.id.instruction_button, 22);
        sViewsWithIds.put(R.id.settings_button, 23);
        sViewsWithIds.put(R.id.guideline4, 24);
        sViewsWithIds.put(R.id.title_therapist_message, 25);
        sViewsWithIds.put(R.id.skip_button, 26);
        sViewsWithIds.put(R.id.start_button, 27);
        sViewsWithIds.put(R.id.guideline, 28);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Holds the extra-note text view. It is not a base-class field, so it is kept privately here.
     */
    @NonNull
    private final android.widget.TextView extraNoteView;

    /**
     * Maps the tree into 29 slots (indices 0 to 28) before the private constructor takes over.
     */
    public FragmentExerciseInfoBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * The three consecutive null arguments, and every other argument, follow the base
     * constructor's order. The base fields that receive null stay null in this variant, so code
     * shared through FragmentExerciseInfoBinding must not assume they exist.
     */
    private FragmentExerciseInfoBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[11]
            , null
            , null
            , null
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.Button) bindings[22]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (android.widget.FrameLayout) bindings[7]
            , (com.google.android.exoplayer2.ui.SimpleExoPlayerView) bindings[8]
            );
        // Only the seven views written by executeBindings, plus the root, have their tags cleared.
        // setRootTag then links the binding to its root view.
        this.exerciseTitleText.setTag(null);
        this.loadingCircularProgress.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.extraNoteView = (android.widget.TextView) bindings[6];
        this.extraNoteView.setTag(null);
        this.messageLayout.setTag(null);
        this.repetitionNumberText.setTag(null);
        this.setNumberText.setTag(null);
        setRootTag(root);
        // Triggers the first complete pass with bit 0x8, replacing the all-ones starting value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment is enough because 0x8 falls inside both update masks.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings has consumed the pending bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same variable ids as the other variant, so a caller can set variables without
     * knowing which layout was inflated. Returns false for any other id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setExerciseConfig((com.valnetro.android.patient.data.ExerciseConfig) variable);
        }
        else if (13 == variableId) {
            setView((com.valnetro.android.patient.exerciseexec.ExerciseInfoContract.View) variable);
        }
        else if (10 == variableId) {
            setIsVideoLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExerciseConfig(@Nullable com.valnetro.android.patient.data.ExerciseConfig ExerciseConfig) {
        // Stores the config, then marks bit 0x1, so the pass it requests sees the new object.
        this.mExerciseConfig = ExerciseConfig;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable com.valnetro.android.patient.exerciseexec.ExerciseInfoContract.View View) {
        // Stored only. No dirty bit is set and no view depends on it.
        this.mView = View;
    }
    @Override
    public void setIsVideoLoading(@Nullable java.lang.Boolean IsVideoLoading) {
        // Marks bit 0x4, which the 0xc mask picks up so that only the progress bar is refreshed.
        this.mIsVideoLoading = IsVideoLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Returns false for every field id, because no observable inputs are registered.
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
        // Taking and zeroing the bits together means a concurrent setter's bit survives for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valnetro.android.patient.data.ExerciseConfig exerciseConfig = mExerciseConfig;
        java.lang.Boolean isVideoLoading = mIsVideoLoading;
        java.lang.String exerciseConfigExtraNote = null;
        int booleanViewGONEViewVISIBLEMessageLayoutAndroidViewViewVISIBLEViewGONE = 0;
        java.lang.String androidStringIntExerciseConfigSetsCountValue = null;
        boolean exerciseConfigHasExtraNote = false;
        java.lang.String exerciseConfigTitle = null;
        int isVideoLoadingViewVISIBLEViewGONE = 0;
        java.lang.String androidStringIntExerciseConfigRepetitionsCountValue = null;
        int exerciseConfigRepetitionsCount = 0;
        int exerciseConfigSetsCount = 0;

        // Reads only title, extra note, counts and hasExtraNote. A null config leaves the note
        // hidden, the title and note null, and both counts as "0".
        if ((dirtyFlags & 0x9L) != 0) {



                if (exerciseConfig != null) {
                    // read exerciseConfig.extraNote
                    exerciseConfigExtraNote = exerciseConfig.getExtraNote();
                    // read exerciseConfig.title
                    exerciseConfigTitle = exerciseConfig.getTitle();
                    // read exerciseConfig.repetitionsCount
                    exerciseConfigRepetitionsCount = exerciseConfig.getRepetitionsCount();
                    // read exerciseConfig.setsCount
                    exerciseConfigSetsCount = exerciseConfig.getSetsCount();
                    // read exerciseConfig.hasExtraNote
                    exerciseConfigHasExtraNote = exerciseConfig.hasExtraNote();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(exerciseConfigHasExtraNote) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read exerciseConfig.repetitionsCountValue
                androidStringIntExerciseConfigRepetitionsCountValue = java.lang.String.valueOf(exerciseConfigRepetitionsCount);
                // read exerciseConfig.setsCountValue
                androidStringIntExerciseConfigSetsCountValue = java.lang.String.valueOf(exerciseConfigSetsCount);
                // read exerciseConfig.hasExtraNote ? View.VISIBLE : View.GONE
                booleanViewGONEViewVISIBLEMessageLayoutAndroidViewViewVISIBLEViewGONE = ((exerciseConfigHasExtraNote) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // safeUnbox maps null to false. For example, setIsVideoLoading(null) leaves the progress
        // bar GONE.
        if ((dirtyFlags & 0xcL) != 0) {



                // read isVideoLoading? View.VISIBLE : View.GONE
                isVideoLoadingViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(isVideoLoading))? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0xcL) != 0) {
                if(androidx.databinding.ViewDataBinding.safeUnbox(isVideoLoading)) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // After setExerciseConfig alone the flags are 0x1. Since 0x1 & 0x9 is 1, this block runs,
        // while 0x1 & 0xc is 0, so the progress bar keeps its last visibility.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.exerciseTitleText, exerciseConfigTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraNoteView, exerciseConfigExtraNote);
            // The message container follows hasExtraNote(), while the note text itself is written
            // on every pass through this block.
            this.messageLayout.setVisibility(booleanViewGONEViewVISIBLEMessageLayoutAndroidViewViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repetitionNumberText, androidStringIntExerciseConfigRepetitionsCountValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.setNumberText, androidStringIntExerciseConfigSetsCountValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.loadingCircularProgress.setVisibility(isVideoLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
