/*
 * Declares the chainable setters that configure a FeedbackItem_ list model. Every method returns
 * the builder so calls can be chained. The id overloads set the model's identity, and name, setted
 * and the two Function0 callbacks set the row's content. The on* listener methods receive the
 * model and its FeedbackItem.Holder on bind, unbind and visibility events.
 */
package com.valnetro.android.patient.feedback;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface FeedbackItemBuilder {

    FeedbackItemBuilder id(long id);

    FeedbackItemBuilder id(long id1, long id2);

    FeedbackItemBuilder id(CharSequence key);

    FeedbackItemBuilder id(CharSequence key, long id);

    FeedbackItemBuilder id(CharSequence key, CharSequence... otherKeys);

    FeedbackItemBuilder id(Number... ids);

    FeedbackItemBuilder layout(int layoutRes);

    FeedbackItemBuilder name(String name);

    FeedbackItemBuilder onBind(OnModelBoundListener<FeedbackItem_, FeedbackItem.Holder> listener);

    FeedbackItemBuilder onClear(Function0<Unit> onClear);

    FeedbackItemBuilder onItemClick(Function0<Unit> onItemClick);

    FeedbackItemBuilder onUnbind(OnModelUnboundListener<FeedbackItem_, FeedbackItem.Holder> listener);

    FeedbackItemBuilder onVisibilityChanged(OnModelVisibilityChangedListener<FeedbackItem_, FeedbackItem.Holder> listener);

    FeedbackItemBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FeedbackItem_, FeedbackItem.Holder> listener);

    /**
     * FeedbackItem_ stores this flag through FeedbackItem's setSetted, and it takes part in
     * equality.
     */
    FeedbackItemBuilder setted(boolean setted);

    FeedbackItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
