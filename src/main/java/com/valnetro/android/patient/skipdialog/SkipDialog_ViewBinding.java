/*
 * Binds a SkipDialog to its layout with Butter Knife. The constructor looks up the header and
 * subheader text views and the skip button, stores them on the dialog, and wires the skip, close
 * and cancel views to onSkip, onClose and onCancel. unbind undoes all of this once, clearing those
 * fields and the three click listeners.
 */
package com.valnetro.android.patient.skipdialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnetro.android.patient.R;

public final class SkipDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value is how a second unbind is detected.
   */
  private SkipDialog target;

  private View view7f0a02e6;

  /**
   * Kept only so unbind can remove its listener, because the close and cancel views are not stored
   * on the dialog.
   */
  private View view7f0a00ac;

  private View view7f0a008a;

  public SkipDialog_ViewBinding(final SkipDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the view is absent or has another type. The string names the field in that error.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.subheader = Utils.findRequiredViewAsType(source, R.id.subheader, "field 'subheader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.skip, "field 'skipButton' and method 'onSkip'");
    target.skipButton = Utils.castView(view, R.id.skip, "field 'skipButton'", Button.class);
    view7f0a02e6 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted reset runs, so a
    // quick double tap calls onSkip once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkip();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClose'");
    view7f0a00ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, com.valnetro.android.patient.fp.R.id.cancel, "method 'onCancel'");
    view7f0a008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    SkipDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.subheader = null;
    target.skipButton = null;

    // Removing the listeners drops their references to the dialog, so the views no longer keep it
    // reachable.
    view7f0a02e6.setOnClickListener(null);
    view7f0a02e6 = null;
    view7f0a00ac.setOnClickListener(null);
    view7f0a00ac = null;
    view7f0a008a.setOnClickListener(null);
    view7f0a008a = null;
  }
}
