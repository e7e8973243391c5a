// Stand-in for the Samsung Health Data SDK (not served; it talks to the Samsung Health program on the device,
// which the host does not have): initialize only checks its argument.
package com.samsung.android.sdk.healthdata;

import android.content.Context;

public class HealthDataService {
    public void initialize(Context context) {
        if (context == null) throw new IllegalArgumentException("context is null");
    }
}
