/*
 * Abstract base for the countdown filter layout binding, exposing the countdown text and the
 * RelativeLayout root as final fields. Static inflate and bind methods cover inflating with or
 * without a parent and binding a view that already exists. The overloads without a component add
 * the default DataBindingComponent and delegate to the ones taking it as Object. Those pass this
 * layout's id to ViewDataBinding so it can build the matching subclass.
 */
package com.valnetro.android.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnetro.android.patient.R;

/**
 * Base class for the view_exercise_filter_count_down layout: a filter over the video with the countdown text.
 */
public abstract class ViewExerciseFilterCountDownBinding extends ViewDataBinding {
  @NonNull
  public final TextView countDownText;

  @NonNull
  public final RelativeLayout rootView;

  /**
   * In the subclass, rootView is slot 0, the same view as _root but typed as RelativeLayout, and
   * countDownText is slot 1.
   */
  protected ViewExerciseFilterCountDownBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView countDownText, RelativeLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDownText = countDownText;
    this.rootView = rootView;
  }

  @NonNull
  public static ViewExerciseFilterCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read at call time and forwarded unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_exercise_filter_count_down, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewExerciseFilterCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached only when root is non-null and attachToRoot is true; otherwise root, if
    // given, only supplies layout parameters.
    return ViewDataBinding.<ViewExerciseFilterCountDownBinding>inflateInternal(inflater, R.layout.view_exercise_filter_count_down, root, attachToRoot, component);
  }

  @NonNull
  public static ViewExerciseFilterCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component step as the three-argument form, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_exercise_filter_count_down, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewExerciseFilterCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated detached, so its root has no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<ViewExerciseFilterCountDownBinding>inflateInternal(inflater, R.layout.view_exercise_filter_count_down, null, false, component);
  }

  public static ViewExerciseFilterCountDownBinding bind(@NonNull View view) {
    // The default component is supplied the same way as for inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewExerciseFilterCountDownBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from view_exercise_filter_count_down yields this type, because the
    // binding is chosen by that layout id before the cast.
    return (ViewExerciseFilterCountDownBinding)bind(component, view, R.layout.view_exercise_filter_count_down);
  }
}
