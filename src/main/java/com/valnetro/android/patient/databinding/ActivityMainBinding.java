/*
 * Gives typed access to the activity_main layout: the drawer root, its navigation view, the
 * binding of the included app bar, and a nullable MainPresenter that the subclass stores. Every
 * static inflate and bind overload ends in a ViewDataBinding call keyed by R.layout.activity_main.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent() to the Object-typed
 * ones. The constructor stores the views and registers the app bar binding before any subclass
 * work runs, so the two bindings are tied together from the start.
 */
package com.valnetro.android.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.valnetro.android.patient.R;
import com.valnetro.android.patient.main.MainPresenter;
import com.google.android.material.navigation.NavigationView;

/**
 * Binding for activity_main: the drawer, its navigation view and the included app bar, plus a
 * bindable MainPresenter.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * This is the included app bar's own binding, not a View; it is fixed by the constructor and
   * linked to this one there.
   */
  @NonNull
  public final AppBarMainBinding appBarMain;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * No binding expression writes to the navigation view; the field only exposes it to callers.
   */
  @NonNull
  public final NavigationView navView;

  /**
   * Written only through setPresenter in the subclass, which also marks the binding dirty.
   */
  @Bindable
  protected MainPresenter mPresenter;

  /**
   * The subclass calls this with views it has already located; _localFieldCount tells the base
   * class how many observed fields to track.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarMainBinding appBarMain,
      DrawerLayout drawerLayout,
      NavigationView navView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarMain = appBarMain;
    // Registers the included layout's binding as a child, so it is rebound and invalidated with
    // this one.
    setContainedBinding(this.appBarMain);
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind; null is accepted and
   * clears the presenter.
   */
  public abstract void setPresenter(@Nullable MainPresenter presenter);

  /**
   * Returns whatever setPresenter last stored, or null before any call.
   */
  @Nullable
  public MainPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true the inflated tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id alone decides which binding is built; the generic call does not check the
    // type.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from a container until a caller
    // attaches it.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_main instead of inflating a new one.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails for a view not inflated from activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
