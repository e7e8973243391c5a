package com.valnetro.android.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnetro.android.patient.R;

/**
 * Base class for the view_date layout, with three views and no variables. The Impl class fills the
 * fields.
 */
public abstract class ViewDateBinding extends ViewDataBinding {
  @NonNull
  public final View center;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dayOfWeek;

  protected ViewDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View center, TextView date, TextView dayOfWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.center = center;
    this.date = date;
    this.dayOfWeek = dayOfWeek;
  }

  @NonNull
  public static ViewDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil. The result is null-safe
    // only as far as inflateInternal guarantees.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_date, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates the binding with layout view_date. The caller decides whether to attach it to root.
    return ViewDataBinding.<ViewDateBinding>inflateInternal(inflater, R.layout.view_date, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_date, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params from the root XML are not resolved against a container.
    return ViewDataBinding.<ViewDateBinding>inflateInternal(inflater, R.layout.view_date, null, false, component);
  }

  public static ViewDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from view_date.
    return (ViewDateBinding)bind(component, view, R.layout.view_date);
  }
}
