/*
 * Exposes the email login title layout's logo image and its two text views, along with the ways to
 * obtain them. inflate creates the views from view_email_login_title, while bind wraps views that
 * are already inflated. The binding declares no variables, so it holds views only. Each overload
 * without a component forwards with DataBindingUtil.getDefaultComponent().
 */
package com.valnetro.android.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnetro.android.patient.R;

/**
 * Abstract; a layout-specific subclass does the view lookup and passes the views to the
 * constructor.
 */
public abstract class ViewEmailLoginTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView companyLogo;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount goes to ViewDataBinding, and the three views are stored as given.
   */
  protected ViewEmailLoginTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView companyLogo, TextView message, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyLogo = companyLogo;
    this.message = message;
    this.title = title;
  }

  @NonNull
  public static ViewEmailLoginTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_email_login_title, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewEmailLoginTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ViewEmailLoginTitleBinding>inflateInternal(inflater, R.layout.view_email_login_title, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEmailLoginTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_email_login_title, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewEmailLoginTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is neither attached nor given a parent's layout params.
    return ViewDataBinding.<ViewEmailLoginTitleBinding>inflateInternal(inflater, R.layout.view_email_login_title, null, false, component);
  }

  public static ViewEmailLoginTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewEmailLoginTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a view_email_login_title layout.
    return (ViewEmailLoginTitleBinding)bind(component, view, R.layout.view_email_login_title);
  }
}
