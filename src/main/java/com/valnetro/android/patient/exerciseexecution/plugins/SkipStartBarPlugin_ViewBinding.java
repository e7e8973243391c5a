/*
 * Binds the start and skip buttons of the skip/start bar and routes their clicks to onStartClick
 * and onSkipClick on the plugin. The constructor looks up each button, stores it on the plugin,
 * keeps the raw view and attaches a debouncing click listener. unbind clears the plugin's fields,
 * removes both listeners and works only once.
 */
package com.valnetro.android.patient.exerciseexecution.plugins;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnetro.android.patient.R;

public final class SkipStartBarPlugin_ViewBinding implements Unbinder {
  private SkipStartBarPlugin target;

  /**
   * Kept so unbind can remove the listener from the same view instance that received it.
   */
  private View startButtonView;

  private View skipButtonView;

  public SkipStartBarPlugin_ViewBinding(final SkipStartBarPlugin target, View source) {
    this.target = target;

    View view;
    // The view is found once and used for both the field cast and the listener, so both point at
    // the same button.
    view = Utils.findRequiredView(source, R.id.start_button, "field 'startButton' and method 'onStartClick'");
    target.startButton = Utils.castView(view, R.id.start_button, "field 'startButton'", Button.class);
    startButtonView = view;
    // The debouncing listener lets a burst of rapid taps trigger onStartClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onStartClick();
      }
    });
    // Same pattern for the skip button, sending its clicks to onSkipClick.
    view = Utils.findRequiredView(source, R.id.skip_button, "field 'skipExercise' and method 'onSkipClick'");
    target.skipExercise = Utils.castView(view, R.id.skip_button, "field 'skipExercise'", Button.class);
    skipButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSkipClick();
      }
    });
  }

  @Override
  public void unbind() {
    SkipStartBarPlugin target = this.target;
    // A repeated unbind throws here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startButton = null;
    target.skipExercise = null;

    // Removing the listeners means the buttons no longer call into the plugin after unbinding.
    startButtonView.setOnClickListener(null);
    startButtonView = null;
    skipButtonView.setOnClickListener(null);
    skipButtonView = null;
  }
}
