/*
 * Holds typed references to the three views of the feedback contact layout and offers static
 * factories that either inflate that layout or attach to an already inflated view. Every factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_feedback_contact, and the concrete subclass created there fills the final view
 * fields in its constructor.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The view fields are final and assigned once in the constructor, so callers may keep them for the
 * lifetime of the binding.
 */
public abstract class FragmentFeedbackContactBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText messageEditText;

  @NonNull
  public final TextInputLayout messageInputLayout;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
   * already located in the inflated tree and are stored as given.
   */
  protected FragmentFeedbackContactBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText messageEditText, TextInputLayout messageInputLayout,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageEditText = messageEditText;
    this.messageInputLayout = messageInputLayout;
    this.title = title;
  }

  @NonNull
  public static FragmentFeedbackContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedbackContactBinding>inflateInternal(inflater, R.layout.fragment_feedback_contact, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root gets no layout params from a
    // container and the caller must add it to a hierarchy itself.
    return ViewDataBinding.<FragmentFeedbackContactBinding>inflateInternal(inflater, R.layout.fragment_feedback_contact, null, false, component);
  }

  public static FragmentFeedbackContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedbackContactBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding made for fragment_feedback_contact being a subclass of this
    // type.
    return (FragmentFeedbackContactBinding)bind(component, view, R.layout.fragment_feedback_contact);
  }
}
