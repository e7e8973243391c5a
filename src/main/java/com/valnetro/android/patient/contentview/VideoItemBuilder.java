/*
 * Declares the calls that configure a VideoItem model: listener hooks, id overloads, layout, span
 * size and the video properties. Each method returns VideoItemBuilder so calls chain, and
 * VideoItem_ implements it with each return narrowed to itself.
 */
package com.valnetro.android.patient.contentview;

import android.net.Uri;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to generate {@link com.airbnb.epoxy.EpoxyModel} classes that all implement.
 */
public interface VideoItemBuilder {

    /**
     * The listener types name VideoItem_ and VideoItem.Holder, so callbacks receive the concrete
     * model and its holder.
     */
    VideoItemBuilder onBind(
            OnModelBoundListener<VideoItem_, VideoItem.Holder> listener
    );

    VideoItemBuilder onUnbind(
            OnModelUnboundListener<VideoItem_, VideoItem.Holder> listener
    );

    VideoItemBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<VideoItem_, VideoItem.Holder> listener
    );

    VideoItemBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<VideoItem_, VideoItem.Holder> listener
    );

    /**
     * The six id overloads identify the model by string keys, numeric keys or a mix of both.
     */
    VideoItemBuilder id(
            CharSequence key,
            CharSequence... otherKeys
    );

    VideoItemBuilder id(
            CharSequence key,
            long id
    );

    VideoItemBuilder id(CharSequence key);

    VideoItemBuilder id(long id);

    VideoItemBuilder id(
            long id1,
            long id2
    );

    VideoItemBuilder id(Number... ids);

    VideoItemBuilder videoUri(Uri videoUri);

    VideoItemBuilder layout(int layoutRes);

    VideoItemBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    VideoItemBuilder audioUri(Uri audioUri);

    /**
     * Duration is a plain int; VideoItem_ sets it back to 0 on reset.
     */
    VideoItemBuilder duration(int duration);

    /**
     * The three callbacks are Kotlin no-argument functions returning Unit.
     */
    VideoItemBuilder onCompletedListener(Function0<Unit> onCompletedListener);

    VideoItemBuilder onThresholdPassed(Function0<Unit> onThresholdPassed);

    VideoItemBuilder onStartedListener(Function0<Unit> onStartedListener);

    /**
     * VideoItem_ includes the player state in equals, hashCode and toString.
     */
    VideoItemBuilder playerState(PlayerState playerState);
}
