/*
 * Holds typed references to the seven named views of the health-check dialog layout: a question
 * and a notice, each an image with text, plus three buttons. All inflate and bind overloads route
 * to ViewDataBinding's inflateInternal or bind with R.layout.fragment_dialog_patient_health_check.
 * They use DataBindingUtil's default component when none is passed. Nothing in the layout is bound
 * from data, so callers read and change these views directly through the fields.
 */
package com.valnetro.android.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnetro.android.patient.R;

/**
 * Binding for the health-check dialog: the question and the notice, each with image and text, and
 * the yes, no and understand buttons. It has no variables.
 */
public abstract class FragmentDialogPatientHealthCheckBinding extends ViewDataBinding {
  /**
   * The fields are in alphabetical order, which is also the constructor's parameter order; the
   * Impl fills each one from its own id slot, so slot order and field order differ.
   */
  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final TextView infoMessageText;

  @NonNull
  public final Button noButton;

  @NonNull
  public final ImageView noticeImage;

  @NonNull
  public final TextView noticeMessageText;

  @NonNull
  public final Button understandButton;

  @NonNull
  public final Button yesButton;

  /**
   * Arguments must come in field order; swapping two of the same type, such as the three Buttons,
   * would compile and bind the wrong views.
   */
  protected FragmentDialogPatientHealthCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView infoImage,
      TextView infoMessageText,
      Button noButton,
      ImageView noticeImage,
      TextView noticeMessageText,
      Button understandButton,
      Button yesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoImage = infoImage;
    this.infoMessageText = infoMessageText;
    this.noButton = noButton;
    this.noticeImage = noticeImage;
    this.noticeMessageText = noticeMessageText;
    this.understandButton = understandButton;
    this.yesButton = yesButton;
  }

  @NonNull
  public static FragmentDialogPatientHealthCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false the dialog's root is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_patient_health_check, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDialogPatientHealthCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null component must be a DataBindingComponent, since it arrives as a plain Object.
    return ViewDataBinding.<FragmentDialogPatientHealthCheckBinding>inflateInternal(inflater, R.layout.fragment_dialog_patient_health_check, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogPatientHealthCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToRoot false, with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_patient_health_check, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDialogPatientHealthCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout parameters from the root element are not applied until the view is
    // added somewhere.
    return ViewDataBinding.<FragmentDialogPatientHealthCheckBinding>inflateInternal(inflater, R.layout.fragment_dialog_patient_health_check, null, false, component);
  }

  public static FragmentDialogPatientHealthCheckBinding bind(@NonNull View view) {
    // Wraps a view already inflated from the dialog layout, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentDialogPatientHealthCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails for a view not inflated from fragment_dialog_patient_health_check.
    return (FragmentDialogPatientHealthCheckBinding)bind(component, view, R.layout.fragment_dialog_patient_health_check);
  }
}
