/*
 * Looks up the username and casparId text views on the supplied root view when constructed, stores
 * them in the HeaderItem.Holder, and sets both back to null in unbind. The target reference serves
 * as the bound flag: it is non-null from construction until the first unbind.
 */
package com.valnetro.android.patient.userdetails;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnetro.android.patient.R;

/**
 * Binds the header holder's name and patient id views, and clears them again on unbind.
 */
public final class HeaderItem$Holder_ViewBinding implements Unbinder {
    private HeaderItem.Holder target;

    public HeaderItem$Holder_ViewBinding(HeaderItem.Holder target, View view) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view has the wrong type.
        target.username = Utils.findRequiredViewAsType(view, R.id.username, "field 'username'", TextView.class);
        target.casparId = Utils.findRequiredViewAsType(view, R.id.casparId, "field 'casparId'", TextView.class);
    }

    @Override
    public void unbind() {
        HeaderItem.Holder target = this.target;
        // A second unbind is an error rather than a silent no-op.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any later call hit the check above.
        this.target = null;

        target.username = null;
        target.casparId = null;
    }
}
