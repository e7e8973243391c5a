/*
 * Binds the execution fragment's player, camera, mirror layout, root layout and recording badge
 * views from an inflated layout, and clears them again. The constructor looks up each view by id
 * and casts it, and it fails if a view is missing or has the wrong type. unbind nulls the same
 * five fields and works only once.
 */
package com.valnetro.android.patient.exerciseexecution;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnetro.android.patient.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.otaliastudios.cameraview.CameraView;

public final class ExerciseExecutionFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until the first unbind; null afterwards marks the bindings as cleared.
   */
  private ExerciseExecutionFragment target;

  public ExerciseExecutionFragment_ViewBinding(ExerciseExecutionFragment target, View source) {
    this.target = target;

    target.playerView = Utils.findRequiredViewAsType(source, R.id.video, "field 'playerView'", PlayerView.class);
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.mirror, "field 'cameraView'", CameraView.class);
    target.mirrorLayout = Utils.findRequiredViewAsType(source, R.id.mirror_layout, "field 'mirrorLayout'", ConstraintLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootLayout'", LinearLayout.class);
    target.recordingBadge = Utils.findRequiredViewAsType(source, R.id.recording_badge, "field 'recordingBadge'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExerciseExecutionFragment target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment holds no references to the bound views.
    target.playerView = null;
    target.cameraView = null;
    target.mirrorLayout = null;
    target.rootLayout = null;
    target.recordingBadge = null;
  }
}
