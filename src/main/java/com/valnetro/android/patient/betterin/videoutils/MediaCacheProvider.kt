/*
 * Lazily creates one process-wide SimpleCache in the app cache directory, and returns it on every
 * later call.
 */
package com.valnetro.android.patient.betterin.videoutils

import android.content.Context

import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache

object MediaCacheProvider {

  private var mediaCache: SimpleCache? = null

  /**
   * The context is used only on the first call; later calls ignore it.
   */
  fun get(context: Context): SimpleCache {
    if (mediaCache != null){
      return mediaCache!!
    }

    // 128 MiB cache in the app's cache directory
    mediaCache = SimpleCache(context.cacheDir, LeastRecentlyUsedCacheEvictor(128L * 1024 * 1024))

    return mediaCache!!
  }
}
