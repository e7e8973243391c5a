/*
 * Declares the typed view handle for the exercise preview instructions page. It exposes the
 * instructions text view and a padding view and holds an ExerciseConfig and an
 * ExercisePreviewUIHelper as bindable variables. Static factories inflate or bind the instructions
 * page layout. The concrete subclass implements the setters and turns the two variables into the
 * instructions text.
 */
package com.valnetro.android.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnetro.android.patient.R;
import com.valnetro.android.patient.data.ExerciseConfig;
import com.valnetro.android.patient.exercisepreview.ExercisePreviewUIHelper;

public abstract class FragmentExercisePreviewInstructionsPageBinding extends ViewDataBinding {
  @NonNull
  public final TextView instructions;

  @NonNull
  public final View instructionsPadding;

  /**
   * Both variables stay null until their setters run; the getters just return the stored
   * reference.
   */
  @Bindable
  protected ExercisePreviewUIHelper mExercisePreviewUIHelper;

  @Bindable
  protected ExerciseConfig mExerciseConfig;

  /**
   * Views arrive already resolved by the subclass and are matched by position; this constructor
   * only stores them.
   */
  protected FragmentExercisePreviewInstructionsPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView instructions, View instructionsPadding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.instructions = instructions;
    this.instructionsPadding = instructionsPadding;
  }

  public abstract void setExercisePreviewUIHelper(
      @Nullable ExercisePreviewUIHelper exercisePreviewUIHelper);

  @Nullable
  public ExercisePreviewUIHelper getExercisePreviewUIHelper() {
    return mExercisePreviewUIHelper;
  }

  public abstract void setExerciseConfig(@Nullable ExerciseConfig exerciseConfig);

  @Nullable
  public ExerciseConfig getExerciseConfig() {
    return mExerciseConfig;
  }

  /**
   * Uses DataBindingUtil's default component; root may be null when attachToRoot is false.
   */
  @NonNull
  public static FragmentExercisePreviewInstructionsPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExercisePreviewInstructionsPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Always inflates the instructions page layout and types the result as this class, which holds
    // only if that layout maps to this binding.
    return ViewDataBinding.<FragmentExercisePreviewInstructionsPageBinding>inflateInternal(inflater, R.layout.fragment_exercise_preview_instructions_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExercisePreviewInstructionsPageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExercisePreviewInstructionsPageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentExercisePreviewInstructionsPageBinding>inflateInternal(inflater, R.layout.fragment_exercise_preview_instructions_page, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating again.
   */
  public static FragmentExercisePreviewInstructionsPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExercisePreviewInstructionsPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from the instructions page layout.
    return (FragmentExercisePreviewInstructionsPageBinding)bind(component, view, R.layout.fragment_exercise_preview_instructions_page);
  }
}
