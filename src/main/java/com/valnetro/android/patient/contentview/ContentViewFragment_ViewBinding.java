/*
 * Binds views from an inflated layout into a ContentViewFragment and wires the toolbar navigation
 * button to the fragment's onBack with debounced clicks. unbind reverses this by clearing the
 * fragment's fields and the click listener.
 */
package com.valnetro.android.patient.contentview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.valnetro.android.patient.R;

public final class ContentViewFragment_ViewBinding implements Unbinder {
  private ContentViewFragment target;

  private View backView;

  public ContentViewFragment_ViewBinding(final ContentViewFragment target, View source) {
    this.target = target;

    View view;
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", EpoxyRecyclerView.class);
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // The button is kept in backView only so unbind can detach its listener; the fragment gets no
    // field for it.
    view = Utils.findRequiredView(source, R.id.toolbar_navigation_button, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    ContentViewFragment target = this.target;
    // Only one unbind is allowed: the first sets target to null, so a second throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.toolbar = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
