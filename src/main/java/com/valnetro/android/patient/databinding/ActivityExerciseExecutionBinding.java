/*
 * Data-binding base type for the exercise execution screen. It exposes the layout's four views as
 * final fields and holds the activity as its one bindable variable;
 * ActivityExerciseExecutionBindingImpl finds the views and does the rebinding. Every static
 * inflate and bind method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout id, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.valnetro.android.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnetro.android.patient.R;
import com.valnetro.android.patient.exerciseexec.ExerciseExecutionActivity;

/**
 * Base class for the activity_exercise_execution layout: the header with the close button and the exercise progress text above the fragment frame, and the view variable.
 */
public abstract class ActivityExerciseExecutionBinding extends ViewDataBinding {
  /**
   * Each view field is set once by the constructor to what the subclass found in the layout, and
   * is never reassigned.
   */
  @NonNull
  public final ImageView closeExercise;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView exerciseProgressText;

  @NonNull
  public final RelativeLayout headerLayout;

  @Bindable
  protected ExerciseExecutionActivity mView;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0.
   */
  protected ActivityExerciseExecutionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeExercise, FrameLayout contentFrame, TextView exerciseProgressText, RelativeLayout headerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeExercise = closeExercise;
    this.contentFrame = contentFrame;
    this.exerciseProgressText = exerciseProgressText;
    this.headerLayout = headerLayout;
  }

  /**
   * Abstract so that the subclass can also mark the binding dirty and schedule a rebind.
   */
  public abstract void setView(@Nullable ExerciseExecutionActivity view);

  @Nullable
  public ExerciseExecutionActivity getView() {
    // Null until setView is called.
    return mView;
  }

  @NonNull
  public static ActivityExerciseExecutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root only supplies layout parameters; with
    // attachToRoot true, the inflated view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_exercise_execution, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityExerciseExecutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExerciseExecutionBinding>inflateInternal(inflater, R.layout.activity_exercise_execution, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExerciseExecutionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_exercise_execution, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityExerciseExecutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExerciseExecutionBinding>inflateInternal(inflater, R.layout.activity_exercise_execution, null, false, component);
  }

  public static ActivityExerciseExecutionBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityExerciseExecutionBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type.
    return (ActivityExerciseExecutionBinding)bind(component, view, R.layout.activity_exercise_execution);
  }
}
