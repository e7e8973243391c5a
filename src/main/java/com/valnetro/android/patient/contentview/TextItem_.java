/*
 * Makes TextItem usable as an Epoxy model by adding a text property, four optional bind, unbind
 * and visibility listeners, a default layout and holder, and value equality. Each listener and
 * text setter calls onMutation() before storing its value and returns this, so calls chain and
 * Epoxy can flag changes made after the model is added to a controller. addTo records the model's
 * state, and handlePreBind and handlePostBind later check it against hashCode, so equals and
 * hashCode decide what counts as a change. reset() clears the listeners and text before the
 * superclass resets its own state.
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

/**
 * Implementing TextItemBuilder lets callers configure the model through the interface, while each
 * override here narrows the return type to TextItem_.
 */
public class TextItem_ extends TextItem implements GeneratedModel<TextItem.Holder>, TextItemBuilder {
  /**
   * Invoked from handlePostBind after each bind; like the other three listeners, it affects equals
   * and hashCode only by whether it is set.
   */
  private OnModelBoundListener<TextItem_, TextItem.Holder> boundListener;

  private OnModelUnboundListener<TextItem_, TextItem.Holder> unboundListener;

  private OnModelVisibilityStateChangedListener<TextItem_, TextItem.Holder> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<TextItem_, TextItem.Holder> visibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass adds the model first, and the debug step then records its state for the later
    // validate calls.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TextItem.Holder dataBindingHolder,
      final int position) {
    // Fails with this message if the model's state no longer matches what addTo recorded.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final TextItem.Holder object, final int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Runs after the listener, so a listener that changes the model during binding is reported
    // with this message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public TextItem_ onBind(OnModelBoundListener<TextItem_, TextItem.Holder> listener) {
    // Setting a listener counts as a mutation, just as setting text does.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public void unbind(TextItem.Holder object) {
    // The superclass unbind runs before the listener is told.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public TextItem_ onUnbind(OnModelUnboundListener<TextItem_, TextItem.Holder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TextItem.Holder object) {
    // The listener sees the new state before the superclass handler does; the same order holds for
    // onVisibilityChanged.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TextItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TextItem_, TextItem.Holder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TextItem.Holder object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TextItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TextItem_, TextItem.Holder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public TextItem_ text(String text) {
    onMutation();
    // Stored straight in the inherited field; null is allowed and equals another model only if its
    // text is also null.
    this.text = text;
    return this;
  }

  public String text() {
    return this.text;
  }

  @Override
  public TextItem_ id(long id) {
    // Each id overload delegates to EpoxyModel and only narrows the return type so chains stay on
    // TextItem_.
    super.id(id);
    return this;
  }

  @Override
  public TextItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TextItem_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TextItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TextItem_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public TextItem_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TextItem_ layout(int layoutRes) {
    // Replaces, for this model, the layout that getDefaultLayout would supply.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TextItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TextItem_ show() {
    super.show();
    return this;
  }

  @Override
  public TextItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TextItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected TextItem.Holder createNewHolder() {
    // Returns a fresh holder on each call; Holder resolves to the inherited TextItem.Holder.
    return new Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout(int) call has set a layout.
    return R.layout.text_item;
  }

  @Override
  public TextItem_ reset() {
    // Clears everything this class adds before the superclass resets its own state.
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    text = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TextItem_)) return false;
    if (!super.equals(o)) return false;
    TextItem_ that = (TextItem_) o;
    // Listeners compare by presence only, so two models with different non-null bound listeners
    // are still equal.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    if (text != null ? !text.equals(that.text) : that.text != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0. Example: with no listeners and null text, the result is
    // super.hashCode() times 31^5 = 28629151, wrapping on int overflow.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only text, then appends the superclass's string.
    return "TextItem_{" +
        "text=" + text +
        "}" + super.toString();
  }
}
