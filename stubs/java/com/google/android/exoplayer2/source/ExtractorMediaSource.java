// Stand-in for ExoPlayer 2.8's ExtractorMediaSource (gone from the served ExoPlayer 2.14.2): a
// media source over one progressive stream, handed on to ProgressiveMediaSource.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;

public final class ExtractorMediaSource extends CompositeMediaSource<Void> {

  /** 2.8 listener for load errors of this source. */
  public interface EventListener {
    void onLoadError(IOException error);
  }

  /** 2.8 factory: createMediaSource(Uri) gives a progressive source for the uri. */
  public static final class Factory {
    private final DataSource.Factory dataSourceFactory;

    public Factory(DataSource.Factory dataSourceFactory) {
      this.dataSourceFactory = dataSourceFactory;
    }

    /**
     * Gives a ProgressiveMediaSource, not an ExtractorMediaSource as 2.8's factory does. No
     * extractors factory can be chosen, so the default extractors are used.
     */
    public MediaSource createMediaSource(Uri uri) {
      return new ProgressiveMediaSource.Factory(dataSourceFactory)
          .createMediaSource(MediaItem.fromUri(uri));
    }
  }

  private final MediaSource source;

  public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory,
      ExtractorsFactory extractorsFactory, @Nullable Handler eventHandler,
      @Nullable EventListener eventListener) {
    source = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
        .createMediaSource(MediaItem.fromUri(uri));
    if (eventHandler != null && eventListener != null) {
      source.addEventListener(eventHandler, new MediaSourceEventListener() {
        @Override
        public void onLoadError(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId,
            LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error,
            boolean wasCanceled) {
          eventListener.onLoadError(error);
        }
      });
    }
  }

  @Override
  public MediaItem getMediaItem() {
    return source.getMediaItem();
  }

  @Override
  protected void prepareSourceInternal(@Nullable TransferListener mediaTransferListener) {
    super.prepareSourceInternal(mediaTransferListener);
    prepareChildSource(null, source);
  }

  @Override
  protected void onChildSourceInfoRefreshed(Void id, MediaSource mediaSource, Timeline timeline) {
    refreshSourceInfo(timeline);
  }

  @Override
  public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
    return source.createPeriod(id, allocator, startPositionUs);
  }

  @Override
  public void releasePeriod(MediaPeriod mediaPeriod) {
    source.releasePeriod(mediaPeriod);
  }
}
