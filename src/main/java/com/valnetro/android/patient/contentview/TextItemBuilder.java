package com.valnetro.android.patient.contentview;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to set values in {@link TextItem_}
 */
public interface TextItemBuilder {

  /**
   * Id setters combine their arguments into one stable model id; models with equal ids are treated
   * as the same item across list rebuilds.
   */
  TextItemBuilder id(long id);

  TextItemBuilder id(long id1, long id2);

  TextItemBuilder id(CharSequence id);

  TextItemBuilder id(CharSequence id1, long id2);

  TextItemBuilder id(CharSequence id1, CharSequence... otherIds);

  TextItemBuilder id(Number... ids);

  /**
   * Overrides the default text item layout resource for this model.
   */
  TextItemBuilder layout(int layoutRes);

  /**
   * A listener that will be called when this model is bound to a view.
   */
  TextItemBuilder onBind(OnModelBoundListener<TextItem_, TextItem.Holder> onModelBoundListener);

  /**
   * A listener that will be called when this model is unbound from a view.
   */
  TextItemBuilder onUnbind(OnModelUnboundListener<TextItem_, TextItem.Holder> onModelUnboundListener);

  /**
   * A listener that will be called when the visibility of this model's view changes.
   */
  TextItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TextItem_, TextItem.Holder> onModelVisibilityChangedListener);

  /**
   * A listener that will be called when the visibility state of this model's view changes.
   *
   * @see #onVisibilityChanged(OnModelVisibilityChangedListener)
   */
  TextItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TextItem_, TextItem.Holder> onModelVisibilityStateChangedListener);

  /**
   * Lets the model decide its own span count in a grid layout instead of the default.
   */
  TextItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Text shown by the item; null is allowed and is part of the model's equality check.
   */
  TextItemBuilder text(String text);
}
