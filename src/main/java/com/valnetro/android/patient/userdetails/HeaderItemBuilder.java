/*
 * Lists the chained setters of the header list model, each returning the builder so calls can be
 * strung together before the model is added to a controller. HeaderItem_ implements every method
 * here and returns itself, so the same object is configured and then shown.
 */
package com.valnetro.android.patient.userdetails;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to set values in {@link HeaderItem_}
 */
public interface HeaderItemBuilder {

  /**
   * Id setters combine their arguments into one stable model id; models with equal ids are treated
   * as the same item across list rebuilds.
   */
  HeaderItemBuilder id(long id);

  /**
   * Takes two numeric keys, for when one number alone is not unique in the list.
   */
  HeaderItemBuilder id(long id1, long id2);

  HeaderItemBuilder id(CharSequence id);

  /**
   * A text key plus a number, such as a type name and a row index.
   */
  HeaderItemBuilder id(CharSequence id1, long id2);

  /**
   * Several text keys, for an item known by more than one string.
   */
  HeaderItemBuilder id(CharSequence id1, CharSequence... otherIds);

  /**
   * Any count of numbers, whether Integer, Long or another Number type.
   */
  HeaderItemBuilder id(Number... ids);

  /**
   * Overrides the default layout resource for this model.
   */
  HeaderItemBuilder layout(int layoutRes);

  /**
   * A listener that will be called when this model is bound to a view.
   */
  HeaderItemBuilder onBind(
      OnModelBoundListener<HeaderItem_, HeaderItem.Holder> onModelBoundListener);

  /**
   * A listener that will be called when this model is unbound from a view.
   */
  HeaderItemBuilder onUnbind(
      OnModelUnboundListener<HeaderItem_, HeaderItem.Holder> onModelUnboundListener);

  /**
   * A listener that will be called when the visibility of this model's view changes.
   */
  HeaderItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<HeaderItem_, HeaderItem.Holder> onModelVisibilityChangedListener);

  /**
   * A listener that will be called when the visibility state of this model's view changes.
   *
   * @see #onVisibilityChanged(OnModelVisibilityChangedListener)
   */
  HeaderItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HeaderItem_, HeaderItem.Holder> onModelVisibilityStateChangedListener);

  /**
   * Lets the model decide its own span count in a grid layout instead of the default.
   */
  HeaderItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Name and patient id shown in the header; both are part of the model's equality check.
   */
  HeaderItemBuilder userName(String userName);

  /**
   * A null casparId is accepted; equals then matches it only with another null casparId.
   */
  HeaderItemBuilder casparId(String casparId);
}
