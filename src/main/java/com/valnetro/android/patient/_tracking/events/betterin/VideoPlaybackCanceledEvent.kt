/*
 * Builds the Bundle for a canceled-video-playback event from the video id, a duration and the
 * shared metadata.
 */
package com.valnetro.android.patient._tracking.events.betterin

import android.os.Bundle
import androidx.core.os.bundleOf
import com.valnetro.android.patient._tracking.events.Event
import com.valnetro.android.patient._tracking.events.EventMeta
import com.valnetro.android.patient._tracking.events.TrackingType

data class VideoPlaybackCanceledEvent(
    override val eventType: TrackingType = EventType.VIDEO_PLAYBACK_CANCELED,
    override val eventMeta: EventMeta,
    val videoId: String,
    val duration: Int,
) : Event {
    override fun toBundle(): Bundle {
        // eventType is cast to EventType to read its type string, so any other TrackingType makes
        // this throw ClassCastException.
        return bundleOf(
            "event_type" to (eventType as EventType).type,
            "better_in_video_config_id" to videoId,
            "duration" to duration,
        ).apply {
            putAll(eventMeta.toBundle())
        }
    }
}
