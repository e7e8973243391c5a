/*
 * Fills a card's title and duration text from an ExerciseDay and a StringFormatter, and sends taps
 * on the card to an ExerciseViewHolder. The three setters and invalidateAll OR bits into
 * mDirtyFlags under the lock and request a rebind. executeBindings takes and zeroes the word,
 * recomputes both strings when any of 0x2, 0x4 or 0x8 is set, and attaches the listener only on
 * 0x8. A holder-only change sets 0x1, which touches no view, because the holder is read only
 * inside the tap callback.
 */
package com.valnetro.android.patient.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valnetro.android.patient.R;

/**
 * Writes the day's title and duration text and routes a tap on the card to the holder. Dirty
 * bits: 0x1 holder, 0x2 stringFormatter, 0x4 exerciseDay, 0x8 full invalidation.
 */
public class CardExerciseBindingImpl extends CardExerciseBinding implements com.valnetro.android.patient.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 carry binding tags (card, duration text, title); the rest start at 4.
        sViewsWithIds.put(R.id.day_of_week_layout, 4);
        sViewsWithIds.put(R.id.day_of_week_text, 5);
        sViewsWithIds.put(R.id.total_exercise_count_and_duration_text, 6);
        sViewsWithIds.put(R.id.thumbnail_layout, 7);
        sViewsWithIds.put(R.id.thumbnail, 8);
        sViewsWithIds.put(R.id.durationLayout, 9);
        sViewsWithIds.put(R.id.done_exercise_layout, 10);
        sViewsWithIds.put(R.id.expired_exercise_layout, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public CardExerciseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: 0 is the root, 1 to 3 are tagged views, and 4 to 11 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CardExerciseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters out of order: the card is 1, the day header 4 and 5, the count
        // text 6, the thumbnail layout and image 7 and 8, and the done and missed marks 10 and 11.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.cardView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 2 receives the duration string and slot 3 the title in executeBindings.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.valnetro.android.patient.generated.callback.OnClickListener(this, 1);
        // Leaves the word at 0x8, so the first pass both attaches the listener and, through mask
        // 0xe, writes the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Turns false once executeBindings has zeroed the word, until the next setter or invalidate.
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
        boolean variableSet = true;
        // 5 selects the holder, 12 the formatter and 2 the day; any other id returns false.
        // Example: setVariable(2, day) calls setExerciseDay and returns true.
        if (5 == variableId) {
            setHolder((com.valnetro.android.patient.trainingweek.ExerciseViewHolder) variable);
        }
        else if (12 == variableId) {
            setStringFormatter((com.valnetro.android.patient.text.StringFormatter) variable);
        }
        else if (2 == variableId) {
            setExerciseDay((com.valnetro.android.patient.data.ExerciseDay) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHolder(@Nullable com.valnetro.android.patient.trainingweek.ExerciseViewHolder Holder) {
        this.mHolder = Holder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Each setter reports under the same id that setVariable matches for it.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setStringFormatter(@Nullable com.valnetro.android.patient.text.StringFormatter StringFormatter) {
        this.mStringFormatter = StringFormatter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setExerciseDay(@Nullable com.valnetro.android.patient.data.ExerciseDay ExerciseDay) {
        this.mExerciseDay = ExerciseDay;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No variable is observed, so every change report is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valnetro.android.patient.text.StringFormatter stringFormatter = mStringFormatter;
        com.valnetro.android.patient.data.ExerciseDay exerciseDay = mExerciseDay;
        java.lang.String exerciseDayTitle = null;
        java.lang.String stringFormatterDurationText = null;

        // 0xe is 0x2 | 0x4 | 0x8, so a formatter or day change, or a full invalidate, recomputes
        // the text. Example: a holder-only change leaves the word at 0x1, and 0x1 & 0xe is 0, so
        // nothing is recomputed.
        if ((dirtyFlags & 0xeL) != 0) {
                // With no day, both strings stay null, and that null is then written to the two
                // TextViews below.
                if (exerciseDay != null) {
                    // read exerciseDay.title
                    exerciseDayTitle = exerciseDay.getTitle();
                    // A day with no formatter still gets its title, but its duration text stays
                    // null.
                    if (stringFormatter != null) {
                        // read stringFormatter.getDurationTextForExerciseDayCardView(exerciseDay.duration)
                        stringFormatterDurationText = stringFormatter.getDurationTextForExerciseDayCardView(exerciseDay.getDuration());
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // Listener is attached once; it reads holder and exerciseDay on each click.
            this.cardView.setOnClickListener(mCallback1);
        }
        // Uses the same mask as above, so the texts are written only on a pass that recomputed
        // them.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringFormatterDurationText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, exerciseDayTitle);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.valnetro.android.patient.trainingweek.ExerciseViewHolder holder = mHolder;
        // Both values are read into locals before the checks, so a concurrent setter cannot change
        // them during the call.
        com.valnetro.android.patient.data.ExerciseDay exerciseDay = mExerciseDay;
        // holder != null
        if ((holder) != (null)) {
            // holder.navigateToExercisePreview(exerciseDay); a click before any day is bound is ignored
            if ((exerciseDay) != (null)) {
                // The day passed is the one bound at the moment of the tap, which is not always
                // the one whose text is on screen if a rebind is pending.
                holder.navigateToExercisePreview(exerciseDay);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): holder
        flag 1 (0x2L): stringFormatter
        flag 2 (0x4L): exerciseDay
        flag 3 (0x8L): null
    flag mapping end*/
}
