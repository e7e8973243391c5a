/*
 * Connects the close button of the execution activity and undoes that on unbind. The constructor
 * finds the view in the given source, keeps it, and installs a debouncing click listener that
 * calls the activity's onClose. unbind must run exactly once, after which the listener and both
 * references are dropped.
 */
package com.valnetro.android.patient.exerciseexec;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnetro.android.patient.R;

/**
 * Binds the close button of the execution header to onClose, which asks before leaving the
 * training.
 */
public final class ExerciseExecutionActivity_ViewBinding implements Unbinder {
  private ExerciseExecutionActivity target;

  /**
   * The view is kept so that unbind can remove its listener later.
   */
  private View viewCloseExercise;

  @UiThread
  public ExerciseExecutionActivity_ViewBinding(ExerciseExecutionActivity target) {
    // The window's decor view is used as the source, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExerciseExecutionActivity_ViewBinding(final ExerciseExecutionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source; the text names the
    // target method in that error.
    view = Utils.findRequiredView(source, R.id.close_exercise, "method 'onClose'");
    viewCloseExercise = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call onClose
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the anonymous class, which holds a reference to the activity.
    viewCloseExercise.setOnClickListener(null);
    viewCloseExercise = null;
  }
}
