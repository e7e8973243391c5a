/*
 * Gives typed access to the activity_welcome views (the pager, the dot indicator and the login,
 * next and start buttons) and a nullable WelcomeViewModel that the subclass stores. Callers obtain
 * it through the static inflate and bind methods, which pass the activity_welcome layout id to
 * ViewDataBinding; the overloads without a component supply DataBindingUtil.getDefaultComponent().
 * The view fields are final and set once in the constructor, so they refer to the same views for
 * the life of the binding.
 */
package com.valnetro.android.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.valnetro.android.patient.R;
import com.valnetro.android.patient.welcome.WelcomeViewModel;
import com.valnetro.android.patient.view.component.DotIndicator;

/**
 * Binding for activity_welcome: the onboarding pager, its dot indicator and the login, next and
 * start buttons, whose clicks go to the bindable WelcomeViewModel.
 */
public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final DotIndicator dotIndicator;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button startButton;

  /**
   * No binding expression writes to the pager or the indicator; they are only located and exposed
   * here.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Written only through setViewModel in the subclass, which also marks the binding dirty.
   */
  @Bindable
  protected WelcomeViewModel mViewModel;

  /**
   * Receives the views the subclass found; the subclass passes 0 as _localFieldCount, since
   * nothing in this layout is observed.
   */
  protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DotIndicator dotIndicator,
      Button loginButton,
      Button nextButton,
      Button startButton,
      ViewPager viewPager) {
    // The base class must be set up before the view fields are assigned, because it keeps the root
    // and the field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.dotIndicator = dotIndicator;
    this.loginButton = loginButton;
    this.nextButton = nextButton;
    this.startButton = startButton;
    this.viewPager = viewPager;
  }

  /**
   * The subclass stores the model and schedules a rebind; click handlers read it only when a click
   * happens.
   */
  public abstract void setViewModel(@Nullable WelcomeViewModel viewModel);

  /**
   * Null until setViewModel has been called.
   */
  @Nullable
  public WelcomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot true the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_welcome, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding is built; the generic call does not check the type.
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the overload that takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_welcome, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root gets no container layout params until a caller attaches it.
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, null, false, component);
  }

  public static ActivityWelcomeBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_welcome instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails for a view not inflated from activity_welcome.
    return (ActivityWelcomeBinding)bind(component, view, R.layout.activity_welcome);
  }
}
