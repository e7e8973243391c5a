/*
 * Declares the view fields and the inflate and bind entry points for the email login form, plus
 * the presenter slot that the implementation subclass fills. Callers get an instance through
 * inflate or bind, which look up the layout and return the concrete binding, and then call
 * setPresenter. The views are fixed at construction, while the presenter can change later. Each
 * overload without a component passes DataBindingUtil.getDefaultComponent() to the one that takes
 * it.
 */
package com.valnetro.android.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnetro.android.patient.R;
import com.valnetro.android.patient.login.EmailLoginPresenter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract so the layout-specific subclass supplies setPresenter and the logic that attaches
 * listeners.
 */
public abstract class ViewEmailLoginFormBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextInputEditText emailText;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final TextInputEditText passwordText;

  @NonNull
  public final CheckBox passwordVisibility;

  @Bindable
  protected EmailLoginPresenter mPresenter;

  /**
   * The views arrive already cast by the subclass; this constructor only stores them.
   */
  protected ViewEmailLoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout emailInputLayout, TextInputEditText emailText, Button loginButton,
      TextInputLayout passwordInputLayout, TextInputEditText passwordText,
      CheckBox passwordVisibility) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailInputLayout = emailInputLayout;
    this.emailText = emailText;
    this.loginButton = loginButton;
    this.passwordInputLayout = passwordInputLayout;
    this.passwordText = passwordText;
    this.passwordVisibility = passwordVisibility;
  }

  /**
   * Implementations store the presenter and schedule a rebind; null is allowed, and with it view
   * events reach no presenter.
   */
  public abstract void setPresenter(@Nullable EmailLoginPresenter presenter);

  @Nullable
  public EmailLoginPresenter getPresenter() {
    // Returns the last presenter set, or null before any call to setPresenter.
    return mPresenter;
  }

  @NonNull
  public static ViewEmailLoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_email_login_form, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewEmailLoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_email_login_form; with attachToRoot false, root only supplies layout params
    // and the view is not added to it.
    return ViewDataBinding.<ViewEmailLoginFormBinding>inflateInternal(inflater, R.layout.view_email_login_form, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEmailLoginFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_email_login_form, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewEmailLoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated view is neither attached nor given layout params from a
    // container.
    return ViewDataBinding.<ViewEmailLoginFormBinding>inflateInternal(inflater, R.layout.view_email_login_form, null, false, component);
  }

  public static ViewEmailLoginFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewEmailLoginFormBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast assumes that view is the root of a
    // view_email_login_form layout.
    return (ViewEmailLoginFormBinding)bind(component, view, R.layout.view_email_login_form);
  }
}
