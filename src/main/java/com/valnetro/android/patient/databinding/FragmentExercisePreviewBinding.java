/*
 * Declares the view fields and the presenter variable shared by bindings for the exercise-preview
 * layout, along with static factories that inflate or bind that layout. Each factory delegates to
 * a ViewDataBinding helper with layout R.layout.fragment_exercise_preview, which picks the
 * concrete binding class. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.valnetro.android.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.valnetro.android.patient.R;
import com.valnetro.android.patient.exercisepreview.ExercisePreviewPresenter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Subclasses must implement setPresenter. This class only holds the presenter and the seven views.
 */
public abstract class FragmentExercisePreviewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button doneEducationButton;

  @NonNull
  public final Button performExerciseButton;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected ExercisePreviewPresenter mPresenter;

  /**
   * Only stores the views the subclass extracted from the inflated tree. The local field count is
   * forwarded to ViewDataBinding.
   */
  protected FragmentExercisePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, LinearLayout bottomLayout, Button doneEducationButton,
      Button performExerciseButton, TabLayout tabs, Toolbar toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.bottomLayout = bottomLayout;
    this.doneEducationButton = doneEducationButton;
    this.performExerciseButton = performExerciseButton;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public abstract void setPresenter(@Nullable ExercisePreviewPresenter presenter);

  @Nullable
  public ExercisePreviewPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Inflates into root; the new view hierarchy is attached to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentExercisePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExercisePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExercisePreviewBinding>inflateInternal(inflater, R.layout.fragment_exercise_preview, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
   * container itself.
   */
  @NonNull
  public static FragmentExercisePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExercisePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentExercisePreviewBinding>inflateInternal(inflater, R.layout.fragment_exercise_preview, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static FragmentExercisePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExercisePreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of the generic bind helper to this binding type for the preview layout.
    return (FragmentExercisePreviewBinding)bind(component, view, R.layout.fragment_exercise_preview);
  }
}
