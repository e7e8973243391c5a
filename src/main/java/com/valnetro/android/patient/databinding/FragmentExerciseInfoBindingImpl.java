/*
 * Binds an exercise-details layout to an ExerciseConfig and a Boolean loading flag, and keeps its
 * views in step with them. Each setter stores its value, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the instance lock, then updates
 * only the view groups whose inputs changed. Bit 0x1 marks the config, 0x4 the loading flag and
 * 0x8 a full refresh, so config views repaint under mask 0x9 and the progress bar under mask 0xc.
 * The object passed to setView is only stored and drives no view here.
 */
package com.valnetro.android.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnetro.android.patient.R;

/**
 * Concrete binding whose constructor fills the view fields of FragmentExerciseInfoBinding from the
 * inflated tree, and whose executeBindings writes config values into those views.
 */
public class FragmentExerciseInfoBindingImpl extends FragmentExerciseInfoBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings returns. Slots 10 to 30 are found
     * through this table. Slots 0 to 9 hold the ten views this binding writes to, and mapBindings
     * locates those without the table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_left, 10);
        sViewsWithIds.put(R.id.guideline_right, 11);
        sViewsWithIds.put(R.id.video_layout, 12);
        sViewsWithIds.put(R.id.video_view, 13);
        sViewsWithIds.put(R.id.circle_background, 14);
        sViewsWithIds.put(R.id.exercise_info_layout, 15);
        sViewsWithIds.put(R.id.sets_layout, 16);
        sViewsWithIds.put(R.id.set_title_text, 17);
        sViewsWithIds.put(R.id.repetition_title_text, 18);
        sViewsWithIds.put(R.id.duration_title_text, 19);
        sViewsWithIds.put(R.id.center_divider, 20);
        sViewsWithIds.put(R.id.title_tools, 21);
        sViewsWithIds.put(R.id.equipment_list_layout, 22);
        sViewsWithIds.put(R.id.exercise_options_layout, 23);
        sViewsWithIds.put(R.id.center_buttons_divider, 24);
        sViewsWithIds.put(R.id.instruction_button, 25);
        sViewsWithIds.put(R.id.settings_button, 26);
        sViewsWithIds.put(R.id.guideline4, 27);
        sViewsWithIds.put(R.id.title_therapist_message, 28);
        sViewsWithIds.put(R.id.skip_button, 29);
        sViewsWithIds.put(R.id.start_button, 30);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Private to this class rather than passed to the base constructor; it receives the text of
     * exerciseConfig.getExtraNote().
     */
    @NonNull
    private final android.widget.TextView extraNoteView;

    /**
     * Maps the inflated tree into a 31-slot array (indices 0 to 30) and passes it to the private
     * constructor.
     */
    public FragmentExerciseInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type the base constructor expects, in that constructor's
     * argument order, so a layout whose view has another type fails here with ClassCastException.
     * The one null argument leaves that base field unset for this layout, so any code that reads
     * it must allow for null.
     */
    private FragmentExerciseInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[14]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[2]
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.Button) bindings[25]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[21]
            , (android.widget.FrameLayout) bindings[12]
            , (com.google.android.exoplayer2.ui.SimpleExoPlayerView) bindings[13]
            );
        // Tags are cleared on every view this binding writes to. setRootTag then stores the
        // binding on the root so it can be looked up from the view.
        this.durationLayout.setTag(null);
        this.durationText.setTag(null);
        this.exerciseTitleText.setTag(null);
        this.loadingCircularProgress.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.extraNoteView = (android.widget.TextView) bindings[9];
        this.extraNoteView.setTag(null);
        this.messageLayout.setTag(null);
        this.repetitionNumberText.setTag(null);
        this.repetitionsLayout.setTag(null);
        this.setNumberText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with the full-refresh bit, so the first pass fills
        // every view even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs: bit 0x8 alone matches both masks 0x9 and 0xc, so any
        // specific bits already pending add nothing.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting. Only executeBindings clears the bits.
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

    /**
     * Routes a variable to its typed setter by id and returns false for any id this layout does
     * not declare, so the caller can tell the value was ignored. A value of the wrong type fails
     * the cast with ClassCastException.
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
        // The field is written before bit 0x1 is set, so the rebind this setter requests reads the
        // new object. notifyPropertyChanged(1) tells callbacks registered on this binding.
        this.mExerciseConfig = ExerciseConfig;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable com.valnetro.android.patient.exerciseexec.ExerciseInfoContract.View View) {
        // Only stores the reference. It sets no dirty bit and requests no rebind, and
        // executeBindings never reads it.
        this.mView = View;
    }
    @Override
    public void setIsVideoLoading(@Nullable java.lang.Boolean IsVideoLoading) {
        // Bit 0x4 repaints only the progress bar. A null value is accepted and later unboxes to
        // false.
        this.mIsVideoLoading = IsVideoLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * No fields of the inputs are observed, so every change report is refused. A change made
     * inside an ExerciseConfig shows only after setExerciseConfig or invalidateAll runs again.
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
        // The bits are copied and cleared in one locked step. A setter that runs during this pass
        // therefore marks a fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each input is read once into a local, so every view in this pass sees the same values.
        com.valnetro.android.patient.data.ExerciseConfig exerciseConfig = mExerciseConfig;
        java.lang.Boolean isVideoLoading = mIsVideoLoading;
        java.lang.String androidStringIntExerciseConfigDurationValue = null;
        java.lang.String androidStringIntExerciseConfigRepetitionsCountValue = null;
        java.lang.String exerciseConfigExtraNote = null;
        int booleanViewGONEViewVISIBLERepetitionsLayoutAndroidViewViewVISIBLEViewGONE = 0;
        long exerciseConfigDuration = 0;
        int exerciseConfigSetsCount = 0;
        int booleanViewGONEViewVISIBLEMessageLayoutAndroidViewViewVISIBLEViewGONE = 0;
        java.lang.String androidStringIntExerciseConfigSetsCountValue = null;
        boolean exerciseConfigHasExtraNote = false;
        boolean exerciseConfigShouldShowDuration = false;
        java.lang.String exerciseConfigTitle = null;
        int booleanViewVISIBLEViewGONE = 0;
        int exerciseConfigRepetitionsCount = 0;
        int isVideoLoadingViewVISIBLEViewGONE = 0;

        // Config-derived values are computed only when the config changed (0x1) or on a full
        // refresh (0x8). With a null config the defaults stand: title and note are null, the
        // counts become the text "0", and both flags are false. That hides the duration and note
        // groups and shows the repetitions group.
        if ((dirtyFlags & 0x9L) != 0) {



                if (exerciseConfig != null) {
                    // read exerciseConfig.extraNote
                    exerciseConfigExtraNote = exerciseConfig.getExtraNote();
                    // read exerciseConfig.duration
                    exerciseConfigDuration = exerciseConfig.getDuration();
                    // read exerciseConfig.setsCount
                    exerciseConfigSetsCount = exerciseConfig.getSetsCount();
                    // read exerciseConfig.hasExtraNote
                    exerciseConfigHasExtraNote = exerciseConfig.hasExtraNote();
                    // read exerciseConfig.shouldShowDuration
                    exerciseConfigShouldShowDuration = exerciseConfig.getShouldShowDuration();
                    // read exerciseConfig.title
                    exerciseConfigTitle = exerciseConfig.getTitle();
                    // read exerciseConfig.repetitionsCount
                    exerciseConfigRepetitionsCount = exerciseConfig.getRepetitionsCount();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(exerciseConfigHasExtraNote) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                if((dirtyFlags & 0x9L) != 0) {
                    if(exerciseConfigShouldShowDuration) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                }


                // read exerciseConfig.durationValue
                androidStringIntExerciseConfigDurationValue = java.lang.String.valueOf(exerciseConfigDuration);
                // read exerciseConfig.repetitionsCountValue
                androidStringIntExerciseConfigRepetitionsCountValue = java.lang.String.valueOf(exerciseConfigRepetitionsCount);
                // read exerciseConfig.setsCountValue
                androidStringIntExerciseConfigSetsCountValue = java.lang.String.valueOf(exerciseConfigSetsCount);
                // read exerciseConfig.shouldShowDuration ? View.VISIBLE : View.GONE
                booleanViewVISIBLEViewGONE = ((exerciseConfigShouldShowDuration) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read exerciseConfig.hasExtraNote ? View.VISIBLE : View.GONE
                booleanViewGONEViewVISIBLEMessageLayoutAndroidViewViewVISIBLEViewGONE = ((exerciseConfigHasExtraNote) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read exerciseConfig.shouldShowDuration ? View.GONE : View.VISIBLE
                booleanViewGONEViewVISIBLERepetitionsLayoutAndroidViewViewVISIBLEViewGONE = ((exerciseConfigShouldShowDuration) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Computed on bit 0x4 or 0x8. safeUnbox turns a null Boolean into false, so a flag that
        // was never set keeps the progress bar GONE.
        if ((dirtyFlags & 0xcL) != 0) {



                // read isVideoLoading? View.VISIBLE : View.GONE
                isVideoLoadingViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(isVideoLoading))? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0xcL) != 0) {
                if(androidx.databinding.ViewDataBinding.safeUnbox(isVideoLoading)) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // Views are written only for the groups whose inputs changed. For example, after
        // setIsVideoLoading(true) alone the flags are 0x4. Since 0x4 & 0x9 is 0, this block is
        // skipped, while 0x4 & 0xc is 4, so the progress bar becomes VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {

            // durationLayout and repetitionsLayout take opposite visibilities from
            // shouldShowDuration, so exactly one of them shows. True gives VISIBLE and GONE; false
            // gives GONE and VISIBLE.
            this.durationLayout.setVisibility(booleanViewVISIBLEViewGONE);
            // Counts are shown as decimal text through String.valueOf. For example, a duration of
            // 45 displays as "45".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, androidStringIntExerciseConfigDurationValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.exerciseTitleText, exerciseConfigTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraNoteView, exerciseConfigExtraNote);
            // The note container shows only when hasExtraNote() returns true, but the note text is
            // written either way.
            this.messageLayout.setVisibility(booleanViewGONEViewVISIBLEMessageLayoutAndroidViewViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repetitionNumberText, androidStringIntExerciseConfigRepetitionsCountValue);
            this.repetitionsLayout.setVisibility(booleanViewGONEViewVISIBLERepetitionsLayoutAndroidViewViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.setNumberText, androidStringIntExerciseConfigSetsCountValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.loadingCircularProgress.setVisibility(isVideoLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
