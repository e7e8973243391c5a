/*
 * Abstract base for the equipment layout binding: it holds the single name text view and gives
 * static entry points to inflate the layout or bind a view that is already inflated. The inflate
 * overloads without a component, and the one-argument bind, fill in the default
 * DataBindingComponent. They then forward to the overloads that take the component as Object.
 * Those pass the layout id to ViewDataBinding, which returns the concrete binding for that layout.
 */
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
 * Base class for the view_equipment layout, whose root is the equipment name text.
 */
public abstract class ViewEquipmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView equipmentNameText;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The text view is stored
   * once here, and because the field is final it is never replaced.
   */
  protected ViewEquipmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView equipmentNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.equipmentNameText = equipmentNameText;
  }

  @NonNull
  public static ViewEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on each call, so a component set later is picked up by
    // later inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_equipment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it; a null root gives no parent parameters at all.
    return ViewDataBinding.<ViewEquipmentBinding>inflateInternal(inflater, R.layout.view_equipment, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_equipment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view stays detached and has no parent layout parameters
    // until the caller adds it somewhere.
    return ViewDataBinding.<ViewEquipmentBinding>inflateInternal(inflater, R.layout.view_equipment, null, false, component);
  }

  public static ViewEquipmentBinding bind(@NonNull View view) {
    // The default component is passed here in the same way as for inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewEquipmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from view_equipment, because the binding is chosen by that layout id
    // before the cast.
    return (ViewEquipmentBinding)bind(component, view, R.layout.view_equipment);
  }
}
