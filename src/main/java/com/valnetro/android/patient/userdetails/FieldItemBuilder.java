/*
 * Lists the fluent configuration calls for a user-details field list item. Every method returns
 * the builder, so calls chain, e.g. id("email").hint(h).editable(true). FieldItem_ implements it
 * and narrows each return type to itself.
 */
package com.valnetro.android.patient.userdetails;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface FieldItemBuilder {
    /**
     * Registers a callback fired after the item is bound to its holder. Passing a new listener
     * replaces the earlier one.
     */
    FieldItemBuilder onBind(
            OnModelBoundListener<FieldItem_, FieldItem.Holder> listener
    );

    FieldItemBuilder onUnbind(
            OnModelUnboundListener<FieldItem_, FieldItem.Holder> listener
    );

    FieldItemBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<FieldItem_, FieldItem.Holder> listener
    );

    FieldItemBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<FieldItem_, FieldItem.Holder> listener
    );

    FieldItemBuilder hint(
            String hint
    );

    FieldItemBuilder defaultValue(
            String defaultValue
    );

    /**
     * The callback receives the field's text as a String.
     */
    FieldItemBuilder onChange(
            Function1<? super String,  Unit> onChange
    );

    FieldItemBuilder error(
            String error
    );

    FieldItemBuilder editable(
            boolean editable
    );

    FieldItemBuilder emailType(
            boolean emailType
    );

    /**
     * Each id overload gives the item a stable identity, built from numbers, character sequences
     * or a mix of the two.
     */
    FieldItemBuilder id(
            long id
    );

    FieldItemBuilder id(
            long id1,
            long id2
    );

    FieldItemBuilder id(
            CharSequence key
    );

    FieldItemBuilder id(
            CharSequence key,
            long id
    );

    FieldItemBuilder id(
            CharSequence key,
            CharSequence... otherKeyParts
    );

    FieldItemBuilder id(
            Number... ids
    );

    /**
     * Overrides the default layout resource used for this item.
     */
    FieldItemBuilder layout(
            int layoutRes
    );

    /**
     * Lets the item set its own span size in a grid layout.
     */
    FieldItemBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride
    );
}
