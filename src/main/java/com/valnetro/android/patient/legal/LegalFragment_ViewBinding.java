/*
 * Binds a LegalFragment to its layout. The progress bar frame is stored on the fragment, and the
 * back, privacy and contract views get debounced click listeners that call onBack, onPrivacyClick
 * and onContractClick. unbind clears the field and all three listeners, and may run only once per
 * binding.
 */
package com.valnetro.android.patient.legal;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnetro.android.patient.R;

public final class LegalFragment_ViewBinding implements Unbinder {
  private LegalFragment target;

  private View view7f0900d0;

  private View view7f0900d2;

  private View view7f090131;

  public LegalFragment_ViewBinding(final LegalFragment target, View source) {
    this.target = target;

    View view;
    // Only progressBar becomes a fragment field. The three clickable views are held privately just
    // so unbind can remove their listeners.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
    view7f0900d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onPrivacyClick'");
    view7f0900d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivacyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.contract, "method 'onContractClick'");
    view7f090131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContractClick();
      }
    });
  }

  @Override
  public void unbind() {
    LegalFragment target = this.target;
    // A repeat unbind throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;

    view7f0900d0.setOnClickListener(null);
    view7f0900d0 = null;
    view7f0900d2.setOnClickListener(null);
    view7f0900d2 = null;
    view7f090131.setOnClickListener(null);
    view7f090131 = null;
  }
}
