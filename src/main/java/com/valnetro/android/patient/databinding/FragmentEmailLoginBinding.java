/*
 * Gives typed access to the email-login screen's two included layouts, the login form and the
 * title, each with its own binding. Inflate and bind overloads route to ViewDataBinding's
 * inflateInternal or bind with R.layout.fragment_email_login. They use DataBindingUtil's default
 * component when none is given. The constructor links both included bindings to this one as
 * contained children.
 */
package com.valnetro.android.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnetro.android.patient.R;

/**
 * Binding for fragment_email_login in both of its variants: the included login form and title.
 * The presenter is bound on the form through its own binding.
 */
public abstract class FragmentEmailLoginBinding extends ViewDataBinding {
  /**
   * In the Impl this binding is observed as local field 0 but comes from slot 2 of the mapped
   * tree.
   */
  @NonNull
  public final ViewEmailLoginFormBinding formView;

  /**
   * Observed as local field 1 in the Impl and taken from slot 1.
   */
  @NonNull
  public final ViewEmailLoginTitleBinding titleView;

  /**
   * _localFieldCount is 2 from the Impl, one observed field per included binding.
   */
  protected FragmentEmailLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewEmailLoginFormBinding formView,
      ViewEmailLoginTitleBinding titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formView = formView;
    // Registers the included layout's binding as a child, so it is rebound and invalidated with
    // this one.
    setContainedBinding(this.formView);
    this.titleView = titleView;
    // Registers the included layout's binding as a child, so it is rebound and invalidated with
    // this one.
    setContainedBinding(this.titleView);
  }

  @NonNull
  public static FragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot follow LayoutInflater's rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_email_login, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null component must be a DataBindingComponent, since it is passed as a plain Object.
    return ViewDataBinding.<FragmentEmailLoginBinding>inflateInternal(inflater, R.layout.fragment_email_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_email_login, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached tree whose root has no parent layout parameters applied yet.
    return ViewDataBinding.<FragmentEmailLoginBinding>inflateInternal(inflater, R.layout.fragment_email_login, null, false, component);
  }

  public static FragmentEmailLoginBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_email_login, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentEmailLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails for a view not inflated from fragment_email_login.
    return (FragmentEmailLoginBinding)bind(component, view, R.layout.fragment_email_login);
  }
}
