/*
 * Shows one clinic video as a thumbnail with a play button, plays it inline with ExoPlayer and
 * reports start, cancel and completion events to CasparTracking. The owner must call bindData
 * first: it stores the id, user id and duration that every event reads, attaches the lazily built
 * player to the view, and wires the click and player listeners. A tap hides the thumbnail, passes
 * this item's id to the owner's callback, then builds a cached media source and starts playback.
 * releasePlayer ends the item's playback and reports a cancel if playback was still requested.
 */
package com.valnetro.android.patient.betterin.videoutils

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.valnetro.android.patient.R
import com.valnetro.android.patient._tracking.CasparTracking
import com.valnetro.android.patient._tracking.events.EventMeta
import com.valnetro.android.patient._tracking.events.betterin.VideoPlaybackCanceledEvent
import com.valnetro.android.patient._tracking.events.betterin.VideoPlaybackCompletedEvent
import com.valnetro.android.patient._tracking.events.betterin.VideoPlaybackStartedEvent
import com.valnetro.android.patient.betterin.data.BetterInVideoItem
import com.valnetro.android.patient.text.getISOOffsetDateTimeTextAsUTC
import com.valnetro.android.patient.utils.secondsToMinutes
import com.valnetro.android.patient.utils.gone
import com.valnetro.android.patient.utils.invisible
import com.valnetro.android.patient.utils.visible
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.my_clinic_video_item.view.*
import java.util.Date

class MyClinicVideoItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned only in bindData; until then getVideoId throws.
     */
    private lateinit var videoId: String
    /**
     * Holds the userId passed to bindData; trackPauseVideo checks whether it is initialized so
     * that an unbound view sends no event.
     */
    private lateinit var uuid: String
    /**
     * Taken from the bound Data, not from the player, and sent as the duration in every tracking
     * event.
     */
    private var durationSec: Int = 0

    init {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        // Inflated without a parent, then added as this layout's only child
        addView(View.inflate(context, R.layout.my_clinic_video_item, null))
    }

    fun bindData(
        videoItem: Data,
        userId: String,
        onPauseOthersCallback: (String) -> Unit
    ) {
        // These fields are set before the listeners are attached, because the listener bodies read
        // them when they run later.
        videoId = videoItem.id
        uuid = userId
        durationSec = videoItem.durationSec
        myClinicIntroVideoDuration.text = videoItem.durationSec.secondsToMinutes()
        myClinicIntroVideoTitle.text = videoItem.title
        // Reading player here creates the lazy instance, so every bound item owns its own
        // ExoPlayer.
        betterInVideoPlayerView.player = player
        setUpThumbnail(videoItem.thumbUrl)
        addVideoListeners(
            videoItem = videoItem,
            onPauseOthersCallback = onPauseOthersCallback
        )
    }

    fun releasePlayer() {
        // If playWhenReady is still true, the user never paused, so this release is tracked as a
        // canceled playback before the player is released.
        if (player.playWhenReady) {
            trackPauseVideo()
        }
        player.release()
    }

    fun getVideoId(): String {
        // Throws IllegalArgumentException when bindData has not run yet.
        if (!::videoId.isInitialized) {
            throw IllegalArgumentException("Video ID (videoId) needs to be initialized")
        } else {
            return videoId
        }
    }

    fun pauseVideo() {
        // Only clears playWhenReady. Showing the thumbnail and play button again means the next
        // tap goes through playVideo, which prepares a new source.
        player.playWhenReady = false
        myClinicIntroVideoThumb.visible()
        myClinicIntroVideoThumbPlayButton.visible()
    }

    data class Data(
        val id: String,
        val title: String,
        val durationSec: Int,
        val thumbUrl: String,
        val videoUrl: String,
        val audioUrl: String,
        val order: Int
    ) {
        companion object {
            /**
             * id comes from the caller, not from BetterInVideoItem. A null localisedAudio becomes
             * an empty string, which getVideoSource treats as having no separate audio.
             */
            fun createFrom(betterInVideoItem: BetterInVideoItem, id: String) = Data(
                id = id,
                title = betterInVideoItem.title,
                durationSec = betterInVideoItem.duration,
                thumbUrl = betterInVideoItem.thumbnailUrl,
                videoUrl = betterInVideoItem.url,
                audioUrl = betterInVideoItem.localisedAudio ?: "",
                order = betterInVideoItem.order
            )
        }
    }

    /**
     * Created on first access, which happens in bindData.
     */
    private val player: SimpleExoPlayer by lazy {
        ExoPlayerFactory.newSimpleInstance(
            DefaultRenderersFactory(context),
            DefaultTrackSelector(),
            DefaultLoadControl()
        )
    }

    /**
     * Reads media through MediaCacheProvider's cache and uses an HTTP source as the upstream. The
     * user agent is built from the app's package name.
     */
    private val cacheDataSource: CacheDataSourceFactory by lazy {
        CacheDataSourceFactory(
            MediaCacheProvider.get(context),
            DefaultHttpDataSourceFactory(
                Util.getUserAgent(context, context.packageName)
            )
        )
    }

    private fun addVideoListeners(
        videoItem: Data,
        onPauseOthersCallback: (String) -> Unit
    ) {
        // The callback runs before playVideo, so the owner can pause other items through
        // pauseVideo before this one starts.
        val listener = View.OnClickListener {
            myClinicIntroVideoThumb.invisible()
            myClinicIntroVideoThumbPlayButton.gone()
            onPauseOthersCallback(videoItem.id)
            playVideo(videoItem)
        }
        myClinicIntroVideoThumb.setOnClickListener(listener)
        myClinicIntroVideoThumbPlayButton.setOnClickListener(listener)

        // A pause reports the same canceled event that releasePlayer sends.
        player.onPause {
            trackPauseVideo()
        }

        player.onComplete {
            // Each event gets a new tracker and an EventMeta with the user id and the current time
            // formatted as UTC.
            val tracking = CasparTracking(context)
            val meta = EventMeta(
                uuid,
                Date().getISOOffsetDateTimeTextAsUTC()
            )
            tracking.trackEvent(
                VideoPlaybackCompletedEvent(eventMeta = meta, duration = durationSec, videoId = videoId)
            )
        }
    }

    private fun setUpThumbnail(thumbUrl: String) =
        Picasso.get().load(thumbUrl).into(myClinicIntroVideoThumb)

    private fun playVideo(videoItem: Data) {
        with(
            CasparTracking(
                this@MyClinicVideoItem.context
            )
        ) {
            // Qualified with this@MyClinicVideoItem so that uuid and context resolve to this view
            // inside the tracker's receiver scope.
            val meta = EventMeta(
                this@MyClinicVideoItem.uuid,
                Date().getISOOffsetDateTimeTextAsUTC()
            )
            // The start event is sent before the source is prepared, so it is recorded even if
            // loading later fails.
            trackEvent(VideoPlaybackStartedEvent(eventMeta = meta, videoId = videoId, duration = durationSec))
        }

        val source = getVideoSource(videoItem)
        // The source is rebuilt and prepared on every tap, not reused from an earlier play.
        player.prepare(source)
        player.playWhenReady = true
    }

    private fun getVideoSource(videoItem: Data) =
        if (videoItem.audioUrl.isBlank()) {
            mergeVideo(videoItem.videoUrl)
        } else {
            mergeVideoAndAudio(
                videoItem.videoUrl,
                videoItem.audioUrl
            )
        }

    /**
     * Wraps a single source in MergingMediaSource so that both branches of getVideoSource return
     * the same type.
     */
    private fun mergeVideo(videoUrl: String): MergingMediaSource {
        val mediaSources = arrayOf<MediaSource>(
            ExtractorMediaSource.Factory(cacheDataSource).createMediaSource(Uri.parse(videoUrl))
        )
        return MergingMediaSource(*mediaSources)
    }

    /**
     * Merges the tracks of both sources into one source, so the player can play the video together
     * with the separate audio file. Both sources use the same cache factory.
     */
    private fun mergeVideoAndAudio(videoUrl: String, audioUrl: String): MergingMediaSource {
        val mediaSources = arrayOf<MediaSource>(
            ExtractorMediaSource.Factory(cacheDataSource).createMediaSource(Uri.parse(videoUrl)),
            ExtractorMediaSource.Factory(cacheDataSource).createMediaSource(Uri.parse(audioUrl))
        )
        return MergingMediaSource(*mediaSources)
    }

    private fun trackPauseVideo() {
        // This check also protects videoId, which bindData assigns together with uuid.
        if (!::uuid.isInitialized) return
        val tracking = CasparTracking(context)
        val meta = EventMeta(
            uuid,
            Date().getISOOffsetDateTimeTextAsUTC()
        )
        tracking.trackEvent(
            VideoPlaybackCanceledEvent(eventMeta = meta, duration = durationSec, videoId = videoId)
        )
    }
}
