// Stand-in for Firebase Crashlytics (crash reporting, not rebuilt): keeps the calls working and
// writes what would be reported to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
  private static final String TAG = "Crashlytics";
  private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

  public static FirebaseCrashlytics getInstance() {
    return INSTANCE;
  }

  public void recordException(Throwable throwable) {
    Log.w(TAG, "non-fatal", throwable);
  }

  public void log(String message) {
    Log.i(TAG, message);
  }

  /**
   * Only logs the pair, while Crashlytics attaches the key to later crash reports.
   */
  public void setCustomKey(String key, String value) {
    Log.i(TAG, key + " = " + value);
  }
}
