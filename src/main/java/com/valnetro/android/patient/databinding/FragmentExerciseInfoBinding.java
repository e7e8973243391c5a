/*
 * Declares the typed view holder for the fragment_exercise_info layout: one final field per view,
 * plus three bindable variables (a loading flag, a view callback object and an exercise
 * configuration). The concrete subclass implements the three setters and decides how each variable
 * updates the views; this class only stores them and returns them from the getters. Instances come
 * from the static inflate and bind factories, which go through ViewDataBinding with
 * R.layout.fragment_exercise_info. Unlike the exercise screen, this layout has no nested binding,
 * so the constructor registers no child.
 */
package com.valnetro.android.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnetro.android.patient.R;
import com.valnetro.android.patient.data.ExerciseConfig;
import com.valnetro.android.patient.exerciseexec.ExerciseInfoContract;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

/**
 * Abstract so that the setters and view updates live in the concrete subclass chosen for this
 * layout.
 */
public abstract class FragmentExerciseInfoBinding extends ViewDataBinding {
  @NonNull
  public final View centerButtonsDivider;

  @NonNull
  public final View centerDivider;

  @NonNull
  public final View circleBackground;

  @NonNull
  public final RelativeLayout durationLayout;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView durationTitleText;

  @NonNull
  public final LinearLayout equipmentListLayout;

  @NonNull
  public final RelativeLayout exerciseInfoLayout;

  @NonNull
  public final ConstraintLayout exerciseOptionsLayout;

  @NonNull
  public final TextView exerciseTitleText;

  /**
   * Layout guidelines are exposed like any other view with an id, though they only position other
   * views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Button instructionButton;

  @NonNull
  public final ProgressBar loadingCircularProgress;

  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final TextView repetitionNumberText;

  @NonNull
  public final TextView repetitionTitleText;

  @NonNull
  public final RelativeLayout repetitionsLayout;

  @NonNull
  public final TextView setNumberText;

  @NonNull
  public final TextView setTitleText;

  @NonNull
  public final RelativeLayout setsLayout;

  @NonNull
  public final Button settingsButton;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final Button startButton;

  @NonNull
  public final TextView titleTherapistMessage;

  @NonNull
  public final TextView titleTools;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final SimpleExoPlayerView videoView;

  /**
   * A boxed Boolean, so it can be null as well as true or false; null means the flag has not been
   * set yet.
   */
  @Bindable
  protected Boolean mIsVideoLoading;

  /**
   * Object implementing ExerciseInfoContract.View, held so the layout can call into it; it may be
   * null until set.
   */
  @Bindable
  protected ExerciseInfoContract.View mView;

  /**
   * Exercise configuration the layout reads for display; null until setExerciseConfig is called.
   */
  @Bindable
  protected ExerciseConfig mExerciseConfig;

  /**
   * Parameters arrive in the order the subclass passes them, and each is stored unchanged; the
   * parameter order and that call must change together.
   */
  protected FragmentExerciseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View centerButtonsDivider, View centerDivider, View circleBackground,
      RelativeLayout durationLayout, TextView durationText, TextView durationTitleText,
      LinearLayout equipmentListLayout, RelativeLayout exerciseInfoLayout,
      ConstraintLayout exerciseOptionsLayout, TextView exerciseTitleText, Guideline guideline,
      Guideline guideline4, Guideline guidelineLeft, Guideline guidelineRight,
      Button instructionButton, ProgressBar loadingCircularProgress, RelativeLayout messageLayout,
      TextView repetitionNumberText, TextView repetitionTitleText, RelativeLayout repetitionsLayout,
      TextView setNumberText, TextView setTitleText, RelativeLayout setsLayout,
      Button settingsButton, Button skipButton, Button startButton, TextView titleTherapistMessage,
      TextView titleTools, FrameLayout videoLayout, SimpleExoPlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerButtonsDivider = centerButtonsDivider;
    this.centerDivider = centerDivider;
    this.circleBackground = circleBackground;
    this.durationLayout = durationLayout;
    this.durationText = durationText;
    this.durationTitleText = durationTitleText;
    this.equipmentListLayout = equipmentListLayout;
    this.exerciseInfoLayout = exerciseInfoLayout;
    this.exerciseOptionsLayout = exerciseOptionsLayout;
    this.exerciseTitleText = exerciseTitleText;
    this.guideline = guideline;
    this.guideline4 = guideline4;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.instructionButton = instructionButton;
    this.loadingCircularProgress = loadingCircularProgress;
    this.messageLayout = messageLayout;
    this.repetitionNumberText = repetitionNumberText;
    this.repetitionTitleText = repetitionTitleText;
    this.repetitionsLayout = repetitionsLayout;
    this.setNumberText = setNumberText;
    this.setTitleText = setTitleText;
    this.setsLayout = setsLayout;
    this.settingsButton = settingsButton;
    this.skipButton = skipButton;
    this.startButton = startButton;
    this.titleTherapistMessage = titleTherapistMessage;
    this.titleTools = titleTools;
    this.videoLayout = videoLayout;
    this.videoView = videoView;
  }

  /**
   * Each setter is abstract, so the subclass can record the change and schedule a rebind rather
   * than just assigning the field.
   */
  public abstract void setIsVideoLoading(@Nullable Boolean isVideoLoading);

  /**
   * Returns the last value stored by the subclass setter, with no copy and no default.
   */
  @Nullable
  public Boolean getIsVideoLoading() {
    return mIsVideoLoading;
  }

  public abstract void setView(@Nullable ExerciseInfoContract.View view);

  @Nullable
  public ExerciseInfoContract.View getView() {
    return mView;
  }

  public abstract void setExerciseConfig(@Nullable ExerciseConfig exerciseConfig);

  @Nullable
  public ExerciseConfig getExerciseConfig() {
    return mExerciseConfig;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated layout is added to
   * root.
   */
  @NonNull
  public static FragmentExerciseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExerciseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Naming R.layout.fragment_exercise_info lets ViewDataBinding pick the binding class for this
    // layout.
    return ViewDataBinding.<FragmentExerciseInfoBinding>inflateInternal(inflater, R.layout.fragment_exercise_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExerciseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExerciseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null with false inflates a detached tree that is not attached to any parent.
    return ViewDataBinding.<FragmentExerciseInfoBinding>inflateInternal(inflater, R.layout.fragment_exercise_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_exercise_info, using the default component.
   */
  public static FragmentExerciseInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExerciseInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_exercise_info; a view from any other layout
    // yields another binding type and the cast fails.
    return (FragmentExerciseInfoBinding)bind(component, view, R.layout.fragment_exercise_info);
  }
}
