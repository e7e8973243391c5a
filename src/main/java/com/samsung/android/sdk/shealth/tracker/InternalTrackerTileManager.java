package com.samsung.android.sdk.shealth.tracker;

import android.content.Context;

import java.util.ArrayList;

/**
 * This class is responsible for providing methods to post, remove and query tiles in tracker table for SHealth.
 */
public final class InternalTrackerTileManager {

    /**
     * Tracker tile types used to point out whether tile will be of small or wide in size.
     */
    public static final int TRACKER_TILE_TYPE_SMALL = 0;
    /**
     * Size types are 0 and 1, which overlap the numbering of InternalTrackerTile types, so the two
     * sets must not be mixed.
     */
    public static final int TRACKER_TILE_TYPE_WIDE = 1;

    /**
     * Intent extra keys that carry which tracker and tile an intent belongs to.
     */
    final public static String EXTRA_TRACKER_ID = "com.samsung.android.sdk.shealth.intent.extra.TRACKER_ID";
    final public static String EXTRA_TILE_ID = "com.samsung.android.sdk.shealth.intent.extra.TILE_ID";

    /**
     * Set once in the constructor; every method delegates to it.
     */
    private TrackerTileBackend tileBackend;

    public InternalTrackerTileManager(Context context) throws IllegalArgumentException {
        tileBackend = new TrackerTileBackend(context);
    }

    /**
     * Post tiles in tracker table.
     *
     * @param trackerTile tile to post or update.
     * @return whether the tile was posted.
     */
    public final boolean post(InternalTrackerTile trackerTile) throws IllegalArgumentException {

        // Checked here because getPrivateTrackerTile would otherwise throw NullPointerException,
        // not the declared IllegalArgumentException.
        if (trackerTile == null)
            throw new IllegalArgumentException("tracker tile is null.");

        // Posting the same tile again acts as an update, per the parameter description.
        return tileBackend.post(trackerTile.getPrivateTrackerTile());
    }

    /**
     * Remove only one tile from tracker table.
     *
     * @param trackerID string that indicates which tracker tile belongs to from currently registered tiles on tracker page.
     * @param tileID    string that indicates unique id of specific tile that will be deleted.
     */
    public final boolean remove(String trackerID, String tileID) throws IllegalArgumentException {

        // Tracker and tile ids are forwarded unchecked; null handling is left to the backend.
        return tileBackend.remove(trackerID, tileID);
    }

    /**
     * Get a list of tile ids which are posted in the tracker table.
     *
     * @param trackerID string that indicates which tracker tile belongs to from currently registered tiles on tracker page.
     * @return list of tile ids related to input tracker name about all tiles posted in the tracker table.
     */
    public final ArrayList<String> getPostedTrackerTileIds(String trackerID) throws IllegalArgumentException {

        return tileBackend.getPostedTrackerTileIds(trackerID);
    }

    /**
     * get the width of input tile type as defined in InternalTrackerTileManager
     **/
    public final int getTileWidth(int tileType) throws IllegalArgumentException {

        // Width and height come from the backend for a size type, e.g. TRACKER_TILE_TYPE_SMALL or
        // TRACKER_TILE_TYPE_WIDE.
        return tileBackend.getTileWidth(tileType);
    }

    /**
     * get the height of input tile type as defined in InternalTrackerTileManager
     **/
    public final int getTileHeight(int tileType) throws IllegalArgumentException {

        return tileBackend.getTileHeight(tileType);
    }
}
