/*
 * Defines the list-item model for a user-details text field. It adds four optional lifecycle
 * listeners and fluent setters over FieldItem's hint, default value, change callback, error,
 * editable and email flags. Every setter calls onMutation before writing, and handlePreBind and
 * handlePostBind check that the model has not changed since it was added to a controller. equals
 * and hashCode compare hint, error and the two flags by value, but the listeners, defaultValue and
 * onChange only by whether they are set. As a result, swapping one non-null callback or default
 * text for another does not make two models unequal.
 */
package com.valnetro.android.patient.userdetails;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.valnetro.android.patient.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FieldItem_ extends FieldItem implements GeneratedModel<FieldItem.Holder>, FieldItemBuilder {
  private OnModelBoundListener<FieldItem_, FieldItem.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<FieldItem_, FieldItem.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<FieldItem_, FieldItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<FieldItem_, FieldItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the superclass add and records the model's state, which the later validate calls
    // compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, FieldItem.Holder object,
      final int position) {
    // Fails if any setter changed the model between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(FieldItem.Holder object, int position) {
    // Listeners are optional; if no listener is set, binding goes ahead without a callback.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the listener, so a mutation made inside the bound listener is also caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FieldItem_ onBind(
      OnModelBoundListener<FieldItem_, FieldItem.Holder> listener) {
    // onMutation runs before the field is written, so a disallowed change to an already-added
    // model is reported before any state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FieldItem.Holder object) {
    // FieldItem's own unbind runs first, so the listener sees the holder after the superclass has
    // finished unbinding it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FieldItem_ onUnbind(
      OnModelUnboundListener<FieldItem_, FieldItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, FieldItem.Holder object) {
    // Unlike unbind, the listener is called before the superclass handler.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FieldItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FieldItem_, FieldItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, FieldItem.Holder object) {
    // The listener gets the visible percentages and pixel sizes exactly as received, before
    // FieldItem sees them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public FieldItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FieldItem_, FieldItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public FieldItem_ hint(String hint) {
    onMutation();
    this.hint = hint;
    return this;
  }

  /**
   * Getters do not call onMutation, because reading does not change the model.
   */
  public String hint() {
    return hint;
  }

  public FieldItem_ defaultValue(String defaultValue) {
    onMutation();
    this.defaultValue = defaultValue;
    return this;
  }

  public String defaultValue() {
    return defaultValue;
  }

  public FieldItem_ onChange(Function1<? super String,  Unit> onChange) {
    onMutation();
    this.onChange = onChange;
    return this;
  }

  public Function1<? super String,  Unit> onChange() {
    return onChange;
  }

  /**
   * error, editable and emailType are read and written through FieldItem's accessors instead of
   * through direct field access as for hint.
   */
  public FieldItem_ error(String error) {
    onMutation();
    super.setError(error);
    return this;
  }

  public String error() {
    return super.getError();
  }

  public FieldItem_ editable(boolean editable) {
    onMutation();
    super.setEditable(editable);
    return this;
  }

  public boolean editable() {
    return super.getEditable();
  }

  public FieldItem_ emailType(boolean emailType) {
    onMutation();
    super.setEmailType(emailType);
    return this;
  }

  public boolean emailType() {
    return super.getEmailType();
  }

  @Override
  public FieldItem_ id(long id) {
    // Each id, layout, spanSizeOverride, show and hide override only delegates and narrows the
    // return type to FieldItem_, so a chain keeps access to hint(), error() and the other setters.
    super.id(id);
    return this;
  }

  @Override
  public FieldItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FieldItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FieldItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FieldItem_ id(CharSequence key, CharSequence... otherKeyParts) {
    super.id(key, otherKeyParts);
    return this;
  }

  @Override
  public FieldItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FieldItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FieldItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public FieldItem_ show() {
    super.show();
    return this;
  }

  @Override
  public FieldItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FieldItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FieldItem.Holder createNewHolder() {
    return new FieldItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout() has not been called.
    return R.layout.fragment_user_details_field;
  }

  @Override
  public FieldItem_ reset() {
    // Returns the model to its fresh state: listeners and strings become null and both flags
    // become false, before the superclass resets its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.hint = null;
    this.defaultValue = null;
    this.onChange = null;
    super.setError(null);
    super.setEditable(false);
    super.setEmailType(false);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FieldItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FieldItem_ that = (FieldItem_) o;
    // Listeners are compared only by presence, so two models with different non-null bound
    // listeners are still equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // hint is compared by value, so changing the hint text makes the models unequal.
    if (hint != null ? !hint.equals(that.hint) : that.hint != null) {
      return false;
    }
    // Only presence matters here: a model with default "a" equals one with default "b".
    if ((defaultValue == null) != (that.defaultValue == null)) {
      return false;
    }
    if ((onChange == null) != (that.onChange == null)) {
      return false;
    }
    // The error text is compared by value, so changing it makes the models unequal.
    if (getError() != null ? !getError().equals(that.getError()) : that.getError() != null) {
      return false;
    }
    if (getEditable() != that.getEditable()) {
      return false;
    }
    if (getEmailType() != that.getEmailType()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each presence-only field adds 1 or 0 at its position. For example, two
    // models that are identical except that only one has onChange set differ by 31 to the third
    // power, or 29791, because three more fields are folded in after onChange.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (hint != null ? hint.hashCode() : 0);
    result = 31 * result + (defaultValue != null ? 1 : 0);
    result = 31 * result + (onChange != null ? 1 : 0);
    result = 31 * result + (getError() != null ? getError().hashCode() : 0);
    result = 31 * result + (getEditable() ? 1 : 0);
    result = 31 * result + (getEmailType() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Omits the listeners and onChange, which have no readable text form.
    return "FieldItem_{"
      + "hint=" + hint
      + ", defaultValue=" + defaultValue
      + ", error=" + getError()
      + ", editable=" + getEditable()
      + ", emailType=" + getEmailType()
      + "}" + super.toString();
  }
}
