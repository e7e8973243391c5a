/*
 * Makes VideoItem usable as an Epoxy model with video and audio URIs, a duration, three
 * no-argument Kotlin callbacks, a PlayerState, and four optional bind, unbind and visibility
 * listeners. Each property and listener setter calls onMutation() first and returns this, so calls
 * chain and Epoxy can flag changes made after the model is added. addTo records the model's state,
 * and the pre-bind and post-bind hooks check it against hashCode, so every field in equals and
 * hashCode is part of that check. reset() clears all of these, and getDefaultLayout supplies the
 * layout unless layout(int) replaced it.
 */
package com.valnetro.android.patient.contentview;

import android.net.Uri;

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

public class VideoItem_ extends VideoItem implements GeneratedModel<VideoItem.Holder>, VideoItemBuilder {
  /**
   * Called from handlePostBind; like the other three Epoxy listeners, it counts in equals and
   * hashCode only by whether it is set.
   */
  private OnModelBoundListener<VideoItem_, VideoItem.Holder> boundListener;

  private OnModelUnboundListener<VideoItem_, VideoItem.Holder> unboundListener;

  private OnModelVisibilityStateChangedListener<VideoItem_, VideoItem.Holder> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<VideoItem_, VideoItem.Holder> visibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass adds the model first, and the debug step then records its state for the
    // bind-time checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final VideoItem.Holder dataBindingHolder,
      final int position) {
    // Fails with this message if hashCode has changed since addTo recorded it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final VideoItem.Holder object, final int position) {
    // The listener runs before the check below, so a listener that changes any compared field is
    // reported as a change during bind.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public VideoItem_ onBind(OnModelBoundListener<VideoItem_, VideoItem.Holder> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public void unbind(VideoItem.Holder object) {
    // The superclass unbind runs before the listener is told.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public VideoItem_ onUnbind(OnModelUnboundListener<VideoItem_, VideoItem.Holder> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, VideoItem.Holder object) {
    // The listener is told before the superclass handler runs; onVisibilityChanged keeps the same
    // order.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public VideoItem_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<VideoItem_, VideoItem.Holder> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, VideoItem.Holder object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public VideoItem_ onVisibilityChanged(
      OnModelVisibilityChangedListener<VideoItem_, VideoItem.Holder> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public VideoItem_ videoUri(Uri videoUri) {
    onMutation();
    // Stored directly in the inherited field, whereas audioUri and duration go through superclass
    // setters and getters.
    this.videoUri = videoUri;
    return this;
  }

  /**
   * A plain read with no onMutation(), so reading never counts as a change.
   */
  public Uri videoUri() {
    return this.videoUri;
  }

  @Override
  public VideoItem_ audioUri(Uri audioUri) {
    onMutation();
    // Goes through the superclass setter; audioUri() reads the value back through the matching
    // getter.
    super.setAudioUri(audioUri);
    return this;
  }

  public Uri audioUri() {
    return super.getAudioUri();
  }

  @Override
  public VideoItem_ duration(int duration) {
    onMutation();
    super.setDuration(duration);
    return this;
  }

  public int duration() {
    return super.getDuration();
  }

  @Override
  public VideoItem_ onCompletedListener(Function0<Unit> onCompletedListener) {
    onMutation();
    // The three callbacks are compared in equals with their own equals, so replacing one with a
    // different instance makes the model unequal unless that equals treats the two as the same.
    this.onCompletedListener = onCompletedListener;
    return this;
  }

  public Function0<Unit> onCompletedListener() {
    return this.onCompletedListener;
  }

  @Override
  public VideoItem_ onThresholdPassed(Function0<Unit> onThresholdPassed) {
    onMutation();
    this.onThresholdPassed = onThresholdPassed;
    return this;
  }

  public Function0<Unit> onThresholdPassed() {
    return this.onThresholdPassed;
  }

  @Override
  public VideoItem_ onStartedListener(Function0<Unit> onStartedListener) {
    onMutation();
    this.onStartedListener = onStartedListener;
    return this;
  }

  public Function0<Unit> onStartedListener() {
    return this.onStartedListener;
  }

  @Override
  public VideoItem_ playerState(PlayerState playerState) {
    onMutation();
    // Player state takes part in equals and hashCode, so two models that differ only in player
    // state are unequal.
    this.playerState = playerState;
    return this;
  }

  public PlayerState playerState() {
    return this.playerState;
  }

  @Override
  public VideoItem_ id(long id) {
    // Each id overload delegates to EpoxyModel and only narrows the return type so chains stay on
    // VideoItem_.
    super.id(id);
    return this;
  }

  @Override
  public VideoItem_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public VideoItem_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public VideoItem_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public VideoItem_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public VideoItem_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public VideoItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public VideoItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public VideoItem_ show() {
    super.show();
    return this;
  }

  @Override
  public VideoItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public VideoItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected VideoItem.Holder createNewHolder() {
    // Returns a fresh holder on each call; Holder resolves to the inherited VideoItem.Holder.
    return new Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout(int) call has set a layout.
    return R.layout.item_video;
  }

  @Override
  public VideoItem_ reset() {
    // Clears fields in the same order that equals compares them, with audio and duration going
    // through the setters, and lets the superclass reset last.
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    videoUri = null;
    super.setAudioUri(null);
    // Duration is an int, so it is set to 0 rather than null.
    super.setDuration(0);
    onCompletedListener = null;
    onThresholdPassed = null;
    onStartedListener = null;
    playerState = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof VideoItem_)) return false;
    if (!super.equals(o)) return false;
    VideoItem_ that = (VideoItem_) o;
    // Listeners compare by presence only, so swapping one non-null listener for another leaves the
    // models equal.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    if (videoUri != null ? !videoUri.equals(that.videoUri) : that.videoUri != null) return false;
    // Audio URI and duration are read through the superclass getters, the only way this class
    // reaches them.
    if (getAudioUri() != null ? !getAudioUri().equals(that.getAudioUri()) : that.getAudioUri() != null) return false;
    if (getDuration() != that.getDuration()) return false;
    if (onCompletedListener != null ? !onCompletedListener.equals(that.onCompletedListener) : that.onCompletedListener != null) return false;
    if (onThresholdPassed != null ? !onThresholdPassed.equals(that.onThresholdPassed) : that.onThresholdPassed != null) return false;
    if (onStartedListener != null ? !onStartedListener.equals(that.onStartedListener) : that.onStartedListener != null) return false;
    if (playerState != null ? !playerState.equals(that.playerState) : that.playerState != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (videoUri != null ? videoUri.hashCode() : 0);
    result = 31 * result + (getAudioUri() != null ? getAudioUri().hashCode() : 0);
    // Duration adds its raw value. Example: with super.hashCode() = 1, no listeners and null URIs,
    // the result here is 31^7 wrapped to 1742810335, and a duration of 30 makes it 1742810365.
    result = 31 * result + getDuration();
    result = 31 * result + (onCompletedListener != null ? onCompletedListener.hashCode() : 0);
    result = 31 * result + (onThresholdPassed != null ? onThresholdPassed.hashCode() : 0);
    result = 31 * result + (onStartedListener != null ? onStartedListener.hashCode() : 0);
    result = 31 * result + (playerState != null ? playerState.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Leaves out the callbacks and listeners, listing only the URIs, duration and player state
    // before the superclass string.
    return "VideoItem_{" +
        "videoUri=" + videoUri +
        ", audioUri=" + getAudioUri() +
        ", duration=" + getDuration() +
        ", playerState=" + playerState +
        "}" + super.toString();
  }
}
