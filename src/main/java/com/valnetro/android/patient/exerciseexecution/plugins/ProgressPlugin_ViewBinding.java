/*
 * Binds the progress plugin's text labels, circular progress view and segmented total-progress
 * view from a source view, and clears them again. The constructor looks up and casts each view by
 * id and fails on the first one that is missing or of the wrong type. unbind nulls the same five
 * fields and works only once.
 */
package com.valnetro.android.patient.exerciseexecution.plugins;

import android.view.View;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnetro.android.patient.R;
import com.valnetro.android.patient.view.component.SegmentialProgress;

public final class ProgressPlugin_ViewBinding implements Unbinder {
  /**
   * Set until the first unbind; null afterwards marks the bindings as cleared.
   */
  private ProgressPlugin target;

  public ProgressPlugin_ViewBinding(ProgressPlugin target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is not found under source or
    // the view has another type.
    target.mainProgressText = Utils.findRequiredViewAsType(source, R.id.mainProgressText, "field 'mainProgressText'", TextView.class);
    target.mainProgress = Utils.findRequiredViewAsType(source, R.id.mainProgress, "field 'mainProgress'", CircleProgressView.class);
    target.totalProgress = Utils.findRequiredViewAsType(source, R.id.totalProgress, "field 'totalProgress'", SegmentialProgress.class);
    target.setsLabel = Utils.findRequiredViewAsType(source, R.id.setsLabel, "field 'setsLabel'", TextView.class);
    target.executionType = Utils.findRequiredViewAsType(source, R.id.execution_type, "field 'executionType'", TextView.class);
  }

  @Override
  public void unbind() {
    ProgressPlugin target = this.target;
    // Rejects a repeated unbind instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainProgressText = null;
    target.mainProgress = null;
    target.totalProgress = null;
    target.setsLabel = null;
    target.executionType = null;
  }
}
