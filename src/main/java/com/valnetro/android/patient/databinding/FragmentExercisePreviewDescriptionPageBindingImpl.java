/*
 * Keeps the description page views in step with an exercise config and a string formatter. Each
 * setter stores its variable, ORs a bit into mDirtyFlags and requests a rebind; executeBindings
 * later takes and clears those bits under the lock and rewrites only the views that depend on what
 * changed. The config alone drives the introduction, the extra note and the visibility of the
 * sets, note and duration rows, while the two formatted texts need both variables. The constructor
 * ends with invalidateAll, so the first pass writes every bound view.
 */
package com.valnetro.android.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valnetro.android.patient.R;

public class FragmentExercisePreviewDescriptionPageBindingImpl extends FragmentExercisePreviewDescriptionPageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the views found only by id fixed slots 8 to 12 of the bindings array; slots 0 to 7
     * hold the root and the views the expressions write to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.video_error_view, 8);
        sViewsWithIds.put(R.id.video_view, 9);
        sViewsWithIds.put(R.id.title_sets_and_repetitions, 10);
        sViewsWithIds.put(R.id.title_therapist_message, 11);
        sViewsWithIds.put(R.id.introduction_padding, 12);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;

    public FragmentExercisePreviewDescriptionPageBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentExercisePreviewDescriptionPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched by slot index, e.g. slot 4 is the duration text and slot 9 the
        // video player; a wrong index hands the parent the wrong view or fails the cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.exoplayer2.ui.SimpleExoPlayerView) bindings[9]
            );
        this.durationText.setTag(null);
        this.introduction.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.setsAndRepetitionsText.setTag(null);
        this.setsLayout.setTag(null);
        this.therapistMessageLayout.setTag(null);
        this.titleDuration.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit and falls inside both masks, 0x5 and 0x7, used in
                // executeBindings, so every bound view is rewritten on the next pass; plain
                // assignment suffices because it covers any bits pending before.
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
        else if (12 == variableId) {
            setStringFormatter((com.valnetro.android.patient.text.StringFormatter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is assigned before the dirty bit is raised, so the pass that bit triggers reads
     * the new config.
     */
    public void setExerciseConfig(@Nullable com.valnetro.android.patient.data.ExerciseConfig ExerciseConfig) {
        this.mExerciseConfig = ExerciseConfig;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * On its own, bit 0x2 refreshes only the two formatted texts; the introduction, the note and
     * the row visibilities are left as they are.
     */
    public void setStringFormatter(@Nullable com.valnetro.android.patient.text.StringFormatter StringFormatter) {
        this.mStringFormatter = StringFormatter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step; a setter running during the pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valnetro.android.patient.data.ExerciseConfig exerciseConfig = mExerciseConfig;
        java.lang.String exerciseConfigIntroduction = null;
        com.valnetro.android.patient.text.StringFormatter stringFormatter = mStringFormatter;
        boolean exerciseConfigIsExercise = false;
        int setsLayoutVisibility = 0;
        int durationVisibility = 0;
        java.lang.String stringFormatterDurationText = null;
        int therapistMessageVisibility = 0;
        java.lang.String exerciseConfigExtraNote = null;
        long exerciseConfigDuration = 0;
        boolean exerciseConfigHasExtraNote = false;
        java.lang.String stringFormatterSetsAndRepetitionsText = null;

        // Mask 0x7 means any input changed, and 0x5 means the config changed or all was
        // invalidated. Example: if only setStringFormatter was called, the flags are 0x2, so 0x2 &
        // 0x5 is 0 and the introduction, note and visibility writes are skipped, while 0x2 & 0x7
        // is 2 and the two formatted texts are recomputed.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {

                // With a null config the texts stay null and both booleans stay false, so the sets
                // and therapist message rows are set to GONE.
                if (exerciseConfig != null) {
                    // read exerciseConfig.introduction
                    exerciseConfigIntroduction = exerciseConfig.getIntroduction();
                    // read exerciseConfig.isExercise()
                    exerciseConfigIsExercise = exerciseConfig.isExercise();
                    // read exerciseConfig.extraNote
                    exerciseConfigExtraNote = exerciseConfig.getExtraNote();
                    // read exerciseConfig.hasExtraNote()
                    exerciseConfigHasExtraNote = exerciseConfig.hasExtraNote();
                }
                if(exerciseConfigIsExercise) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                if(exerciseConfigHasExtraNote) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }

                // read exerciseConfig.isExercise() ? View.VISIBLE : View.GONE
                setsLayoutVisibility = ((exerciseConfigIsExercise) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read exerciseConfig.hasExtraNote() ? View.VISIBLE : View.GONE
                therapistMessageVisibility = ((exerciseConfigHasExtraNote) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // Duration is read under the wider mask because the formatted duration text needs
                // it even when only the formatter changed.
                if (exerciseConfig != null) {
                    // read exerciseConfig.duration
                    exerciseConfigDuration = exerciseConfig.getDuration();
                }

                // Without a formatter both formatted texts stay null and are written as null; the
                // config is handed over as is and may be null.
                if (stringFormatter != null) {
                    // read stringFormatter.getSetsAndRepetitionsTextForExercisePreview(exerciseConfig)
                    stringFormatterSetsAndRepetitionsText = stringFormatter.getSetsAndRepetitionsTextForExercisePreview(exerciseConfig);
                    // read stringFormatter.getDurationTextForExercisePreview(exerciseConfig.duration)
                    stringFormatterDurationText = stringFormatter.getDurationTextForExercisePreview(exerciseConfigDuration);
                }

            if ((dirtyFlags & 0x5L) != 0) {
                // Example: a duration of 0, or a null config, hides both the duration title and
                // its value; a duration of 30 shows them.
                if(exerciseConfigDuration > 0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }

                // read exerciseConfig.duration > 0 ? View.VISIBLE : View.GONE
                durationVisibility = ((exerciseConfigDuration > 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.durationText.setVisibility(durationVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introduction, exerciseConfigIntroduction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, exerciseConfigExtraNote);
            this.setsLayout.setVisibility(setsLayoutVisibility);
            this.therapistMessageLayout.setVisibility(therapistMessageVisibility);
            this.titleDuration.setVisibility(durationVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, stringFormatterDurationText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.setsAndRepetitionsText, stringFormatterSetsAndRepetitionsText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): exerciseConfig
        flag 1 (0x2L): stringFormatter
        flag 2 (0x4L): null
        flag 3 (0x8L): exerciseConfig.duration > 0 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): exerciseConfig.duration > 0 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): exerciseConfig.hasExtraNote() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): exerciseConfig.hasExtraNote() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): exerciseConfig.isExercise() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): exerciseConfig.isExercise() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
