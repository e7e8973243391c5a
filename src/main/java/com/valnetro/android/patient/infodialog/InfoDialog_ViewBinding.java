/*
 * Binds an InfoDialog to its layout in one pass. Five display views are stored as typed fields,
 * two buttons are stored and also given click handlers, and the close view gets a handler only.
 * Each handler is a debounced listener that calls back into the dialog: onNextClick,
 * onFeedbackPressed or onClose. unbind runs once; it nulls all seven fields, detaches the three
 * listeners and drops the views held for that purpose.
 */
package com.valnetro.android.patient.infodialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnetro.android.patient.R;

public final class InfoDialog_ViewBinding implements Unbinder {
  private InfoDialog target;

  private View view7f090085;

  private View view7f090091;

  private View view7f0900d9;

  public InfoDialog_ViewBinding(final InfoDialog target, View source) {
    this.target = target;

    View view;
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.label_image, "field 'image'", ImageView.class);
    target.caption = Utils.findRequiredViewAsType(source, R.id.caption, "field 'caption'", TextView.class);
    // counter is looked up with an id from a different R class than the other views, so the layout
    // must contain a view under that package's id.
    target.counter = Utils.findRequiredViewAsType(source, com.valnetro.android.patient.fp.R.id.counter, "field 'counter'", TextView.class);
    target.subheader = Utils.findRequiredViewAsType(source, R.id.subheader, "field 'subheader'", TextView.class);
    // The start button is found once as a plain View for the listener, then cast to Button for the
    // field, so one view fills both roles. castView fails if that view is not a Button.
    view = Utils.findRequiredView(source, R.id.start_button, "field 'startButton' and method 'onNextClick'");
    target.startButton = Utils.castView(view, R.id.start_button, "field 'startButton'", Button.class);
    view7f090091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClick();
      }
    });
    // The skip_button view backs the feedbackButton field and the onFeedbackPressed handler.
    view = Utils.findRequiredView(source, R.id.skip_button, "field 'feedbackButton' and method 'onFeedbackPressed'");
    target.feedbackButton = Utils.castView(view, R.id.skip_button, "field 'feedbackButton'", Button.class);
    view7f0900d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFeedbackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClose'");
    view7f090085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  public void unbind() {
    InfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.image = null;
    target.caption = null;
    target.counter = null;
    target.subheader = null;
    target.startButton = null;
    target.feedbackButton = null;

    view7f090091.setOnClickListener(null);
    view7f090091 = null;
    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
    view7f090085.setOnClickListener(null);
    view7f090085 = null;
  }
}
