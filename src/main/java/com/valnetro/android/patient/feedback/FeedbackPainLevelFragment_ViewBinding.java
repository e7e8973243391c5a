/*
 * Binds a FeedbackPainLevelFragment to its layout. Six views, a SeekBar, a PainSeekBar and four
 * TextViews, go into fragment fields, and the back and save views forward debounced clicks to
 * onBack and onSavePressed. unbind sets the six fields to null and then detaches and drops both
 * click listeners. A second call to unbind throws IllegalStateException.
 */
package com.valnetro.android.patient.feedback;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnetro.android.patient.R;

public final class FeedbackPainLevelFragment_ViewBinding implements Unbinder {
  private FeedbackPainLevelFragment target;

  private View backView;

  private View saveView;

  public FeedbackPainLevelFragment_ViewBinding(final FeedbackPainLevelFragment target,
      View source) {
    this.target = target;

    // The lowercase seekbar id fills the seekBar field, and the separate bar id must hold a
    // PainSeekBar; a wrong class at either id fails here, with the quoted member name in the
    // error.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", SeekBar.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", PainSeekBar.class);
    target.explanationText = Utils.findRequiredViewAsType(source, R.id.explanation, "field 'explanationText'", TextView.class);
    target.painHeader = Utils.findRequiredViewAsType(source, R.id.painHeader, "field 'painHeader'", TextView.class);
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
    target.exerciseName = Utils.findRequiredViewAsType(source, R.id.exercise_name, "field 'exerciseName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    // The listener captures target, so it keeps calling onSavePressed on this fragment until
    // unbind removes it.
    view = Utils.findRequiredView(source, R.id.save, "method 'onSavePressed'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSavePressed();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackPainLevelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekBar = null;
    target.bar = null;
    target.explanationText = null;
    target.painHeader = null;
    target.index = null;
    target.exerciseName = null;

    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
