/*
 * Wires two views of a FieldItem.Holder from the given root view in the constructor and sets them
 * back to null in unbind. target is the only state: it is set once at construction and cleared on
 * the first unbind, which is how a repeat unbind is detected.
 */
package com.valnetro.android.patient.userdetails;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnetro.android.patient.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the field holder's input layout and text view, and clears them again on unbind.
 */
public final class FieldItem$Holder_ViewBinding implements Unbinder {
    private FieldItem.Holder target;

    public FieldItem$Holder_ViewBinding(FieldItem.Holder target, View view) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view has the wrong type.
        target.inputLayout = Utils.findRequiredViewAsType(view, R.id.input_layout, "field 'inputLayout'", TextInputLayout.class);
        target.text = Utils.findRequiredViewAsType(view, R.id.text, "field 'text'", TextInputEditText.class);
    }

    @Override
    public void unbind() {
        FieldItem.Holder target = this.target;
        // A second unbind is an error rather than a silent no-op.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the views, so any later unbind sees null and throws.
        this.target = null;

        target.inputLayout = null;
        target.text = null;
    }
}
