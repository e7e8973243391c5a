package com.valnetro.android.patient.overview;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder for creating {@link OverviewItem}
 */
public interface OverviewItemBuilder {
  /**
   * @param id The unique item id for the model
   */
  OverviewItemBuilder id(long id);

  /**
   * @param id1 The unique item id for the model
   */
  OverviewItemBuilder id(long id1, long id2);

  /**
   * @param id The unique item id for the model
   */
  OverviewItemBuilder id(CharSequence id);

  /**
   * @param key1 The unique item id for the model
   */
  OverviewItemBuilder id(CharSequence key1, long key2);

  /**
   * @param key The unique item id for the model
   */
  OverviewItemBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * @param ids The unique item id for the model
   */
  OverviewItemBuilder id(Number... ids);

  /**
   * @param layoutRes R.layout for this item
   */
  OverviewItemBuilder layout(int layoutRes);

  /**
   * Bind and unbind callbacks receive the concrete OverviewItem_ model and its
   * OverviewItem.Holder, so they can reach the holder's views directly.
   */
  OverviewItemBuilder onBind(
      OnModelBoundListener<OverviewItem_, OverviewItem.Holder> listener);

  OverviewItemBuilder onUnbind(
      OnModelUnboundListener<OverviewItem_, OverviewItem.Holder> listener);

  /**
   * Visibility callbacks fire only when the list showing this model has Epoxy visibility tracking
   * attached.
   */
  OverviewItemBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OverviewItem_, OverviewItem.Holder> listener);

  OverviewItemBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<OverviewItem_, OverviewItem.Holder> listener);

  /**
   * @param spanSizeOverride A callback used to determine how many spans this model should take up
   */
  OverviewItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Every setter returns the builder so calls chain. A value applies only to the model being
   * built.
   */
  OverviewItemBuilder coverUli(String coverUli);

  OverviewItemBuilder done(boolean done);

  OverviewItemBuilder duration(int duration);

  OverviewItemBuilder finishedItems(int finishedItems);

  OverviewItemBuilder name(String name);

  OverviewItemBuilder totalItems(int totalItems);

  /**
   * Takes a Kotlin Function0<Unit>, so a Java lambda passed here must return Unit.INSTANCE.
   */
  OverviewItemBuilder onItemClick(Function0<Unit> onItemClick);
}
