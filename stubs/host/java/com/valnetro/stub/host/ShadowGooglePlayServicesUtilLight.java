// The host's (Robolectric's) answer to "are Google Play services available?": read from Robolectric's
// package manager, where Host.installPlayServices puts them, as a device answers from its installed
// packages. The library also checks that the package is signed with Google's key, which no host
// package can be; that check is the one thing this shadow leaves out.
package com.valnetro.stub.host;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtilLight;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GooglePlayServicesUtilLight.class)
public class ShadowGooglePlayServicesUtilLight {

  @Implementation
  protected static int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
    try {
      PackageInfo services = context.getPackageManager()
          .getPackageInfo(GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_PACKAGE, 0);
      if (services.versionCode < minApkVersion) {
        return ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
      }
      return services.applicationInfo == null || services.applicationInfo.enabled
          ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_DISABLED;
    } catch (PackageManager.NameNotFoundException e) {
      return ConnectionResult.SERVICE_MISSING;
    }
  }
}
