/*
 * Creates ExoPlayer instances and progressive media sources for the given context.
 * createSimpleExoPlayer gives each new player its own adaptive track selector. createMediaSource
 * wraps a URL in an extractor-based source, reading through a default data source factory whose
 * user agent is built from applicationName.
 */
package com.valnetro.android.patient.core.video

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

class PlayerProvider(private val context: Context, private val applicationName: String) {

    /**
     * Each call returns a new player, which its holder must release when done.
     */
    fun createSimpleExoPlayer(): SimpleExoPlayer = ExoPlayerFactory.newSimpleInstance(context, createTrackSelector())

    private fun createTrackSelector(): TrackSelector {
        val bandwidthMeter = DefaultBandwidthMeter()
        val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory() // 2.14: the player measures bandwidth itself
        return DefaultTrackSelector(videoTrackSelectionFactory)
    }

    fun createMediaSource(urlString: String): MediaSource {
        // Each call builds a fresh bandwidth meter and data source factory. The two trailing nulls
        // are the event handler and listener, so no load events are reported.
        return ExtractorMediaSource(Uri.parse(urlString),
                DefaultDataSourceFactory(context, Util.getUserAgent(context, applicationName), DefaultBandwidthMeter()),
                DefaultExtractorsFactory(), null, null)
    }
}
