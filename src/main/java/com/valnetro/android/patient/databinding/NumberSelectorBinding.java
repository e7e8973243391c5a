/*
 * Exposes the views of the number_selector layout as typed fields: ten NumberCircleView fields
 * named one through ten and nine ImageView fields line1 to line9. The layout declares no
 * variables, so the class holds only view references. Every static inflate and bind method ends in
 * ViewDataBinding with R.layout.number_selector, and a concrete subclass fills each field through
 * the protected constructor.
 */
package com.valnetro.android.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnetro.android.patient.R;
import com.valnetro.android.patient.view.component.NumberCircleView;

/**
 * Callers receive an instance of a concrete subclass from inflate or bind; this type declares only
 * the view fields and the factory methods.
 */
public abstract class NumberSelectorBinding extends ViewDataBinding {
  @NonNull
  public final NumberCircleView eight;

  @NonNull
  public final NumberCircleView five;

  @NonNull
  public final NumberCircleView four;

  @NonNull
  public final ImageView line1;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final ImageView line3;

  @NonNull
  public final ImageView line4;

  @NonNull
  public final ImageView line5;

  @NonNull
  public final ImageView line6;

  @NonNull
  public final ImageView line7;

  @NonNull
  public final ImageView line8;

  @NonNull
  public final ImageView line9;

  @NonNull
  public final NumberCircleView nine;

  @NonNull
  public final NumberCircleView one;

  @NonNull
  public final NumberCircleView seven;

  @NonNull
  public final NumberCircleView six;

  @NonNull
  public final NumberCircleView ten;

  @NonNull
  public final NumberCircleView three;

  @NonNull
  public final NumberCircleView two;

  /**
   * Arguments are positional, in alphabetical order of field name. Ten share the NumberCircleView
   * type and nine share ImageView, so swapping two still compiles but gives a field the wrong
   * view. _localFieldCount is passed straight to ViewDataBinding.
   */
  protected NumberSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NumberCircleView eight, NumberCircleView five, NumberCircleView four, ImageView line1,
      ImageView line2, ImageView line3, ImageView line4, ImageView line5, ImageView line6,
      ImageView line7, ImageView line8, ImageView line9, NumberCircleView nine,
      NumberCircleView one, NumberCircleView seven, NumberCircleView six, NumberCircleView ten,
      NumberCircleView three, NumberCircleView two) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eight = eight;
    this.five = five;
    this.four = four;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.line9 = line9;
    this.nine = nine;
    this.one = one;
    this.seven = seven;
    this.six = six;
    this.ten = ten;
    this.three = three;
    this.two = two;
  }

  @NonNull
  public static NumberSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), so the app-wide default component is
    // used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NumberSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout params and the returned binding's root stays detached.
    return ViewDataBinding.<NumberSelectorBinding>inflateInternal(inflater, R.layout.number_selector, root, attachToRoot, component);
  }

  @NonNull
  public static NumberSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, routed through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NumberSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach mean the tree is inflated standalone, so its root view's layout
    // attributes have no parent to resolve against until it is added somewhere.
    return ViewDataBinding.<NumberSelectorBinding>inflateInternal(inflater, R.layout.number_selector, null, false, component);
  }

  public static NumberSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NumberSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build over the existing view, and the
    // result is cast back to this type.
    return (NumberSelectorBinding)bind(component, view, R.layout.number_selector);
  }
}
