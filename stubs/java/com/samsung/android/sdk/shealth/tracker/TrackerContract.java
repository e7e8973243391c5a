// Stand-in for the Samsung Health tracker SDK's TrackerContract (not served; the provider it names belongs to
// the Samsung Health program on the device, which the host does not have, so queries find nothing).
package com.samsung.android.sdk.shealth.tracker;

import android.net.Uri;

final class TrackerContract {
    static final String AUTHORITY = "com.samsung.android.sdk.shealth.tracker";
    static final Uri CALL_URI = Uri.parse("content://" + AUTHORITY);

    static final class TrackerInfo {
        static final Uri CONTENT_URI = Uri.withAppendedPath(CALL_URI, "tracker_info");
    }

    private TrackerContract() {
    }
}
