/*
 * Declares the typed views of the view_change_password layout. These are a confirm button and, for
 * each of the old, new and confirm password entries, a TextInputLayout, a TextInputEditText and a
 * visibility CheckBox. It also holds one bindable variable, presenter, whose setter is left to a
 * concrete subclass. Inflate overloads build the layout through ViewDataBinding.inflateInternal,
 * and bind overloads attach to an existing view; each overload without a component argument uses
 * DataBindingUtil's default component.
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
import com.valnetro.android.patient.changepassword.ChangePasswordPresenter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ViewChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextInputLayout confirmPasswordInputLayout;

  @NonNull
  public final TextInputEditText confirmPasswordText;

  @NonNull
  public final CheckBox confirmPasswordVisibility;

  @NonNull
  public final TextInputLayout newPasswordInputLayout;

  @NonNull
  public final TextInputEditText newPasswordText;

  @NonNull
  public final CheckBox newPasswordVisibility;

  @NonNull
  public final TextInputLayout oldPasswordInputLayout;

  @NonNull
  public final TextInputEditText oldPasswordText;

  @NonNull
  public final CheckBox oldPasswordVisibility;

  /**
   * Null until assigned; getPresenter returns it unchanged.
   */
  @Bindable
  protected ChangePasswordPresenter mPresenter;

  /**
   * Arguments are positional and alphabetical by field name. The three TextInputLayout, three
   * TextInputEditText and three CheckBox parameters share types, so swapping, say, oldPasswordText
   * and newPasswordText compiles but gives each field the other's view.
   */
  protected ViewChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, TextInputLayout confirmPasswordInputLayout,
      TextInputEditText confirmPasswordText, CheckBox confirmPasswordVisibility,
      TextInputLayout newPasswordInputLayout, TextInputEditText newPasswordText,
      CheckBox newPasswordVisibility, TextInputLayout oldPasswordInputLayout,
      TextInputEditText oldPasswordText, CheckBox oldPasswordVisibility) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.confirmPasswordInputLayout = confirmPasswordInputLayout;
    this.confirmPasswordText = confirmPasswordText;
    this.confirmPasswordVisibility = confirmPasswordVisibility;
    this.newPasswordInputLayout = newPasswordInputLayout;
    this.newPasswordText = newPasswordText;
    this.newPasswordVisibility = newPasswordVisibility;
    this.oldPasswordInputLayout = oldPasswordInputLayout;
    this.oldPasswordText = oldPasswordText;
    this.oldPasswordVisibility = oldPasswordVisibility;
  }

  /**
   * Implemented by the concrete subclass. getPresenter reads mPresenter, so an implementation must
   * store the value there for the getter to see it.
   */
  public abstract void setPresenter(@Nullable ChangePasswordPresenter presenter);

  @Nullable
  public ChangePasswordPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ViewChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false returns it detached, with root only supplying
    // layout params.
    return ViewDataBinding.<ViewChangePasswordBinding>inflateInternal(inflater, R.layout.view_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent at all, so the root view is inflated without layout params from a container.
    return ViewDataBinding.<ViewChangePasswordBinding>inflateInternal(inflater, R.layout.view_change_password, null, false, component);
  }

  public static ViewChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding builds over the view, and the result is
    // cast to this type.
    return (ViewChangePasswordBinding)bind(component, view, R.layout.view_change_password);
  }
}
