/*
 * Shows one video row in an Epoxy list. Each bind opens a per-URI disk cache and prepares the
 * holder's ExoPlayer from a cached HTTP source, merged with a separate audio track when one is
 * given. It then restores play state and position from the shared PlayerState and starts a
 * one-second ticker that copies positions back and fires the started and threshold callbacks,
 * while a player listener fires completion. Unbind undoes this in order: listener and ticker,
 * saved play state, player, then cache.
 */
package com.valnetro.android.patient.contentview

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.io.File
import java.util.concurrent.TimeUnit

import timber.log.Timber

@EpoxyModelClass(layout = R.layout.item_video)
abstract class VideoItem : EpoxyModelWithHolder<VideoItem.Holder>() {

    @EpoxyAttribute
    lateinit var videoUri: Uri

    @EpoxyAttribute
    var audioUri: Uri? = null

    @EpoxyAttribute
    lateinit var playerState: PlayerState

    @EpoxyAttribute
    lateinit var onThresholdPassed: () -> Unit

    @EpoxyAttribute
    lateinit var onCompletedListener: () -> Unit

    @EpoxyAttribute
    lateinit var onStartedListener: () -> Unit

    @EpoxyAttribute
    var duration: Int = 0

    /**
     * Holds the ticker started in bind. Unbind clears it rather than disposing it, so the same
     * container can take the next bind's ticker.
     */
    private var progressListener = CompositeDisposable()

    /**
     * Opened in bind and released in unbind; buildMediaSource needs it set first.
     */
    private var mediaCache: SimpleCache? = null

    override fun bind(holder: Holder) {
        super.bind(holder)

        // Duration is in seconds. For example, 125 becomes 2 plus the minutes plural for 2, then 5
        // plus the seconds plural for 5. A value of 120 leaves the seconds part empty, and 0
        // leaves only the joining space.
        var durationStr = ""
        if (duration > 0) {
            durationStr = "${duration / 60} ${holder.duration.context.resources.getQuantityString(R.plurals.label_minutes_no_number, duration / 60)}"
        }
        var secondsStr = ""
        if (duration % 60 > 0) {
            secondsStr = "${duration % 60} ${holder.duration.context.resources.getQuantityString(R.plurals.label_seconds_no_number, duration % 60)}"
        }
        holder.duration.text = "$durationStr $secondsStr"

        // Each video gets its own cache directory, keyed by the hash of its URI
        val cacheDir = File(
                "${PatientApplication.instance.cacheDir.canonicalPath}/${videoUri.hashCode()}")

        // The evictor keeps this cache under 128 MiB by dropping the least recently used data.
        mediaCache = SimpleCache(cacheDir, LeastRecentlyUsedCacheEvictor(128 * 1024 * 1024L))
        // unbind released the holder's player, so a holder bound again gets a new one.
        if (holder.video.player == null) {
            holder.createPlayer()
        }
        // Prepared on every bind, because unbind released the previous player.
        holder.player.prepare(buildMediaSource(holder.video.context, videoUri, audioUri))

        if (playerState.isPlaying)
            holder.player.playWhenReady = true

        if (playerState.position > 0)
            holder.player.seekTo(playerState.position)

        holder.player.addListener(playerListener)

        // Read right after prepare, the duration may still be unknown; the ticker refreshes it
        // each second.
        playerState.totalMillis = holder.player.duration

        progressListener.add(
                Flowable.interval(1L, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            playerState.position = holder.player.contentPosition
                            playerState.currentPosition = holder.player.currentPosition
                            playerState.totalMillis = holder.player.duration
                            Timber.e("SamDebugVideo state Changed ${playerState.currentPosition}, ${playerState.getPercentage()}%")

                            // Checked on every tick, so either callback can fire more than once.
                            // Started fires on each tick in the 1 to 5 percent band, and threshold
                            // fires on each tick past 50 percent until isUploadedOrUploading
                            // returns true.
                            if (playerState.getPercentage() in (1..5)) {
                                onStartedListener.invoke()
                            }
                            if (playerState.getPercentage() > 50 && !playerState.isUploadedOrUploading()) {
                                onThresholdPassed.invoke()
                            }
                        }
        )
    }

    override fun unbind(holder: Holder) {

        // The listener and ticker are stopped first so that no tick or callback touches the
        // released player. playWhenReady is saved before release so the next bind resumes
        // playback; the saved position may lag by up to a second.
        holder.player.removeListener(playerListener)
        progressListener.clear()
        playerState.isPlaying = holder.player.playWhenReady
        holder.player.release()
        holder.video.player = null
        super.unbind(holder)
        // Releasing the cache after the player lets a later bind reopen the same per-URI folder.
        mediaCache?.release()
        mediaCache = null
    }

    /**
     * Only the ended state is handled, and it reports completion to the caller.
     */
    private val playerListener = object : Player.EventListener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            super.onPlayerStateChanged(playWhenReady, playbackState)
            if (playbackState == Player.STATE_ENDED) {
                onCompletedListener.invoke()
            }
        }
    }

    private fun buildMediaSource(context: Context, videoUri: Uri, audioUri: Uri? = null): MediaSource {

        // Every read, for video and audio alike, goes through the cache before falling back to
        // HTTP, with the package name as user agent.
        val cacheDataSourceFactory = CacheDataSourceFactory(mediaCache!!, DefaultHttpDataSourceFactory(context.packageName))

        val videoOnlyMediaSource = ExtractorMediaSource.Factory(cacheDataSourceFactory).createMediaSource(videoUri)
        // A MergingMediaSource plays the separate video and audio tracks together as one item.
        return if (audioUri != null) {
            val audioOnlyMediaSource = ExtractorMediaSource.Factory(cacheDataSourceFactory).createMediaSource(audioUri)
            return MergingMediaSource(videoOnlyMediaSource, audioOnlyMediaSource)
        } else {
            videoOnlyMediaSource
        }
    }

    override fun shouldSaveViewState(): Boolean {
        return true
    }

    class Holder : EpoxyHolder() {

        @BindView(R.id.video)
        lateinit var video: PlayerView

        @BindView(R.id.duration)
        lateinit var duration: TextView

        @BindView(R.id.play_icon)
        lateinit var playIcon: ImageView

        /**
         * Set by createPlayer on the first view binding, and again on any bind that follows an
         * unbind.
         */
        lateinit var player: ExoPlayer

        override fun bindView(itemView: View) {
            ButterKnife.bind(this, itemView)
            createPlayer()
        }

        fun createPlayer() {
            player = ExoPlayerFactory.newSimpleInstance(
                    video.context,
                    DefaultTrackSelector(),
                    DefaultLoadControl())
            // Attached to the view in a paused state; bind decides whether to start playback.
            video.player = player
            video.player?.let {
                it.playWhenReady = false
            }
        }
    }
}
