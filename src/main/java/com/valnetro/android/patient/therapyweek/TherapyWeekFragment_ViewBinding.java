/*
 * Connects a therapy-week fragment to its layout. It fills the fragment's three count texts, its
 * progress view and its pull-to-refresh layout, and routes clicks on four containers to the
 * fragment's handlers. The clickable views are kept in fields so that unbind can remove their
 * listeners as well as clear the fragment's fields. Bind once per view and unbind once, because a
 * second unbind throws.
 */
package com.valnetro.android.patient.therapyweek;

import android.view.View;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valnetro.android.patient.R;

public final class TherapyWeekFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  private TherapyWeekFragment target;

  /**
   * Kept only so that unbind can detach this view's click listener.
   */
  private View exerciseContainerView;

  private View knowledgeContainerView;

  private View wellbeingContainerView;

  private View stepsCardView;

  public TherapyWeekFragment_ViewBinding(final TherapyWeekFragment target, View source) {
    this.target = target;

    View view;
    target.exerciseCountText = Utils.findRequiredViewAsType(source, R.id.exercise_count_text, "field 'exerciseCountText'", TextView.class);
    target.knowledgeCountText = Utils.findRequiredViewAsType(source, R.id.knowledge_count_text, "field 'knowledgeCountText'", TextView.class);
    target.relaxingCountText = Utils.findRequiredViewAsType(source, R.id.relaxing_count_text, "field 'relaxingCountText'", TextView.class);
    // Bound as a plain View, so a view of any type under that id is accepted.
    target.progress = Utils.findRequiredView(source, R.id.loading_circular_progress, "field 'progress'");
    // This id comes from a different package's R class than the other lookups.
    target.pullToRefresh = Utils.findRequiredViewAsType(source, com.valnetro.android.patient.fp.R.id.refresh, "field 'pullToRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.exercise_container, "method 'onExerciseClick'");
    exerciseContainerView = view;
    // Debouncing drops a repeat click that arrives before the listener re-enables itself, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExerciseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.knowledge_container, "method 'onKnowledgeClick'");
    knowledgeContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKnowledgeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.wellbeing_container, "method 'onWellbeingClick'");
    wellbeingContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWellbeingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.steps_card, "method 'onStepsCardClick'");
    stepsCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStepsCardClick();
      }
    });
  }

  @Override
  public void unbind() {
    TherapyWeekFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exerciseCountText = null;
    target.knowledgeCountText = null;
    target.relaxingCountText = null;
    target.progress = null;
    target.pullToRefresh = null;

    // Listeners are removed before the fields are cleared, because each listener still holds the
    // fragment.
    exerciseContainerView.setOnClickListener(null);
    exerciseContainerView = null;
    knowledgeContainerView.setOnClickListener(null);
    knowledgeContainerView = null;
    wellbeingContainerView.setOnClickListener(null);
    wellbeingContainerView = null;
    stepsCardView.setOnClickListener(null);
    stepsCardView = null;
  }
}
