/*
 * Holds references to the five bar views of the level_bars layout and offers static inflate and
 * bind methods that build an instance from a LayoutInflater or from an inflated view. No bindable
 * variable is declared, so the binding only exposes views.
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

public abstract class LevelBarsBinding extends ViewDataBinding {
  @NonNull
  public final View bar1;

  @NonNull
  public final View bar2;

  @NonNull
  public final View bar3;

  @NonNull
  public final View bar4;

  @NonNull
  public final View bar5;

  /**
   * Called by the concrete binding with the five bar views in slot order 1 to 5; _localFieldCount
   * is passed on unchanged.
   */
  protected LevelBarsBinding(Object _bindingComponent, View _root, int _localFieldCount, View bar1,
      View bar2, View bar3, View bar4, View bar5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar1 = bar1;
    this.bar2 = bar2;
    this.bar3 = bar3;
    this.bar4 = bar4;
    this.bar5 = bar5;
  }

  @NonNull
  public static LevelBarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LevelBarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LevelBarsBinding>inflateInternal(inflater, R.layout.level_bars, root, attachToRoot, component);
  }

  @NonNull
  public static LevelBarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LevelBarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<LevelBarsBinding>inflateInternal(inflater, R.layout.level_bars, null, false, component);
  }

  @NonNull
  public static LevelBarsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LevelBarsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a layout inflated from level_bars.
    return (LevelBarsBinding)bind(component, view, R.layout.level_bars);
  }
}
