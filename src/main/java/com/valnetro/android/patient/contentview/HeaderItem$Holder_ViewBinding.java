/*
 * Connects a HeaderItem.Holder to its item view with ButterKnife. The constructor finds the text
 * view by id and stores it in the holder, and unbind() clears it; each binding can be unbound only
 * once.
 */
package com.valnetro.android.patient.contentview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnetro.android.patient.R;

/**
 * Binds the holder's view fields, and clears them again so the holder does not keep views after
 * unbinding.
 */
public final class HeaderItem$Holder_ViewBinding implements Unbinder {
    private HeaderItem.Holder target;

    public HeaderItem$Holder_ViewBinding(HeaderItem.Holder target, View view) {
        this.target = target;

        // Throws IllegalStateException if the view has no child with this id, or if that child is
        // not a TextView.
        target.textView = Utils.findRequiredViewAsType(view, R.id.text, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        HeaderItem.Holder target = this.target;
        // A second unbind() finds the target already cleared and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.textView = null;
    }
}
