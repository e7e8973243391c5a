/*
 * Connects the More screen's layout to a MoreFragment using ButterKnife. The constructor looks up
 * three views into the fragment's fields. It then finds ten clickable views and gives each a
 * debounced click listener that calls the matching fragment method. Each clickable view is also
 * kept in a field of this binding so unbind() can detach its listener later. unbind() may run
 * once; it clears the fragment's fields and every listener, and a second call throws
 * IllegalStateException.
 */
package com.valnetro.android.patient.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnetro.android.patient.R;

public final class MoreFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind() and set to null there, which is how a repeated unbind() is detected.
   */
  private MoreFragment target;

  /**
   * Kept only so unbind() can remove the listener; the fragment itself never receives this view.
   */
  private View logoutView;

  private View detailsView;

  private View changePasswordView;

  private View sendFeedbackView;

  private View debugOnlyInAppRatingResetValuesView;

  private View imprintView;

  private View termsView;

  private View myClinicView;

  private View chatDeleteTokensView;

  private View shareFcmTokenView;

  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is looked up, copied to its field, then
    // given a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView; the quoted description names the field in that error.
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    // progress is looked up without a type check, so any View subclass is accepted.
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    view = Utils.findRequiredView(source, R.id.logout, "method 'onLogout'");
    logoutView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap calls
    // onLogout only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.details, "method 'onDetails'");
    detailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetails();
      }
    });
    // This id and several below come from the com.valnetro.android.patient.fp R class rather than
    // the app's own R, so they must exist in that resource set's layout for the lookup to succeed.
    view = Utils.findRequiredView(source, com.valnetro.android.patient.fp.R.id.change_password, "method 'onPasswordChange'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPasswordChange();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_feedback, "method 'onFeedbackSendRequest'");
    sendFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedbackSendRequest();
      }
    });
    view = Utils.findRequiredView(source, com.valnetro.android.patient.fp.R.id.debug_only_in_app_rating_reset_values, "method 'debugOnlyInAppRatingResetValues'");
    debugOnlyInAppRatingResetValuesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.debugOnlyInAppRatingResetValues();
      }
    });
    view = Utils.findRequiredView(source, R.id.imprint, "method 'onImprint'");
    imprintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImprint();
      }
    });
    view = Utils.findRequiredView(source, R.id.terms, "method 'onTerms'");
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTerms();
      }
    });
    view = Utils.findRequiredView(source, com.valnetro.android.patient.fp.R.id.my_clinic, "method 'onMyClinicClick'");
    myClinicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClinicClick();
      }
    });
    view = Utils.findRequiredView(source, com.valnetro.android.patient.fp.R.id.chat_delete_tokens, "method 'deleteChatTokens'");
    chatDeleteTokensView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteChatTokens();
      }
    });
    // Every view given a listener in this constructor needs a matching setOnClickListener(null) in
    // unbind(); otherwise the listener keeps its captured fragment reachable from the view.
    view = Utils.findRequiredView(source, com.valnetro.android.patient.fp.R.id.share_fcm_token, "method 'onShareFcmToken'");
    shareFcmTokenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareFcmToken();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled first while the fragment's own fields are still
    // cleared below.
    MoreFragment target = this.target;
    // Guards a second unbind(); at that point the stored views are already null and would
    // otherwise fail with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops the fragment from holding its old view hierarchy
    // after unbinding.
    target.username = null;
    target.avatar = null;
    target.progress = null;

    // Removing each listener drops the anonymous class's captured reference to the fragment before
    // the view field itself is cleared.
    logoutView.setOnClickListener(null);
    logoutView = null;
    detailsView.setOnClickListener(null);
    detailsView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    sendFeedbackView.setOnClickListener(null);
    sendFeedbackView = null;
    debugOnlyInAppRatingResetValuesView.setOnClickListener(null);
    debugOnlyInAppRatingResetValuesView = null;
    imprintView.setOnClickListener(null);
    imprintView = null;
    termsView.setOnClickListener(null);
    termsView = null;
    myClinicView.setOnClickListener(null);
    myClinicView = null;
    chatDeleteTokensView.setOnClickListener(null);
    chatDeleteTokensView = null;
    shareFcmTokenView.setOnClickListener(null);
    shareFcmTokenView = null;
  }
}
