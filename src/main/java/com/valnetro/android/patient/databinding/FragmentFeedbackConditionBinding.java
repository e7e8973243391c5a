/*
 * Declares the typed view handle for the feedback condition page: a title and a radio group with
 * four condition options, exposed as public fields. It has no bindable variables, so it only
 * locates views. Static factories inflate the condition layout or bind a view already inflated
 * from it.
 */
package com.valnetro.android.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnetro.android.patient.R;

public abstract class FragmentFeedbackConditionBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton conditionMovementRestrictionsRadioButton;

  @NonNull
  public final RadioButton conditionOkRadioButton;

  @NonNull
  public final RadioButton conditionOutOfEnergyRadioButton;

  @NonNull
  public final RadioButton conditionPainRadioButton;

  /**
   * Groups the four radio buttons above; this binding keeps no selection of its own, so the
   * checked option is read from the group or the buttons.
   */
  @NonNull
  public final RadioGroup conditionRadioGroup;

  @NonNull
  public final TextView title;

  /**
   * Arguments are matched by position, so the subclass must pass each view in exactly this order.
   */
  protected FragmentFeedbackConditionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton conditionMovementRestrictionsRadioButton,
      RadioButton conditionOkRadioButton, RadioButton conditionOutOfEnergyRadioButton,
      RadioButton conditionPainRadioButton, RadioGroup conditionRadioGroup, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conditionMovementRestrictionsRadioButton = conditionMovementRestrictionsRadioButton;
    this.conditionOkRadioButton = conditionOkRadioButton;
    this.conditionOutOfEnergyRadioButton = conditionOutOfEnergyRadioButton;
    this.conditionPainRadioButton = conditionPainRadioButton;
    this.conditionRadioGroup = conditionRadioGroup;
    this.title = title;
  }

  @NonNull
  public static FragmentFeedbackConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; root may be null when not attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates the feedback condition layout and types the result as this class.
    return ViewDataBinding.<FragmentFeedbackConditionBinding>inflateInternal(inflater, R.layout.fragment_feedback_condition, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view detached, with no parent layout params applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedbackConditionBinding>inflateInternal(inflater, R.layout.fragment_feedback_condition, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentFeedbackConditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedbackConditionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from the feedback condition layout.
    return (FragmentFeedbackConditionBinding)bind(component, view, R.layout.fragment_feedback_condition);
  }
}
