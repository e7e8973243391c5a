/*
 * Extends the HeaderItem list model with a fluent builder API, four optional lifecycle listeners
 * and change checks for use in an Epoxy controller. Every listener and text setter calls
 * onMutation before storing its value. The pre-bind and post-bind hooks call
 * validateStateHasNotChangedSinceAdded, so the model reports a change made after it was added or
 * while it is binding. equals and hashCode cover the text and whether each listener is set, which
 * is what the controller compares when diffing. reset clears this model's own state before
 * delegating to the parent.
 */
package com.valnetro.android.patient.contentview;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.valnetro.android.patient.R;

public class HeaderItem_ extends HeaderItem implements GeneratedModel<HeaderItem.Holder>, HeaderItemBuilder {
  /**
   * All four listeners start null and are optional; every callback checks for null before invoking
   * one.
   */
  private OnModelBoundListener<HeaderItem_, HeaderItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<HeaderItem_, HeaderItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<HeaderItem_, HeaderItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<HeaderItem_, HeaderItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The library's debug check on adding runs after the parent's own addTo.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HeaderItem.Holder object, final int position) {
    // Catches any setter that ran between addTo and this bind; the bound position goes into the
    // message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final HeaderItem.Holder object, int position) {
    // The bound listener runs before the second check, so a listener that mutates the model is
    // caught as well.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * A listener that will be called when this model is bound to a view.
   */
  @Override
  public HeaderItem_ onBind(
      OnModelBoundListener<HeaderItem_, HeaderItem.Holder> onModelBoundListener) {
    // onMutation comes before the assignment, so a change to an already added model is flagged
    // before it takes effect.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(HeaderItem.Holder object) {
    // The unbound listener is called after the parent's unbind has run.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * A listener that will be called when this model is unbound from a view.
   */
  @Override
  public HeaderItem_ onUnbind(
      OnModelUnboundListener<HeaderItem_, HeaderItem.Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HeaderItem.Holder object) {
    // Here the listener runs before the parent's handler, the reverse of the order used in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * A listener that will be called when the visibility state of this model's view changes.
   *
   * @see #onVisibilityChanged(OnModelVisibilityChangedListener)
   */
  @Override
  public HeaderItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HeaderItem_, HeaderItem.Holder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HeaderItem.Holder object) {
    // Same order as the visibility-state callback: listener first, then the parent.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * A listener that will be called when the visibility of this model's view changes.
   */
  @Override
  public HeaderItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HeaderItem_, HeaderItem.Holder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public HeaderItem_ text(String text) {
    onMutation();
    this.text = text;
    return this;
  }

  /**
   * Plain getter; unlike the setter, it does not call onMutation.
   */
  public String text() {
    return this.text;
  }

  @Override
  public HeaderItem_ id(long id) {
    // This and the following id, layout, span and show overrides only narrow the return type to
    // HeaderItem_, so chained calls keep the subclass type.
    super.id(id);
    return this;
  }

  @Override
  public HeaderItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HeaderItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HeaderItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HeaderItem_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HeaderItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HeaderItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HeaderItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HeaderItem_ show() {
    super.show();
    return this;
  }

  @Override
  public HeaderItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HeaderItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected HeaderItem.Holder createNewHolder() {
    // A new holder for each created view.
    return new HeaderItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // The layout used when layout(int) was not given.
    return R.layout.header_item;
  }

  @Override
  public HeaderItem_ reset() {
    // Listeners and text are cleared before super.reset, returning the model to its unset state
    // for reuse.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.text = null;
    super.reset();
    return this;
  }

  // Listeners are compared only by whether they are set, not by identity.
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HeaderItem_)) return false;
    // Parent equality is checked first, so the base state must match before this class's fields
    // are compared.
    if (!super.equals(o)) return false;
    HeaderItem_ that = (HeaderItem_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // Null-safe comparison: a null text equals only another null text.
    if (text != null ? !text.equals(that.text) : that.text != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching equals. For example, from a parent hash h with only the
    // bound listener set and text null: 31h+1, then 961h+31, then 29791h+961, then 923521h+29791,
    // then 28629151h+923521, all wrapping on int overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only text is printed, with the parent's string appended; the listeners do not appear.
    return "HeaderItem_{"
        + "text=" + text
        + "}" + super.toString();
  }
}
