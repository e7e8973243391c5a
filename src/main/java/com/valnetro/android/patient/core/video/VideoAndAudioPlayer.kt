/*
 * Plays a video, optionally merged with a separate audio track, through one ExoPlayer that reads
 * via a disk cache. Each prepare stops the player, releases the previous cache and deletes its
 * directory, then builds a fresh cache and media source, so only one cache is open at a time.
 * isPlaying and progress read live values from the video player. Their setters forward to
 * playWhenReady and seekTo.
 */
package com.valnetro.android.patient.core.video

import android.net.Uri
import com.valnetro.android.patient.PatientApplication
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

@Deprecated("legacy")
class VideoAndAudioPlayer(val videoPlayer: SimpleExoPlayer,
                          private val audioPlayer: SimpleExoPlayer,
                          private val playerProvider: PlayerProvider) {

    /**
     * Recreated on every prepare. The previous one is released before a new one is created.
     */
    var mediaCache: SimpleCache? = null
    /**
     * Directory of the current mediaCache, kept so the next prepare can delete it after releasing
     * the cache.
     */
    private var mediaCacheDirectory: File? = null
    /**
     * Becomes true on the first prepare and is never reset, not even by stop or release.
     */
    var isPrepared: Boolean = false
        private set
    var isPlaying: Boolean = false
        get() = videoPlayer.playWhenReady
        set(value) {
            field = value
            if (value) {
                start()

            } else {
                pause()
            }
        }
    var progress: Long = 0
        get() = videoPlayer.currentPosition
        set(value) {
            field = value
            videoPlayer.seekTo(value)
        }

    fun prepare(videoUrlString: String,
                start: Boolean = false,
                position: Long = 0L) {
        prepare(videoUrlString, null, start, position)
    }

    fun prepare(videoUrlString: String,
                audioUrlString: String?,
                start: Boolean = false,
                position: Long = 0L) {
        prepareVideoAndAudio(videoUrlString, audioUrlString)
    }

    private fun prepareVideoAndAudio(videoUrlString: String,
                                     audioUrlString: String?) {

        isPrepared = true
        // The player is stopped before the old cache is released, and the cache is released before
        // its directory is deleted and a new SimpleCache is opened.
        mediaCache?.let {
            videoPlayer.stop()
            it.release()
            mediaCacheDirectory?.deleteRecursively()
        }
        mediaCache = null
        mediaCacheDirectory = null
        val cacheDir = PatientApplication.instance.cacheDir
        // Example: a URL hashing to -42, prepared at millis T, gets cacheDir/exer_-42_T, so
        // repeated prepares of one URL never reuse a directory.
        val cacheDirectory = File(cacheDir.canonicalPath + "/exer_" + videoUrlString.hashCode() + "_" + System.currentTimeMillis())
        // The evictor caps the cache at 134,217,728 bytes (128 MiB), dropping least-recently-used
        // data first.
        mediaCache = SimpleCache(cacheDirectory, LeastRecentlyUsedCacheEvictor((1024 * 1024 * 128).toLong()))
        mediaCacheDirectory = cacheDirectory
        val httpDataSourcerFactory = DefaultHttpDataSourceFactory(PatientApplication.instance.packageName)
        // Serves cached spans and fetches misses over HTTP, using the package name as user agent.
        val cacheDataSourceFactory = CacheDataSourceFactory(mediaCache!!, httpDataSourcerFactory)

        // With a separate audio track, video and audio are merged into one source
        videoPlayer.prepare(
                audioUrlString?.let {
                    val videoSource = ExtractorMediaSource.Factory(cacheDataSourceFactory)
                            .createMediaSource(Uri.parse(videoUrlString))
                    val audioSource = ExtractorMediaSource.Factory(cacheDataSourceFactory)
                            .createMediaSource(Uri.parse(audioUrlString))
                    // Both sources share one cache and play in parallel, so the single videoPlayer
                    // renders both tracks.
                    return@let MergingMediaSource(videoSource, audioSource)
                } ?: run {
                    ExtractorMediaSource.Factory(cacheDataSourceFactory)
                            .createMediaSource(Uri.parse(videoUrlString))
                }
        )
    }

    fun addListener(listener: Player.EventListener){
        videoPlayer.addListener(listener)
    }

    fun start() {
        videoPlayer.playWhenReady = true
    }

    fun pause() {
        videoPlayer.playWhenReady = false
    }

    fun stop(){
        videoPlayer.stop()
    }

    fun release() {

        videoPlayer.release()
        // The cache is released only after the player that reads from it.
        if(mediaCache != null) {
            mediaCache!!.release()
        }
        mediaCache = null

    }

}
