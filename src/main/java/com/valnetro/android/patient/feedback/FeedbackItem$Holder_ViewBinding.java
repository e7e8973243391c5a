/*
 * Finds the name text view and the image button inside a row view and stores them on a
 * FeedbackItem.Holder, then sets those references back to null on unbind.
 */
package com.valnetro.android.patient.feedback;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnetro.android.patient.R;

public final class FeedbackItem$Holder_ViewBinding implements Unbinder {
    private FeedbackItem.Holder target;

    public FeedbackItem$Holder_ViewBinding(FeedbackItem.Holder target, View view) {
        this.target = target;
        target.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        target.button = Utils.findRequiredViewAsType(view, R.id.button, "field 'button'", ImageButton.class);
    }

    @Override
    public void unbind() {
        FeedbackItem.Holder target = this.target;
        // unbind may run only once: the first call sets target to null, so any later call reaches
        // this throw.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.name = null;
        target.button = null;
    }
}
