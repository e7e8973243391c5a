/*
 * Exposes the fourteen views of the session feedback layout: a title, a spacer view, and four
 * sentiment choices, each represented by a RelativeLayout, a CheckBox and a TextView. Static
 * inflate and bind factories, all tied to R.layout.fragment_feedback_session, yield a concrete
 * subclass whose constructor fills these final fields once. The factory overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated ones.
 */
package com.valnetro.android.patient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnetro.android.patient.R;

/**
 * Fields keep the view types of the layout, so CheckBox and TextView methods can be used on them
 * without casts.
 */
public abstract class FragmentFeedbackSessionBinding extends ViewDataBinding {
  /**
   * Typed as a plain View; the binding exposes it only as an element with an id.
   */
  @NonNull
  public final View dummyCenterView;

  /**
   * The four sentiment groups share one naming scheme: the bare name is the RelativeLayout, and
   * the CheckBox and Text suffixes mark the other two views of the same choice.
   */
  @NonNull
  public final RelativeLayout sentimentDissatisfied;

  @NonNull
  public final CheckBox sentimentDissatisfiedCheckBox;

  @NonNull
  public final TextView sentimentDissatisfiedText;

  @NonNull
  public final RelativeLayout sentimentSatisfied;

  @NonNull
  public final CheckBox sentimentSatisfiedCheckBox;

  @NonNull
  public final TextView sentimentSatisfiedText;

  @NonNull
  public final RelativeLayout sentimentVeryDissatisfied;

  @NonNull
  public final CheckBox sentimentVeryDissatisfiedCheckBox;

  @NonNull
  public final TextView sentimentVeryDissatisfiedText;

  @NonNull
  public final RelativeLayout sentimentVerySatisfied;

  @NonNull
  public final CheckBox sentimentVerySatisfiedCheckBox;

  @NonNull
  public final TextView sentimentVerySatisfiedText;

  @NonNull
  public final TextView title;

  /**
   * Parameters are in alphabetical order of field name, not layout order; a subclass must pass
   * each view in the matching position, because four CheckBoxes and five TextViews share types and
   * a swap would still compile.
   */
  protected FragmentFeedbackSessionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dummyCenterView, RelativeLayout sentimentDissatisfied,
      CheckBox sentimentDissatisfiedCheckBox, TextView sentimentDissatisfiedText,
      RelativeLayout sentimentSatisfied, CheckBox sentimentSatisfiedCheckBox,
      TextView sentimentSatisfiedText, RelativeLayout sentimentVeryDissatisfied,
      CheckBox sentimentVeryDissatisfiedCheckBox, TextView sentimentVeryDissatisfiedText,
      RelativeLayout sentimentVerySatisfied, CheckBox sentimentVerySatisfiedCheckBox,
      TextView sentimentVerySatisfiedText, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dummyCenterView = dummyCenterView;
    this.sentimentDissatisfied = sentimentDissatisfied;
    this.sentimentDissatisfiedCheckBox = sentimentDissatisfiedCheckBox;
    this.sentimentDissatisfiedText = sentimentDissatisfiedText;
    this.sentimentSatisfied = sentimentSatisfied;
    this.sentimentSatisfiedCheckBox = sentimentSatisfiedCheckBox;
    this.sentimentSatisfiedText = sentimentSatisfiedText;
    this.sentimentVeryDissatisfied = sentimentVeryDissatisfied;
    this.sentimentVeryDissatisfiedCheckBox = sentimentVeryDissatisfiedCheckBox;
    this.sentimentVeryDissatisfiedText = sentimentVeryDissatisfiedText;
    this.sentimentVerySatisfied = sentimentVerySatisfied;
    this.sentimentVerySatisfiedCheckBox = sentimentVerySatisfiedCheckBox;
    this.sentimentVerySatisfiedText = sentimentVerySatisfiedText;
    this.title = title;
  }

  @NonNull
  public static FragmentFeedbackSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout params but the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentFeedbackSessionBinding>inflateInternal(inflater, R.layout.fragment_feedback_session, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedbackSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentFeedbackSessionBinding>inflateInternal(inflater, R.layout.fragment_feedback_session, null, false, component);
  }

  public static FragmentFeedbackSessionBinding bind(@NonNull View view) {
    // Binds to a view that already holds this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedbackSessionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding created for fragment_feedback_session being a subclass of
    // this type.
    return (FragmentFeedbackSessionBinding)bind(component, view, R.layout.fragment_feedback_session);
  }
}
