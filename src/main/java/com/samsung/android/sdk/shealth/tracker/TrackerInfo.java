package com.samsung.android.sdk.shealth.tracker;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;

/**
 * Contains tracker information.<br>
 *
 * The display name and icon are loaded from the resources of the 'Samsung Health' application.
 * @see com.samsung.android.sdk.shealth.tracker.TrackerManager#getTrackerInfo(java.lang.String)
 */

public final class TrackerInfo
{
    /**
     * Starts empty, so getDisplayName returns "" until a lookup succeeds; after that, a failed
     * lookup returns the last name that loaded.
     */
    private String displayName = "";
    private Context context;
    private Drawable icon;
    private TileInfo descriptor;

    /**
     * Gets an Id of the tracker, one of the constants in {@link TrackerManager.TrackerId}.
     *
     * @return Identifier (String)
     */
    public final String getId()
    {
        return descriptor.tileId;
    }

    /**
     * Gets the display name of the tracker type.
     * The last loaded name is returned if it cannot be loaded.
     *
     * @return Display name (String)
     */
    public final String getDisplayName() {
        Resources resources = null;
        PackageManager packageManager;

        if (this.context != null)
            packageManager = this.context.getPackageManager();
        else
            packageManager = null;

        if(packageManager == null)
            throw new IllegalArgumentException("context is null. - packageManager is null");
        else {
            try {
                resources = packageManager.getResourcesForApplication("com.sec.android.app.shealth");

                if(resources == null)
                    throw new IllegalArgumentException("context is null.");
                else
                    this.displayName = resources.getString(resources.getIdentifier(this.descriptor.trackerId,
                            "string", "com.sec.android.app.shealth"));
            } catch (PackageManager.NameNotFoundException nnfe) {
                // The tag says getIcon() even though this is getDisplayName, so search logs by the
                // exception name, not the method name.
                Log.d("TrackerInfo", "getIcon() - NameNotFoundException");
            } catch (Resources.NotFoundException nfe) {
                Log.d("TrackerInfo", "getIcon() - NotFoundException");
            }

        }

        return this.displayName;
    }

    /**
     * Gets the icon of the tracker type.
     * The last loaded icon is returned if it cannot be loaded.
     *
     * @return Icon (Drawable)
     */
    public final Drawable getIcon()
    {
        PackageManager packageManager ;
        Resources resources = null;

        if(this.context != null)
            packageManager = this.context.getPackageManager();
        else
            packageManager = null;

        if(packageManager == null)
            throw new IllegalArgumentException("context is null. - packageManager is null");
        else {
            try {
                resources = packageManager.getResourcesForApplication("com.sec.android.app.shealth");

                if(resources == null)
                    throw new IllegalArgumentException("context is null.");
                else
                    icon = resources.getDrawable(resources.getIdentifier(descriptor.title,
                            "drawable", "com.sec.android.app.shealth"));
            } catch (PackageManager.NameNotFoundException nnfe) {
                Log.d("TrackerInfo", "getIcon() - NameNotFoundException -resources is null");
            } catch (Resources.NotFoundException nfe) {
                Log.d("TrackerInfo", "getIcon() - NotFoundException");
            }
        }

        return this.icon;
    }

    /**
     * Checks if the tracker type is available.
     *@return {@code true} if its priority is greater than zero, otherwise {@code false}.
     */
    public final boolean isAvailable()
    {
        // A priority of zero or below means unavailable. This also throws NullPointerException if
        // the descriptor passed in was null.
        return (descriptor.priority > 0) ? true : false;
    }

    /**
     * Only the context is checked; a null info is stored as is and fails later in every getter.
     */
    TrackerInfo(Context context, TileInfo info)
    {
        if (context == null)
        {
            throw new IllegalArgumentException("context is null.");
        }
        this.context = context;
        descriptor = info;
    }
}
