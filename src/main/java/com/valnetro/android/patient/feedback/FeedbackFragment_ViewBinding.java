/*
 * Binds a FeedbackFragment to its layout. The EpoxyRecyclerView list and the save Button go into
 * fragment fields, and debounced clicks on save and cancel are routed to save() and cancel().
 * unbind reverses this and throws if the binding was already cleared.
 */
package com.valnetro.android.patient.feedback;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.valnetro.android.patient.R;

public final class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  private View saveView;

  private View cancelView;

  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", EpoxyRecyclerView.class);
    View view;
    // The save view is looked up once and serves both as the saveButton field, after a checked
    // cast to Button, and as the click source.
    view = Utils.findRequiredView(source, R.id.save, "field 'saveButton' and method 'save'");
    target.saveButton = Utils.castView(view, R.id.save, "field 'saveButton'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
    // The cancel id comes from the R class in com.valnetro.android.patient.fp rather than this
    // package's R, and the lookup throws if the layout lacks it.
    view = Utils.findRequiredView(source, com.valnetro.android.patient.fp.R.id.cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.saveButton = null;

    saveView.setOnClickListener(null);
    saveView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
