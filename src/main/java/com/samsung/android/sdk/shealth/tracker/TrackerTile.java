package com.samsung.android.sdk.shealth.tracker;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import java.util.Date;

/**
 * A Tile to be sent to the Samsung Health application.
 */

public final class TrackerTile {
    /**
     * Tile type 1.
     */
    public static final int TRACKER_TILE_TYPE_1 = 0;
    /**
     * Tile type 2.
     */
    public static final int TRACKER_TILE_TYPE_2 = 1;
    /**
     * Tile type 3.
     */
    public static final int TRACKER_TILE_TYPE_3 = 2;
    /**
     * Launches the Activity component.
     */
    public static final int INTENT_TYPE_ACTIVITY = 0;
    /**
     * Launches the Service component.
     */
    public static final int INTENT_TYPE_SERVICE  = 1;

    /**
     * All setters write to this holder, and the package code reads it through
     * getPrivateTrackerTile. Replacing it would drop values that were already set.
     */
    protected TrackerTileData mPrivateTrackerTile;

    /**
     * Creates an empty holder without validation. It is private, so outside callers must go
     * through the checked constructor.
     */
    private TrackerTile() {
        this.mPrivateTrackerTile = new TrackerTileData();
    }

    /**
     * Creates a TrackerTile instance.
     *
     * @param context application context.
     * @param trackerId a unique identifier for a tracker type, which is one of the constants in {@link TrackerManager.TrackerId}.
     * @param pkgName application package name.
     * @param tileType one of {@link TrackerTile#TRACKER_TILE_TYPE_1}, {@link TrackerTile#TRACKER_TILE_TYPE_2}, or {@link TrackerTile#TRACKER_TILE_TYPE_3}.
     *
     * @throws IllegalArgumentException if an argument is invalid.
     */
    public TrackerTile(Context context, String trackerId, String pkgName, int tileType) throws IllegalArgumentException {
        // Validation of the context, id, package name and tile type happens inside
        // TrackerTileData; this constructor adds none.
        this.mPrivateTrackerTile = new TrackerTileData(context, trackerId, pkgName, tileType);
    }

    /**
    * Sets the displayed title for the Tile.
    *
    * @param resId Displayed title text (resource ID).
    *
    * @return {@link TrackerTile} instance
    */
    public final TrackerTile setTitle(int resId) throws Resources.NotFoundException, IllegalArgumentException {
        // Each setter returns this so calls can be chained. Exceptions from the holder propagate,
        // and the tile keeps the values set before the failing call.
        this.mPrivateTrackerTile.setTitle(resId);
        return this;
    }

    /**
     * Sets the displayed icon for the Tile.
     *
     * @param resId Displayed image (resource ID).
     *
     * @return {@link TrackerTile} instance
     */
    public final TrackerTile setIcon(int resId) throws Resources.NotFoundException, IllegalArgumentException {
        this.mPrivateTrackerTile.setIcon(resId);
        return this;
    }

    /**
     * Sets the displayed content value for the Tile.
     *
     * @param contentValue Displayed content value text.
     *
     * @return {@link TrackerTile} instance
     */
    public final TrackerTile setContentValue(String contentValue) throws IllegalArgumentException {
        this.mPrivateTrackerTile.setContentValue(contentValue);
        return this;
    }

    /**
     * Sets the displayed content unit for the Tile.
     *
     * @param contentUnit Displayed content unit text.
     *
     * @return {@link TrackerTile} instance
     */
    public final TrackerTile setContentUnit(String contentUnit) throws IllegalArgumentException {
        this.mPrivateTrackerTile.setContentUnit(contentUnit);
        return this;
    }

    /**
     * Sets the displayed Event Date for the Tile.
     *
     * @param date Event Date.
     *
     * @return {@link TrackerTile} instance
     */
    @Deprecated
    public final TrackerTile setDate(Date date) throws IllegalArgumentException {
        // Deprecated but still forwarded, so an existing date value still reaches the holder.
        this.mPrivateTrackerTile.setDate(date);
        return this;
    }

    /**
     * Sets the display color for the content.
     *
     * @param color Displayed content color.
     *
     * @return {@link TrackerTile} instance
     */
    public final TrackerTile setContentColor(int color) {
        this.mPrivateTrackerTile.setContentColor(color);
        return this;
    }

    /**
     * Sets an intent that is executed when the Tile content is clicked.
     *
     * @param intentType an id of launching component, which is one of {@link TrackerTile#INTENT_TYPE_ACTIVITY} or {@link TrackerTile#INTENT_TYPE_SERVICE}.
     * @param intent the intent to execute.
     *
     * @return {@link TrackerTile} instance
     */
    public final TrackerTile setContentIntent(int intentType, Intent intent) throws IllegalArgumentException {
        // The intentType must be INTENT_TYPE_ACTIVITY (0) or INTENT_TYPE_SERVICE (1), matching the
        // component the intent targets.
        this.mPrivateTrackerTile.setContentIntent(intentType, intent);
        return this;
    }

    /**
     * Sets the label and an intent that is executed when the Tile button is clicked.
     *
     * @param buttonLabel a button label.
     * @param intentType an id of launching component, which is one of {@link TrackerTile#INTENT_TYPE_ACTIVITY} or {@link TrackerTile#INTENT_TYPE_SERVICE}.
     * @param intent the intent to execute.
     *
     * @return {@link TrackerTile} instance
     */
    public final TrackerTile setButtonIntent(CharSequence buttonLabel, int intentType, Intent intent) throws IllegalArgumentException {
        this.mPrivateTrackerTile.setButtonIntent(buttonLabel, intentType, intent);
        return this;
    }

    final TrackerTileData getPrivateTrackerTile() {
        return this.mPrivateTrackerTile;
    }
}
