/*
 * Epoxy list model for a feedback row. On top of FeedbackItem, it adds fluent setters for the name
 * text, the setted flag, the onClear and onItemClick callbacks, and optional bind, unbind and
 * visibility listeners. Each setter calls onMutation before assigning, so Epoxy can reject changes
 * made after the model was added to a controller. equals and hashCode combine these values so
 * Epoxy's diffing can tell when a row changed, and reset returns every field to its default so the
 * instance can be reused.
 */
package com.valnetro.android.patient.feedback;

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
import kotlin.jvm.functions.Function0;

public class FeedbackItem_ extends FeedbackItem implements GeneratedModel<FeedbackItem.Holder>, FeedbackItemBuilder {
  /**
   * Each optional listener stays null until set and is invoked only when it is non-null.
   */
  private OnModelBoundListener<FeedbackItem_, FeedbackItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FeedbackItem_, FeedbackItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<FeedbackItem_, FeedbackItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<FeedbackItem_, FeedbackItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets Epoxy's debug validation record the state the model had when added, which the validate
    // calls in the bind hooks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, FeedbackItem.Holder viewHolder,
      final int position) {
    // Runs before the holder is bound; if any field changed since addTo, Epoxy fails with this
    // message and the adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FeedbackItem.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound listener gets this model, the holder and the position after the parent has
      // bound; the check that follows catches a listener that mutates the model.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FeedbackItem_ onBind(
      OnModelBoundListener<FeedbackItem_, FeedbackItem.Holder> onModelBoundListener_epoxyGeneratedModel) {
    // onMutation lets Epoxy check that the model may still be changed; because it runs first, a
    // rejected change leaves the field untouched.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void unbind(FeedbackItem.Holder holder) {
    // The parent's unbind runs first, so the listener sees the holder after FeedbackItem has
    // finished with it.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public FeedbackItem_ onUnbind(
      OnModelUnboundListener<FeedbackItem_, FeedbackItem.Holder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, FeedbackItem.Holder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // Unlike unbind, the listener runs here before the parent's handler.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public FeedbackItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FeedbackItem_, FeedbackItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, FeedbackItem.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public FeedbackItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FeedbackItem_, FeedbackItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public FeedbackItem_ name(String name) {
    onMutation();
    // name is inherited from FeedbackItem and is compared by content in equals, so a new name
    // makes the diff treat the model as changed.
    this.name = name;
    return this;
  }

  public String name() {
    return name;
  }

  @Override
  public FeedbackItem_ onClear(Function0<Unit> onClear) {
    onMutation();
    // Callbacks count only by whether they are set in equals and hashCode, so replacing one lambda
    // with another leaves the model equal.
    this.onClear = onClear;
    return this;
  }

  public Function0<Unit> onClear() {
    return onClear;
  }

  @Override
  public FeedbackItem_ onItemClick(Function0<Unit> onItemClick) {
    onMutation();
    this.onItemClick = onItemClick;
    return this;
  }

  public Function0<Unit> onItemClick() {
    return onItemClick;
  }

  @Override
  public FeedbackItem_ setted(boolean setted) {
    onMutation();
    // setted has no field in this class; it is written through setSetted and read back through
    // getSetted.
    super.setSetted(setted);
    return this;
  }

  public boolean setted() {
    return super.getSetted();
  }

  @Override
  public FeedbackItem_ id(long id) {
    // Each id overload delegates to EpoxyModel and returns this typed as FeedbackItem_, so chained
    // calls keep access to the builder methods.
    super.id(id);
    return this;
  }

  @Override
  public FeedbackItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FeedbackItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FeedbackItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FeedbackItem_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FeedbackItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FeedbackItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FeedbackItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public FeedbackItem_ show() {
    super.show();
    return this;
  }

  @Override
  public FeedbackItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FeedbackItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FeedbackItem.Holder createNewHolder() {
    return new FeedbackItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_feedback;
  }

  @Override
  public FeedbackItem_ reset() {
    // Every value set by the setters above is cleared and setted returns to false before the
    // parent clears its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    name = null;
    onClear = null;
    onItemClick = null;
    super.setSetted(false);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FeedbackItem_)) {
      return false;
    }
    // super.equals compares the state EpoxyModel holds, such as the id, before this class compares
    // its own values.
    if (!super.equals(o)) {
      return false;
    }
    FeedbackItem_ that = (FeedbackItem_) o;
    // Listeners are compared only by whether each is set, matching hashCode below, which adds 1 or
    // 0 for each.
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
    // name is the only value compared by content, and a null name equals only another null name.
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if ((onClear == null) != (that.onClear == null)) {
      return false;
    }
    if ((onItemClick == null) != (that.onItemClick == null)) {
      return false;
    }
    if (getSetted() != that.getSetted()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: with super.hashCode() = 0, no listeners, a null name, both callbacks set and setted
    // true, the successive results are 0, 0, 0, 0, 0, 1, 32 and 993.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (onClear != null ? 1 : 0);
    result = 31 * result + (onItemClick != null ? 1 : 0);
    result = 31 * result + (getSetted() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only name and setted are printed, followed by the parent's text; the callbacks and listeners
    // are left out.
    return "FeedbackItem_{"
        + "name=" + name
        + ", setted=" + getSetted()
        + "}"
        + super.toString();
  }
}
