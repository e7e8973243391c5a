package com.garlerex.connector;

import android.app.IntentService;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.location.LocationResult;

/**
 * Target of the location updates LocationTrackingManager requests: passes the latest location of each
 * update on as a broadcast inside the app.
 */
public class LocationTrackingIntentService extends IntentService {

    public LocationTrackingIntentService() {
        super(LocationTrackingIntentService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || !LocationResult.hasResult(intent)) return;
        Location location = LocationResult.extractResult(intent).getLastLocation();
        if (location == null) return;
        // Sent under the receiver's own (hidden) action and extra names.
        sendBroadcast(new Intent(LocationTrackingManager.decodeString(360, '\u507f', 37).intern()).setPackage(getPackageName())
                .putExtra(LocationTrackingManager.LocationReceiver.decodeKey("", new int[]{}).intern(), location));
    }
}
