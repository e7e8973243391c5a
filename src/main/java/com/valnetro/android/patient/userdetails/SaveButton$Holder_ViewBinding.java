/*
 * Fetches the save button from the root view when constructed and stores it in the
 * SaveButton.Holder; unbind sets it back to null. The binding keeps its target only until the
 * first unbind, after which it refers to no holder.
 */
package com.valnetro.android.patient.userdetails;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnetro.android.patient.R;

/**
 * Binds the save holder's button, and clears it again on unbind.
 */
public final class SaveButton$Holder_ViewBinding implements Unbinder {
    private SaveButton.Holder target;

    public SaveButton$Holder_ViewBinding(SaveButton.Holder target, View view) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view has the wrong type.
        target.saveButton = Utils.findRequiredViewAsType(view, R.id.save, "field 'saveButton'", Button.class);
    }

    @Override
    public void unbind() {
        SaveButton.Holder target = this.target;
        // A second unbind is an error rather than a silent no-op.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the button field, so a second unbind fails at the check above.
        this.target = null;

        target.saveButton = null;
    }
}
