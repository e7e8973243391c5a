package com.samsung.android.sdk.shealth.tracker;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import java.util.Date;

/**
 * A class that describes the datatype to build one tracker tile.
 * <br><br>It sets values like title, icon, content value, unit, date, colour and intents of the tile.
 */
public final class InternalTrackerTile {

    /**
     * Tracker tile types.
     */
    public static final int TRACKER_TILE_TYPE_1 = 0;
    /**
     * Type constants are consecutive from 0 to 2, while TRACKER_TILE_TYPE_99 breaks the pattern
     * with the value 98.
     */
    public static final int TRACKER_TILE_TYPE_2 = 1;
    public static final int TRACKER_TILE_TYPE_3 = 2;
    public static final int TRACKER_TILE_TYPE_99 = 98;

    /**
     * Tells whether a tile intent targets an activity or a service.
     */
    public static final int INTENT_TYPE_ACTIVITY = 0;
    public static final int INTENT_TYPE_SERVICE = 1;

    /**
     * All setters write into this object, and the tile manager posts it, so changes after posting
     * are not sent until the tile is posted again.
     */
    protected TrackerTileData mPrivateTrackerTile;

    /**
     * Private, so callers cannot build a tile without a tracker id, tile id and type.
     */
    private InternalTrackerTile() {
        mPrivateTrackerTile = new TrackerTileData();
    }

    /**
     * tracker tiles will be initiated from here.
     * @param tiletype type of the tile to create.
     */
    public InternalTrackerTile(Context context, String trackerId, String tileId, int tiletype) throws IllegalArgumentException {
        // Argument checks are done by TrackerTileData, which is where an IllegalArgumentException
        // would come from.
        mPrivateTrackerTile = new TrackerTileData(context, trackerId, tileId, tiletype);
    }

    /**
     * Set the title of the default tile.
     *
     * @param title Resource id that indicates title string in local string resource.
     * @return current InternalTrackerTile's object.
     */
    public final InternalTrackerTile setTitle(int title) throws Resources.NotFoundException, IllegalArgumentException {
        // Takes a resource id, not text, so it can fail with Resources.NotFoundException.
        mPrivateTrackerTile.setTitle(title);
        return this;
    }

    /**
     * Set the icon of the default tile.
     *
     * @param iconResource Resource id that indicates icon in local image resource.
     * @return current InternalTrackerTile's object.
     */
    public final InternalTrackerTile setIcon(int iconResource) throws Resources.NotFoundException, IllegalArgumentException {
        mPrivateTrackerTile.setIcon(iconResource);
        return this;
    }

    /**
     * Set the content value of the default tile.
     *
     * @param content that indicates content value string corresponding to the type of tracker.
     * @return current InternalTrackerTile's object.
     */
    public final InternalTrackerTile setContentValue(String content) throws IllegalArgumentException {
        mPrivateTrackerTile.setContentValue(content);
        return this;
    }

    /**
     * Set the unit for the specified content value.
     *
     * @param unit that indicates unit string corresponding to the type of tracker.
     * @return current InternalTrackerTile's object.
     */
    public final InternalTrackerTile setContentUnit(String unit) throws IllegalArgumentException {
        mPrivateTrackerTile.setContentUnit(unit);
        return this;
    }

    /**
     * Set the date and time when the tile was last updated.
     *
     * @param date that indicates the date value and time when the tile was updated or created.
     * @return current InternalTrackerTile's object.
     */
    public final InternalTrackerTile setDate(Date date) throws IllegalArgumentException {
        // The date is handed on as given; this class keeps no copy of its own.
        mPrivateTrackerTile.setDate(date);
        return this;
    }

    /**
     * Set the content colour of the default tracker tile.
     *
     * @param color that indicates colour for tracker tile.
     * @return current InternalTrackerTile's object.
     */
    public final InternalTrackerTile setContentColor(int color) {
        // The only setter here that declares no exception.
        mPrivateTrackerTile.setContentColor(color);
        return this;
    }

    /**
     * Set the main intent of the default tracker tile.
     *
     * @param intent that will carry all additional data required to handle the tracked activity.
     * @return current InternalTrackerTile's object.
     */
    public final InternalTrackerTile setContentIntent(int id, Intent intent) throws IllegalArgumentException {
        // The id is passed along with the intent, so content and button intents can be told apart
        // by the id.
        mPrivateTrackerTile.setContentIntent(id, intent);
        return this;
    }

    /**
     * Set intent and label of the tracker button that is defined inside tracker tile.
     *
     * @param labelName that indicates the name that will be used to create button.
     * @param intent    that will carry all additional data required to handle the tracked activity.
     * @return current InternalTrackerTile's object.
     */
    public final InternalTrackerTile setButtonIntent(CharSequence labelName, int id, Intent intent) throws IllegalArgumentException {
        // A button is set by label, id and intent in one call, so all three must be supplied
        // together.
        mPrivateTrackerTile.setButtonIntent(labelName, id, intent);
        return this;
    }

    /**
     * Package-private so only classes in this package, such as the tile manager, can reach the
     * backing data.
     */
    final TrackerTileData getPrivateTrackerTile() {
        return this.mPrivateTrackerTile;
    }
}
