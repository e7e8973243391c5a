/*
 * Declares the typed view handle for the exercise preview description page. Its public fields hold
 * the inflated child views, and two bindable variables, a StringFormatter and an ExerciseConfig,
 * carry the data the page displays. Static inflate and bind factories create an instance from the
 * description page layout resource. Callers inflate or bind first and then set the two variables
 * through the abstract setters, whose concrete subclass schedules the view updates; the getters
 * only return whatever was last stored.
 */
package com.valnetro.android.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnetro.android.patient.R;
import com.valnetro.android.patient.data.ExerciseConfig;
import com.valnetro.android.patient.text.StringFormatter;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

/**
 * Abstract, so the concrete subclass supplies the setters and the binding logic; instances come
 * from the static factories below.
 */
public abstract class FragmentExercisePreviewDescriptionPageBinding extends ViewDataBinding {
  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView introduction;

  @NonNull
  public final View introductionPadding;

  @NonNull
  public final TextView setsAndRepetitionsText;

  @NonNull
  public final RelativeLayout setsLayout;

  @NonNull
  public final RelativeLayout therapistMessageLayout;

  @NonNull
  public final TextView titleDuration;

  @NonNull
  public final TextView titleSetsAndRepetitions;

  @NonNull
  public final TextView titleTherapistMessage;

  @NonNull
  public final ImageView videoErrorView;

  @NonNull
  public final SimpleExoPlayerView videoView;

  /**
   * Assigned only through setStringFormatter; until then it is null, and getStringFormatter
   * returns null.
   */
  @Bindable
  protected StringFormatter mStringFormatter;

  /**
   * Assigned only through setExerciseConfig; null until the first call, and null is also an
   * accepted value.
   */
  @Bindable
  protected ExerciseConfig mExerciseConfig;

  /**
   * Receives views the subclass has already located in the inflated hierarchy and only stores
   * them; _localFieldCount is passed on to ViewDataBinding unchanged.
   */
  protected FragmentExercisePreviewDescriptionPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView durationText, TextView introduction,
      View introductionPadding, TextView setsAndRepetitionsText, RelativeLayout setsLayout,
      RelativeLayout therapistMessageLayout, TextView titleDuration,
      TextView titleSetsAndRepetitions, TextView titleTherapistMessage, ImageView videoErrorView,
      SimpleExoPlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.durationText = durationText;
    this.introduction = introduction;
    this.introductionPadding = introductionPadding;
    this.setsAndRepetitionsText = setsAndRepetitionsText;
    this.setsLayout = setsLayout;
    this.therapistMessageLayout = therapistMessageLayout;
    this.titleDuration = titleDuration;
    this.titleSetsAndRepetitions = titleSetsAndRepetitions;
    this.titleTherapistMessage = titleTherapistMessage;
    this.videoErrorView = videoErrorView;
    this.videoView = videoView;
  }

  public abstract void setStringFormatter(@Nullable StringFormatter stringFormatter);

  @Nullable
  public StringFormatter getStringFormatter() {
    return mStringFormatter;
  }

  public abstract void setExerciseConfig(@Nullable ExerciseConfig exerciseConfig);

  @Nullable
  public ExerciseConfig getExerciseConfig() {
    return mExerciseConfig;
  }

  /**
   * Uses the default binding component registered with DataBindingUtil; attachToRoot has the usual
   * LayoutInflater meaning, and root may be null when not attaching.
   */
  @NonNull
  public static FragmentExercisePreviewDescriptionPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExercisePreviewDescriptionPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Always inflates the description page layout; the result is typed as this class, which holds
    // only if that layout maps to this binding.
    return ViewDataBinding.<FragmentExercisePreviewDescriptionPageBinding>inflateInternal(inflater, R.layout.fragment_exercise_preview_description_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExercisePreviewDescriptionPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExercisePreviewDescriptionPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentExercisePreviewDescriptionPageBinding>inflateInternal(inflater, R.layout.fragment_exercise_preview_description_page, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentExercisePreviewDescriptionPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExercisePreviewDescriptionPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from the description page layout.
    return (FragmentExercisePreviewDescriptionPageBinding)bind(component, view, R.layout.fragment_exercise_preview_description_page);
  }
}
