// Stand-in for the Samsung Health tracker SDK's TrackerTileData (not served): the content of one tracker tile,
// with the argument checks its callers leave to it.
package com.samsung.android.sdk.shealth.tracker;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import java.util.Date;

/**
 * Keeps one tile's values in package-private fields. Only the four-argument constructor, setDate,
 * setContentIntent and setButtonIntent reject null or empty arguments. setTitle and setIcon
 * resolve the resource id through the context, and nothing here displays the tile.
 */
final class TrackerTileData {
    Context context;
    String trackerId;
    String tileId;
    int tileType;
    String title;
    int iconResId;
    String contentValue;
    String contentUnit;
    Date date;
    int contentColor;
    int contentIntentType;
    Intent contentIntent;
    CharSequence buttonLabel;
    int buttonIntentType;
    Intent buttonIntent;

    TrackerTileData() {
    }

    TrackerTileData(Context context, String trackerId, String tileId, int tileType) throws IllegalArgumentException {
        if (context == null) throw new IllegalArgumentException("context is null.");
        if (trackerId == null || trackerId.isEmpty()) throw new IllegalArgumentException("tracker id is invalid.");
        if (tileId == null || tileId.isEmpty()) throw new IllegalArgumentException("tile id is invalid.");
        this.context = context;
        this.trackerId = trackerId;
        this.tileId = tileId;
        this.tileType = tileType;
    }

    void setTitle(int resId) throws Resources.NotFoundException {
        title = context.getResources().getString(resId);
    }

    void setIcon(int resId) throws Resources.NotFoundException {
        context.getResources().getResourceName(resId);
        iconResId = resId;
    }

    void setContentValue(String contentValue) {
        this.contentValue = contentValue;
    }

    void setContentUnit(String contentUnit) {
        this.contentUnit = contentUnit;
    }

    void setDate(Date date) {
        if (date == null) throw new IllegalArgumentException("date is null.");
        this.date = date;
    }

    void setContentColor(int color) {
        contentColor = color;
    }

    void setContentIntent(int intentType, Intent intent) {
        if (intent == null) throw new IllegalArgumentException("intent is null.");
        contentIntentType = intentType;
        contentIntent = intent;
    }

    void setButtonIntent(CharSequence label, int intentType, Intent intent) {
        if (label == null || intent == null) throw new IllegalArgumentException("button label or intent is null.");
        buttonLabel = label;
        buttonIntentType = intentType;
        buttonIntent = intent;
    }
}
