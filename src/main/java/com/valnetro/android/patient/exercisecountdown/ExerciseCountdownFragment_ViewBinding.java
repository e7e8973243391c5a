/*
 * Binds three views of the countdown layout to the fragment's fields on construction and clears
 * them again in unbind.
 */
package com.valnetro.android.patient.exercisecountdown;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnetro.android.patient.R;

public final class ExerciseCountdownFragment_ViewBinding implements Unbinder {
  private ExerciseCountdownFragment target;

  public ExerciseCountdownFragment_ViewBinding(ExerciseCountdownFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is not found under source or the
    // view is not of the requested class; the fields must be non-private for these assignments.
    target.countDownText = Utils.findRequiredViewAsType(source, R.id.count_down_text, "field 'countDownText'", TextView.class);
    target.getReadyText = Utils.findRequiredViewAsType(source, R.id.get_ready_text, "field 'getReadyText'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExerciseCountdownFragment target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countDownText = null;
    target.getReadyText = null;
    target.background = null;
  }
}
