/*
 * Binds a FeedbackCommentFragment to its layout. The comment EditText and the exercise-name
 * TextView go into fragment fields, and the back and save views forward debounced clicks to onBack
 * and onSave. unbind sets those fields to null, detaches both click listeners and throws
 * IllegalStateException if called a second time.
 */
package com.valnetro.android.patient.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnetro.android.patient.R;

public final class FeedbackCommentFragment_ViewBinding implements Unbinder {
  private FeedbackCommentFragment target;

  private View backView;

  private View saveView;

  public FeedbackCommentFragment_ViewBinding(final FeedbackCommentFragment target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has another type, so the layout must
    // contain comment and exercise_name.
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.exercise_name, "field 'name'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onSave'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSave();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comment = null;
    target.name = null;

    // Each listener holds the fragment it captured at construction and would keep calling into it
    // after unbind if left attached.
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
