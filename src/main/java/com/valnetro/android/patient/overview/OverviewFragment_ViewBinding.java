/*
 * Binds an OverviewFragment to its layout with ButterKnife. The constructor fills the fragment's
 * list, header and progressLayout fields from source. It also makes the back view call onBack()
 * through a debounced click listener. unbind() reverses this once, nulling those fields and
 * removing the listener; calling it again throws IllegalStateException.
 */
package com.valnetro.android.patient.overview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.valnetro.android.patient.R;

public final class OverviewFragment_ViewBinding implements Unbinder {
  private OverviewFragment target;

  private View backView;

  public OverviewFragment_ViewBinding(final OverviewFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the list id is absent from source or its view is not an EpoxyRecyclerView.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", EpoxyRecyclerView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.progressLayout = Utils.findRequiredView(source, R.id.progress_layout, "field 'progressLayout'");
    view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    OverviewFragment target = this.target;
    // A null target means the bindings were already cleared; without this check, backView below
    // would be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.header = null;
    target.progressLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
