/*
 * Describes one row of an Epoxy list as a model that binds to OverviewItem.Holder and uses the
 * fragment_overview_item layout by default. Chained setters store the row data (name, coverUli,
 * done flag, item counts, duration and click callback) in the parent class and return this model.
 * Each setter first calls onMutation so the base model can check for changes made after the model
 * was added. Bind, unbind and visibility calls are forwarded to optional listeners set through the
 * same chain. equals and hashCode decide which changes count as a different row, and the bind
 * hooks use that hash to catch changes made after the model was added.
 */
package com.valnetro.android.patient.overview;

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

public class OverviewItem_ extends OverviewItem
    implements GeneratedModel<OverviewItem.Holder>, OverviewItemBuilder {
  /**
   * Optional callbacks that stay null until set through their chained methods and are cleared
   * again by reset; equality looks only at whether each one is set.
   */
  private OnModelBoundListener<OverviewItem_, OverviewItem.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<OverviewItem_, OverviewItem.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<OverviewItem_, OverviewItem.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<OverviewItem_, OverviewItem.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registration with the controller happens first, then debug validation captures this model's
    // state as added so that later bind checks have something to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, OverviewItem.Holder object, final int position) {
    // Before binding, the current hash must still match the one captured when the model was added;
    // a setter call in between makes the base model report this message for the given position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(OverviewItem.Holder object, int position) {
    // The bound listener runs after the holder is filled, and the hash is then checked again so
    // that any change made by the bind or the listener is reported.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Setting a listener counts as a mutation: adding or removing one changes the hash, but
   * replacing one non-null listener with another does not, since only presence is compared.
   */
  public OverviewItem_ onBind(OnModelBoundListener<OverviewItem_, OverviewItem.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(OverviewItem.Holder object) {
    // The parent's unbind runs before the unbound listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public OverviewItem_ onUnbind(
      OnModelUnboundListener<OverviewItem_, OverviewItem.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OverviewItem.Holder object) {
    // Unlike unbind, the listener here is told before the parent handles the state change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public OverviewItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OverviewItem_, OverviewItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OverviewItem.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public OverviewItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OverviewItem_, OverviewItem.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public OverviewItem_ name(String name) {
    // Each property setter follows the same steps (mutation check, store in the parent, return
    // this for chaining), and the matching no-argument overload reads the parent's value back.
    onMutation();
    super.setName(name);
    return this;
  }

  public String name() {
    return super.getName();
  }

  @Override
  public OverviewItem_ coverUli(String coverUli) {
    onMutation();
    super.setCoverUli(coverUli);
    return this;
  }

  public String coverUli() {
    return super.getCoverUli();
  }

  @Override
  public OverviewItem_ done(boolean done) {
    onMutation();
    super.setDone(done);
    return this;
  }

  public boolean done() {
    return super.getDone();
  }

  @Override
  public OverviewItem_ totalItems(int totalItems) {
    onMutation();
    super.setTotalItems(totalItems);
    return this;
  }

  public int totalItems() {
    return super.getTotalItems();
  }

  @Override
  public OverviewItem_ finishedItems(int finishedItems) {
    onMutation();
    super.setFinishedItems(finishedItems);
    return this;
  }

  public int finishedItems() {
    return super.getFinishedItems();
  }

  @Override
  public OverviewItem_ duration(int duration) {
    onMutation();
    super.setDuration(duration);
    return this;
  }

  public int duration() {
    return super.getDuration();
  }

  @Override
  public OverviewItem_ onItemClick(Function0<Unit> onItemClick) {
    onMutation();
    super.setOnItemClick(onItemClick);
    return this;
  }

  public Function0<Unit> onItemClick() {
    return super.getOnItemClick();
  }

  @Override
  public OverviewItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OverviewItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OverviewItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OverviewItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OverviewItem_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public OverviewItem_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public OverviewItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public OverviewItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public OverviewItem_ show() {
    super.show();
    return this;
  }

  @Override
  public OverviewItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OverviewItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected OverviewItem.Holder createNewHolder() {
    // A new holder is created for each view; the layout below applies unless layout(int) has set
    // another.
    return new OverviewItem.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.fragment_overview_item;
  }

  @Override
  public OverviewItem_ reset() {
    // Every field goes back to its default (null listeners, null text and callback, false and
    // zeros) before the parent clears its own state, so a reused model carries nothing over.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setName(null);
    super.setCoverUli(null);
    super.setDone(false);
    super.setTotalItems(0);
    super.setFinishedItems(0);
    super.setDuration(0);
    super.setOnItemClick(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof OverviewItem_)) {return false;}
    // Parent equality is checked first; after that, each field is compared in turn.
    if (!super.equals(o)) return false;
    OverviewItem_ that = (OverviewItem_) o;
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
    // name is compared by value, and a null name matches only another null name.
    if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
      return false;
    }
    // coverUli and onItemClick count only by whether they are set, so two models with coverUli "a"
    // and "b" and all other fields the same are equal.
    if ((getCoverUli() == null) != (that.getCoverUli() == null)) {
      return false;
    }
    if (getDone() != that.getDone()) {
      return false;
    }
    if (getTotalItems() != that.getTotalItems()) {
      return false;
    }
    if (getFinishedItems() != that.getFinishedItems()) {
      return false;
    }
    if (getDuration() != that.getDuration()) {
      return false;
    }
    if ((getOnItemClick() == null) != (that.getOnItemClick() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The hash mirrors equals: presence-only fields add 1 or 0, while counts such as totalItems 5
    // and finishedItems 2 are folded in as plain ints, so models that are equal under equals get
    // the same hash.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getName() != null ? getName().hashCode() : 0);
    result = 31 * result + (getCoverUli() != null ? 1 : 0);
    result = 31 * result + (getDone() ? 1 : 0);
    result = 31 * result + getTotalItems();
    result = 31 * result + getFinishedItems();
    result = 31 * result + getDuration();
    result = 31 * result + (getOnItemClick() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The text lists only the data fields, leaving out the listeners and the click callback, and
    // then appends the parent's own text.
    return "OverviewItem_{" +
        "name=" + getName() +
        ", coverUli=" + getCoverUli() +
        ", done=" + getDone() +
        ", totalItems=" + getTotalItems() +
        ", finishedItems=" + getFinishedItems() +
        ", duration=" + getDuration() +
        "}" + super.toString();
  }
}
