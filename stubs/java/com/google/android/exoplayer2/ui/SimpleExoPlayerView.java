// Stand-in for ExoPlayer 2.8's ui.SimpleExoPlayerView (gone from the served ExoPlayer 2.14.2): a
// PlayerView that also takes the default artwork as a Bitmap, as 2.8 did.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class SimpleExoPlayerView extends PlayerView {

  public SimpleExoPlayerView(Context context) {
    super(context);
  }

  public SimpleExoPlayerView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public SimpleExoPlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setDefaultArtwork(@Nullable Bitmap defaultArtwork) {
    setDefaultArtwork(defaultArtwork == null ? null : new BitmapDrawable(getResources(), defaultArtwork));
  }
}
