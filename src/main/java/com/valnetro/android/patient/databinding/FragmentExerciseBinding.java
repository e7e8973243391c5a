/*
 * Declares the typed view holder for the fragment_exercise layout: one final field per view, plus
 * a single bindable presenter that receives click events. Static inflate and bind factories create
 * instances through ViewDataBinding, which builds the concrete subclass for this layout and passes
 * the resolved views to the protected constructor. The included count-down layout is held as its
 * own nested binding, registered with this one so that they refresh together. Callers must set a
 * presenter after inflating, because clicks that arrive while it is null do nothing.
 */
package com.valnetro.android.patient.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnetro.android.patient.R;
import com.valnetro.android.patient.exercise.ExercisePresenter;
import com.valnetro.android.patient.view.component.FloatingSwitch;
import com.valnetro.android.patient.view.component.LevelBars;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

/**
 * Abstract so that setPresenter and the binding logic live in the concrete subclass; this class
 * only exposes the views and the factories.
 */
public abstract class FragmentExerciseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout configurationButtonLayout;

  /**
   * Nested binding for the included count-down layout, not a plain View; its own views are reached
   * through this object.
   */
  @NonNull
  public final ViewExerciseFilterCountDownBinding countDownFilterLayout;

  @NonNull
  public final Button doneExerciseButton;

  @NonNull
  public final RelativeLayout fullscreenButtonLayout;

  @NonNull
  public final FloatingSwitch fullscreenSwitch;

  @NonNull
  public final LevelBars loopSpeedBars;

  @NonNull
  public final RelativeLayout loopSpeedLayout;

  /**
   * ExoPlayer view showing the looping exercise video; the concrete binding routes its clicks to
   * the presenter.
   */
  @NonNull
  public final SimpleExoPlayerView loopVideoView;

  @NonNull
  public final ImageView minusButton;

  @NonNull
  public final RelativeLayout mirrorButtonLayout;

  @NonNull
  public final FloatingSwitch mirrorSwitch;

  @NonNull
  public final ImageView plusButton;

  @NonNull
  public final RelativeLayout recordVideoButtonLayout;

  @NonNull
  public final FloatingSwitch recordVideoSwitch;

  @NonNull
  public final View recordingVideoDot;

  @NonNull
  public final View recordingVideoDotSmall;

  @NonNull
  public final RelativeLayout repetitionNumberLayout;

  @NonNull
  public final TextView repetitionNumberText;

  @NonNull
  public final TextView repetitionTitle;

  /**
   * Root of the inflated layout, the same view the binding is attached to.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout setNumberLayout;

  @NonNull
  public final TextView setNumberText;

  @NonNull
  public final TextView setTitle;

  @NonNull
  public final RelativeLayout setsPauseLayout;

  @NonNull
  public final TextView setsPauseText;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final Button startExerciseButton;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextView timeBasedDurationText;

  @NonNull
  public final RelativeLayout timerLayout;

  /**
   * Written only through setPresenter in the subclass; getPresenter returns whatever was last set,
   * which may be null.
   */
  @Bindable
  protected ExercisePresenter mPresenter;

  /**
   * Views arrive already resolved and cast by the subclass, in the exact order of this parameter
   * list; reordering parameters here breaks that call.
   */
  protected FragmentExerciseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, LinearLayout configurationButtonLayout,
      ViewExerciseFilterCountDownBinding countDownFilterLayout, Button doneExerciseButton,
      RelativeLayout fullscreenButtonLayout, FloatingSwitch fullscreenSwitch,
      LevelBars loopSpeedBars, RelativeLayout loopSpeedLayout, SimpleExoPlayerView loopVideoView,
      ImageView minusButton, RelativeLayout mirrorButtonLayout, FloatingSwitch mirrorSwitch,
      ImageView plusButton, RelativeLayout recordVideoButtonLayout,
      FloatingSwitch recordVideoSwitch, View recordingVideoDot, View recordingVideoDotSmall,
      RelativeLayout repetitionNumberLayout, TextView repetitionNumberText,
      TextView repetitionTitle, ConstraintLayout rootView, RelativeLayout setNumberLayout,
      TextView setNumberText, TextView setTitle, RelativeLayout setsPauseLayout,
      TextView setsPauseText, TextView speedText, Button startExerciseButton,
      TextureView textureView, TextView timeBasedDurationText, RelativeLayout timerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.configurationButtonLayout = configurationButtonLayout;
    this.countDownFilterLayout = countDownFilterLayout;
    // Registers the included binding as a child so the parent binding can track it when it
    // refreshes its own bindings.
    setContainedBinding(this.countDownFilterLayout);
    this.doneExerciseButton = doneExerciseButton;
    this.fullscreenButtonLayout = fullscreenButtonLayout;
    this.fullscreenSwitch = fullscreenSwitch;
    this.loopSpeedBars = loopSpeedBars;
    this.loopSpeedLayout = loopSpeedLayout;
    this.loopVideoView = loopVideoView;
    this.minusButton = minusButton;
    this.mirrorButtonLayout = mirrorButtonLayout;
    this.mirrorSwitch = mirrorSwitch;
    this.plusButton = plusButton;
    this.recordVideoButtonLayout = recordVideoButtonLayout;
    this.recordVideoSwitch = recordVideoSwitch;
    this.recordingVideoDot = recordingVideoDot;
    this.recordingVideoDotSmall = recordingVideoDotSmall;
    this.repetitionNumberLayout = repetitionNumberLayout;
    this.repetitionNumberText = repetitionNumberText;
    this.repetitionTitle = repetitionTitle;
    this.rootView = rootView;
    this.setNumberLayout = setNumberLayout;
    this.setNumberText = setNumberText;
    this.setTitle = setTitle;
    this.setsPauseLayout = setsPauseLayout;
    this.setsPauseText = setsPauseText;
    this.speedText = speedText;
    this.startExerciseButton = startExerciseButton;
    this.textureView = textureView;
    this.timeBasedDurationText = timeBasedDurationText;
    this.timerLayout = timerLayout;
  }

  /**
   * Implemented by the subclass, which also marks the presenter dirty and schedules a rebind;
   * assigning mPresenter directly would skip both.
   */
  public abstract void setPresenter(@Nullable ExercisePresenter presenter);

  @Nullable
  public ExercisePresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the app-wide default binding component; when attachToRoot is true the layout is added to
   * root.
   */
  @NonNull
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here or in the two-argument variant below, each naming
   * R.layout.fragment_exercise so the right binding class is built.
   */
  @NonNull
  @Deprecated
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExerciseBinding>inflateInternal(inflater, R.layout.fragment_exercise, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so layout params from a container are not applied.
   */
  @NonNull
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null with false makes the new layout a detached tree that the caller adds itself.
    return ViewDataBinding.<FragmentExerciseBinding>inflateInternal(inflater, R.layout.fragment_exercise, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_exercise, using the default component.
   */
  public static FragmentExerciseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExerciseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_exercise; a view from another layout yields a
    // different binding type and fails the cast.
    return (FragmentExerciseBinding)bind(component, view, R.layout.fragment_exercise);
  }
}
