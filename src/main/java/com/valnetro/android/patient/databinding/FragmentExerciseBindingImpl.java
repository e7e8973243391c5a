/*
 * Concrete binding for the fragment_exercise layout: it locates every view by its slot index,
 * tracks pending work in a dirty-flag bitmask, and forwards clicks on six views to the presenter.
 * Construction maps views and the included count-down binding into an array, creates six click
 * listeners tagged with source ids 1 to 6, then calls invalidateAll so the first executeBindings
 * attaches those listeners. Setting the presenter only records it and schedules a rebind; the
 * listeners read the presenter when a click arrives. A change in the included binding sets its own
 * flag, and executeBindings always passes work on to that binding.
 */
package com.valnetro.android.patient.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valnetro.android.patient.R;

/**
 * Implements the Listener interface so each shared OnClickListener object can call back into
 * _internalCallbackOnClick with its source id.
 */
public class FragmentExerciseBindingImpl extends FragmentExerciseBinding implements com.valnetro.android.patient.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 31 slots: 0 is the root, 1 to 6 are tagged clickable views, 7 is the included layout, 8
        // to 30 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // Says the root (slot 0) contains the view_exercise_filter_count_down include, whose
        // binding goes into slot 7.
        sIncludes.setIncludes(0, 
            new String[] {"view_exercise_filter_count_down"},
            new int[] {7},
            new int[] {com.valnetro.android.patient.R.layout.view_exercise_filter_count_down});
        // Views located by resource id rather than by binding tag; the number is the array slot
        // that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.texture_view, 8);
        sViewsWithIds.put(R.id.repetition_number_layout, 9);
        sViewsWithIds.put(R.id.repetition_title, 10);
        sViewsWithIds.put(R.id.repetition_number_text, 11);
        sViewsWithIds.put(R.id.set_number_layout, 12);
        sViewsWithIds.put(R.id.set_title, 13);
        sViewsWithIds.put(R.id.set_number_text, 14);
        sViewsWithIds.put(R.id.sets_pause_layout, 15);
        sViewsWithIds.put(R.id.sets_pause_text, 16);
        sViewsWithIds.put(R.id.timer_layout, 17);
        sViewsWithIds.put(R.id.time_based_duration_text, 18);
        sViewsWithIds.put(R.id.loop_speed_layout, 19);
        sViewsWithIds.put(R.id.loop_speed_bars, 20);
        sViewsWithIds.put(R.id.speed_text, 21);
        sViewsWithIds.put(R.id.recording_video_dot, 22);
        sViewsWithIds.put(R.id.configuration_button_layout, 23);
        sViewsWithIds.put(R.id.mirror_button_layout, 24);
        sViewsWithIds.put(R.id.mirror_switch, 25);
        sViewsWithIds.put(R.id.record_video_button_layout, 26);
        sViewsWithIds.put(R.id.record_video_switch, 27);
        sViewsWithIds.put(R.id.fullscreen_button_layout, 28);
        sViewsWithIds.put(R.id.fullscreen_switch, 29);
        sViewsWithIds.put(R.id.recording_video_dot_small, 30);
    }
    /**
     * One listener per clickable view, created once in the constructor; final so the same
     * instances are reused on every rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentExerciseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns a 31-element array in slot order, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentExerciseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, the included binding being field 0, as
        // onFieldChange expects; each bindings[n] index must match the slot assigned in the static
        // tables.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[23]
            , (com.valnetro.android.patient.databinding.ViewExerciseFilterCountDownBinding) bindings[7]
            , (android.widget.Button) bindings[3]
            , (android.widget.RelativeLayout) bindings[28]
            , (com.valnetro.android.patient.view.component.FloatingSwitch) bindings[29]
            , (com.valnetro.android.patient.view.component.LevelBars) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.google.android.exoplayer2.ui.SimpleExoPlayerView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[24]
            , (com.valnetro.android.patient.view.component.FloatingSwitch) bindings[25]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[26]
            , (com.valnetro.android.patient.view.component.FloatingSwitch) bindings[27]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[30]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.Button) bindings[2]
            , (android.view.TextureView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            );
        // Clears the tags that marked these views for slot lookup, so the views' tags are free
        // again once mapping is done.
        this.backButton.setTag(null);
        this.doneExerciseButton.setTag(null);
        this.loopVideoView.setTag(null);
        this.minusButton.setTag(null);
        this.plusButton.setTag(null);
        this.rootView.setTag(null);
        this.startExerciseButton.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback6 = new com.valnetro.android.patient.generated.callback.OnClickListener(this, 5);
        // Each listener reports a source id one lower than its field's digit, e.g. mCallback4
        // reports 3, which the click switch routes to onExerciseButtonClick for the done button.
        mCallback4 = new com.valnetro.android.patient.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.valnetro.android.patient.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.valnetro.android.patient.generated.callback.OnClickListener(this, 6);
        mCallback5 = new com.valnetro.android.patient.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.valnetro.android.patient.generated.callback.OnClickListener(this, 2);
        // Must come after the listeners are assigned, because the rebind it triggers attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: the field's initial all-ones value becomes just the
                // invalidate-all bit, which executeBindings checks before attaching listeners.
                mDirtyFlags = 0x4L;
        }
        // Refreshes the included layout too, so one full invalidation covers both bindings.
        countDownFilterLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that setters and executeBindings use, so a half-updated
            // mask is never observed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (countDownFilterLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11: id of the presenter variable
        if (11 == variableId) {
            // The cast throws ClassCastException for any object that is not an ExercisePresenter;
            // any id other than 11 returns false and leaves the binding untouched.
            setPresenter((com.valnetro.android.patient.exercise.ExercisePresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.valnetro.android.patient.exercise.ExercisePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Sets bit 0x2; executeBindings has no step keyed on this bit, so a new presenter
            // reattaches no listeners, and clicks pick it up by reading mPresenter instead.
            mDirtyFlags |= 0x2L;
        }
        // 11 is the presenter variable id also checked in setVariable; observers of this binding
        // are told the property changed.
        notifyPropertyChanged(11);
        // Schedules executeBindings rather than running it now; several setter calls before the
        // next frame collapse into one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData or observable values in the included layout follow the same
        // lifecycle as this one.
        countDownFilterLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is countDownFilterLayout, the only observed field given the count
                // of 1 passed to super; other ids return false.
                return onChangeCountDownFilterLayout((com.valnetro.android.patient.databinding.ViewExerciseFilterCountDownBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountDownFilterLayout(com.valnetro.android.patient.databinding.ViewExerciseFilterCountDownBinding CountDownFilterLayout, int fieldId) {
        // 0: any property of the included binding
        if (fieldId == 0) {
            // Only a change of field id 0 marks bit 0x1 and returns true, which requests a rebind;
            // other field ids are ignored.
            synchronized(this) {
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
            // Snapshot and clear happen together under the lock so a setter running during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valnetro.android.patient.exercise.ExercisePresenter presenter = mPresenter;
        // Listeners are attached only when the invalidate-all bit is set, normally once after
        // construction; a presenter-only change (bit 0x2) skips this block.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backButton.setOnClickListener(mCallback5);
            this.doneExerciseButton.setOnClickListener(mCallback4);
            this.loopVideoView.setOnClickListener(mCallback2);
            this.minusButton.setOnClickListener(mCallback6);
            this.plusButton.setOnClickListener(mCallback7);
            this.startExerciseButton.setOnClickListener(mCallback3);
        }
        // Runs pending bindings of the included layout on every pass, whatever bits were set here.
        executeBindingsOn(countDownFilterLayout);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The presenter is read at click time, so a presenter set after the listeners were
        // attached is still used; when it is null the click is dropped.
        com.valnetro.android.patient.exercise.ExercisePresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Source ids map as 1 video view, 2 start, 3 done, 4 back, 5 minus, 6 plus; an unknown id
        // matches no case and does nothing.
        switch(sourceId) {
            case 5: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.minusLoopSpeedLevel();
                }
                break;
            }
            // The done button shares its handler with the start button (case 2), so both call
            // onExerciseButtonClick.
            case 3: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onExerciseButtonClick();
                }
                break;
            }
            case 1: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.swapViews();
                }
                break;
            }
            case 6: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.plusLoopSpeedLevel();
                }
                break;
            }
            case 4: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onBackPressed();
                }
                break;
            }
            case 2: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onExerciseButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): countDownFilterLayout
        flag 1 (0x2L): presenter
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
