// Stand-in for ExoPlayer 2.8's ExoPlayerFactory (gone from the served ExoPlayer 2.14.2): the
// newSimpleInstance forms the app calls, handed on to SimpleExoPlayer.Builder.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

import java.lang.reflect.Field;

public final class ExoPlayerFactory {

  private ExoPlayerFactory() {}

  public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector) {
    return new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build();
  }

  public static SimpleExoPlayer newSimpleInstance(
      Context context, TrackSelector trackSelector, LoadControl loadControl) {
    return new SimpleExoPlayer.Builder(context)
        .setTrackSelector(trackSelector)
        .setLoadControl(loadControl)
        .build();
  }

  /** The 2.8 form without a Context: the player is built with the renderers factory's context. */
  public static SimpleExoPlayer newSimpleInstance(
      RenderersFactory renderersFactory, TrackSelector trackSelector, LoadControl loadControl) {
    return new SimpleExoPlayer.Builder(contextOf(renderersFactory), renderersFactory)
        .setTrackSelector(trackSelector)
        .setLoadControl(loadControl)
        .build();
  }

  /**
   * The 2.8 factory needed no Context for this form. Here the first Context-typed field of the
   * factory's class, or of a superclass, is read by reflection. A RenderersFactory with no such
   * field makes this throw IllegalArgumentException.
   */
  private static Context contextOf(RenderersFactory renderersFactory) {
    for (Class<?> c = renderersFactory.getClass(); c != null; c = c.getSuperclass()) {
      for (Field field : c.getDeclaredFields()) {
        if (Context.class.isAssignableFrom(field.getType())) {
          try {
            field.setAccessible(true);
            return ((Context) field.get(renderersFactory)).getApplicationContext();
          } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
          }
        }
      }
    }
    throw new IllegalArgumentException("RenderersFactory without a Context: " + renderersFactory);
  }
}
