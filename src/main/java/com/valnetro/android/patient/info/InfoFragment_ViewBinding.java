/*
 * Binds an InfoFragment to its layout. The constructor stores the header and body text views on
 * the fragment and sends debounced clicks on the back view to onBack. unbind may run only once; it
 * nulls both fields, detaches the listener and drops the held view.
 */
package com.valnetro.android.patient.info;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnetro.android.patient.R;

public final class InfoFragment_ViewBinding implements Unbinder {
  private InfoFragment target;

  private View view7f0900d0;

  public InfoFragment_ViewBinding(final InfoFragment target, View source) {
    this.target = target;

    View view;
    target.headerText = Utils.findRequiredViewAsType(source, R.id.header, "field 'headerText'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
    view7f0900d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    InfoFragment target = this.target;
    // Because the first call clears target, any repeat call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerText = null;
    target.text = null;

    view7f0900d0.setOnClickListener(null);
    view7f0900d0 = null;
  }
}
