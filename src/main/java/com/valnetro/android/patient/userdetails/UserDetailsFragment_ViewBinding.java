/*
 * Connects a UserDetailsFragment to its inflated layout. The constructor looks up the items
 * recycler view and the back button under the given root view, stores the list on the fragment and
 * sends debounced back clicks to onBack. unbind undoes this exactly once by clearing the
 * fragment's list field and detaching the click listener.
 */
package com.valnetro.android.patient.userdetails;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.valnetro.android.patient.R;

public final class UserDetailsFragment_ViewBinding implements Unbinder {
  private UserDetailsFragment target;

  /**
   * Holds the back button so that unbind can remove its click listener later.
   */
  private View view7f0a0066;

  public UserDetailsFragment_ViewBinding(final UserDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.items = Utils.findRequiredViewAsType(source, R.id.items, "field 'items'", EpoxyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
    view7f0a0066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    UserDetailsFragment target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.items = null;

    view7f0a0066.setOnClickListener(null);
    view7f0a0066 = null;
  }
}
