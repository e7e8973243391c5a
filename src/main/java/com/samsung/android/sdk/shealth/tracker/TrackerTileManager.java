/*
 * Public entry point that hands tile posting, removal and listing to a single TrackerTileBackend
 * built from the given Context. Only post checks its argument; remove and the id listing pass
 * theirs straight through.
 */
package com.samsung.android.sdk.shealth.tracker;

import android.content.Context;

import java.util.ArrayList;

public final class TrackerTileManager {
    private TrackerTileBackend tileBridge = null;

    /**
     * Public extra key names for the tracker and tile ids.
     */
    public static final String EXTRA_TRACKER_ID = "com.samsung.android.sdk.shealth.intent.extra.TRACKER_ID";
    public static final String EXTRA_TILE_ID = "com.samsung.android.sdk.shealth.intent.extra.TILE_ID";

    public TrackerTileManager(Context app) throws IllegalArgumentException {
        tileBridge = new TrackerTileBackend(app);
    }

    public final boolean post(TrackerTile trackerTile) throws IllegalArgumentException {
        // Rejects null here, before it is unwrapped on the next call.
        if (trackerTile == null) {
            throw new IllegalArgumentException("tracker tile is null.");
        }
        // The backend receives the tile's private form, and its boolean result is returned
        // unchanged.
        return tileBridge.postTile(trackerTile.getPrivateTrackerTile());
    }

    public final boolean remove(String trackerId, String tileId) throws IllegalArgumentException {
        return tileBridge.removeTile(trackerId, tileId);
    }

    public final ArrayList<String> getPostedTrackerTileIds(String trackerId) throws IllegalArgumentException {
        return tileBridge.getPostedTileIds(trackerId);
    }
}
