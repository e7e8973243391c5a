/*
 * Wires a FeedbackRateExercise to its inflated layout. The constructor looks up the exercise name
 * text view and four clickable views under source. It stores the text view on the target and
 * attaches debounced click listeners that forward to onBack, onBad, onOk and onGood. unbind
 * reverses this once: it clears the target's field, detaches each listener and drops every held
 * view, so the target and its views are no longer referenced here.
 */
package com.valnetro.android.patient.feedback;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnetro.android.patient.R;

public final class FeedbackRateExercise_ViewBinding implements Unbinder {
  private FeedbackRateExercise target;

  /**
   * Each of these views is kept only so unbind can detach its listener later.
   */
  private View view7f0900d0;

  private View view7f0900c5;

  private View view7f0900b0;

  private View view7f0900ab;

  public FeedbackRateExercise_ViewBinding(final FeedbackRateExercise target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has another type, so a mismatched
    // layout fails at bind time. The quoted description only appears in that error message.
    target.name = Utils.findRequiredViewAsType(source, R.id.exercise_name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
    view7f0900d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.bad, "method 'onBad'");
    view7f0900c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBad();
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "method 'onOk'");
    view7f0900ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOk();
      }
    });
    view = Utils.findRequiredView(source, R.id.good, "method 'onGood'");
    view7f0900b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGood();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackRateExercise target = this.target;
    // A second unbind call fails here, because the first call sets target to null before clearing
    // anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;

    view7f0900d0.setOnClickListener(null);
    view7f0900d0 = null;
    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
    view7f0900ab.setOnClickListener(null);
    view7f0900ab = null;
    view7f0900b0.setOnClickListener(null);
    view7f0900b0 = null;
  }
}
