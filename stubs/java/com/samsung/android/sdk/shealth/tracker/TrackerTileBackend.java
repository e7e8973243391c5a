// Stand-in for the Samsung Health tracker SDK's TrackerTileBackend (not served; on a device it hands tiles to
// the Samsung Health program): keeps the posted tiles in memory, per tracker.
package com.samsung.android.sdk.shealth.tracker;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

final class TrackerTileBackend {
    /**
     * The map is static and held only in memory, so every instance shares the posted tiles and
     * they are gone when the process ends. The SDK hands them to Samsung Health instead.
     */
    private static final Map<String, Map<String, TrackerTileData>> postedTiles = new LinkedHashMap<>();

    TrackerTileBackend(Context context) throws IllegalArgumentException {
        if (context == null) throw new IllegalArgumentException("context is null.");
    }

    boolean postTile(TrackerTileData tile) {
        if (tile == null || tile.trackerId == null || tile.tileId == null) {
            throw new IllegalArgumentException("tracker tile is invalid.");
        }
        synchronized (postedTiles) {
            Map<String, TrackerTileData> tiles = postedTiles.get(tile.trackerId);
            if (tiles == null) {
                tiles = new LinkedHashMap<>();
                postedTiles.put(tile.trackerId, tiles);
            }
            tiles.put(tile.tileId, tile);
        }
        return true;
    }

    boolean removeTile(String trackerId, String tileId) {
        synchronized (postedTiles) {
            Map<String, TrackerTileData> tiles = postedTiles.get(trackerId);
            return tiles != null && tiles.remove(tileId) != null;
        }
    }

    ArrayList<String> getPostedTileIds(String trackerId) {
        synchronized (postedTiles) {
            Map<String, TrackerTileData> tiles = postedTiles.get(trackerId);
            return tiles == null ? new ArrayList<String>() : new ArrayList<>(tiles.keySet());
        }
    }

    boolean post(TrackerTileData tile) {
        return postTile(tile);
    }

    boolean remove(String trackerId, String tileId) {
        return removeTile(trackerId, tileId);
    }

    ArrayList<String> getPostedTrackerTileIds(String trackerId) {
        return getPostedTileIds(trackerId);
    }

    /** Tile sizes in dp: type 0 is a small tile, type 1 a wide one. */
    int getTileWidth(int tileType) {
        return sizeOf(tileType)[0];
    }

    int getTileHeight(int tileType) {
        return sizeOf(tileType)[1];
    }

    private static int[] sizeOf(int tileType) {
        switch (tileType) {
            case 0: return new int[]{160, 160};
            case 1: return new int[]{328, 160};
            default: throw new IllegalArgumentException("tile type is invalid.");
        }
    }
}
