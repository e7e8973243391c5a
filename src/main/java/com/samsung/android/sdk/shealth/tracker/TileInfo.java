/*
 * Plain data holder for one tile's ids, texts, target package and action, priority and service
 * type; every field starts non-null.
 */
package com.samsung.android.sdk.shealth.tracker;

final class TileInfo {

    public String tileId = "";
    public String trackerId = "";
    public String title = "";
    public String subtitle = "";

    public String packageName = "";
    public String actionUri = "";

    public int priority = 0;

    public ServiceInfo.Type serviceType = ServiceInfo.Type.TRACKER;

    public TileInfo() {
    }
}
