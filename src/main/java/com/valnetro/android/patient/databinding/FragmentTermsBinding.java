/*
 * Exposes the terms layout's consent CheckBox, description TextView and WebView, plus a bindable
 * TermsPresenter that a subclass stores and uses from its binding code. Static inflate and bind
 * factories tied to R.layout.fragment_terms create that subclass. The presenter is set afterwards
 * through setPresenter, and getPresenter returns whatever was last stored, or null before any
 * call.
 */
package com.valnetro.android.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnetro.android.patient.R;
import com.valnetro.android.patient.terms.TermsPresenter;

public abstract class FragmentTermsBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final TextView briefDescriptionText;

  @NonNull
  public final WebView webView;

  /**
   * Protected so the subclass can write it in setPresenter and read it when the CheckBox fires;
   * null until a presenter is set.
   */
  @Bindable
  protected TermsPresenter mPresenter;

  protected FragmentTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreeCheckBox, TextView briefDescriptionText, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheckBox = agreeCheckBox;
    this.briefDescriptionText = briefDescriptionText;
    this.webView = webView;
  }

  /**
   * Abstract so the implementation can mark the binding dirty and notify observers as well as
   * storing the value.
   */
  public abstract void setPresenter(@Nullable TermsPresenter presenter);

  @Nullable
  public TermsPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<FragmentTermsBinding>inflateInternal(inflater, R.layout.fragment_terms, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentTermsBinding>inflateInternal(inflater, R.layout.fragment_terms, null, false, component);
  }

  public static FragmentTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTermsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding made for fragment_terms being a subclass of this type.
    return (FragmentTermsBinding)bind(component, view, R.layout.fragment_terms);
  }
}
