/*
 * Turns ExoPlayer listener callbacks into plain lambdas. Each call adds one more Player.Listener
 * that nothing here removes, so calling it twice on the same player runs the block twice.
 */
package com.valnetro.android.patient.betterin.videoutils

import com.google.android.exoplayer2.Player

/**
 * Runs onPause each time playback is asked to stop (playWhenReady turns from true to false), by the
 * player's controls or by code.
 */
fun Player.onPause(onPause: () -> Unit) {
    addListener(object : Player.Listener {
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            // The change reason is ignored, so every cause of a pause counts.
            if (!playWhenReady) {
                onPause()
            }
        }
    })
}

/**
 * Runs onComplete each time playback reaches the end of the media.
 */
fun Player.onComplete(onComplete: () -> Unit) {
    addListener(object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            if (state == Player.STATE_ENDED) {
                onComplete()
            }
        }
    })
}
