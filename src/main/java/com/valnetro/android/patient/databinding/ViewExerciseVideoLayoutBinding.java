/*
 * Abstract base for the exercise video layout binding, holding the player view that shows the
 * exercise video as its one public field. The static inflate and bind overloads let a caller
 * inflate into a parent, inflate detached, or wrap an existing view. The short forms supply the
 * default DataBindingComponent and forward to the versions taking it as Object. Those hand this
 * layout's id to ViewDataBinding, which returns the subclass that matches it.
 */
package com.valnetro.android.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.valnetro.android.patient.R;

/**
 * Base class for the view_exercise_video_layout layout, a frame with the exercise video.
 */
public abstract class ViewExerciseVideoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SimpleExoPlayerView videoView;

  /**
   * The player view is not the root: in the subclass it comes from slot 1, inside a FrameLayout
   * root at slot 0.
   */
  protected ViewExerciseVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleExoPlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
  }

  @NonNull
  public static ViewExerciseVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read at call time and forwarded with the parent arguments
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_exercise_video_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewExerciseVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when root is non-null and attachToRoot is true; otherwise
    // root, if present, only supplies layout parameters.
    return ViewDataBinding.<ViewExerciseVideoLayoutBinding>inflateInternal(inflater, R.layout.view_exercise_video_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewExerciseVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component step, but the view is inflated with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_exercise_video_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewExerciseVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view stays detached, with no parent layout parameters, until the caller adds it.
    return ViewDataBinding.<ViewExerciseVideoLayoutBinding>inflateInternal(inflater, R.layout.view_exercise_video_layout, null, false, component);
  }

  public static ViewExerciseVideoLayoutBinding bind(@NonNull View view) {
    // The default component is supplied here the same way as for inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewExerciseVideoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from view_exercise_video_layout, because the binding is chosen by that
    // layout id before the cast.
    return (ViewExerciseVideoLayoutBinding)bind(component, view, R.layout.view_exercise_video_layout);
  }
}
