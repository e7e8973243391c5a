// Stand-in for the Samsung Health SDK's Shealth (not served; it checks the Samsung Health program on the
// device, which the host does not have): initialize fails unless that program is installed, and no feature
// is enabled.
package com.samsung.android.sdk.shealth;

import android.content.Context;
import android.content.pm.PackageManager;

public class Shealth {
    private static final String PROGRAM_PACKAGE = "com.sec.android.app.shealth";

    private static boolean initialized; // process-wide, as the callers (new Shealth() per check) need

    public void initialize(Context context) {
        try {
            context.getPackageManager().getPackageInfo(PROGRAM_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Samsung Health is not installed");
        }
        initialized = true;
    }

    public boolean isFeatureEnabled(int... features) {
        if (!initialized) throw new IllegalStateException("Shealth is not initialized");
        return false;
    }
}
