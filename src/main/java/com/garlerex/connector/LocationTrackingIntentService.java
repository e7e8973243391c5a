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

    static final String ACTION_LOCATION = LocationTrackingIntentService.class.getName() + ".LOCATION";
    static final String EXTRA_LOCATION = LocationTrackingIntentService.class.getName() + ".location";

    public LocationTrackingIntentService() {
        super(LocationTrackingIntentService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || !LocationResult.hasResult(intent)) return;
        Location location = LocationResult.extractResult(intent).getLastLocation();
        if (location == null) return;
        sendBroadcast(new Intent(ACTION_LOCATION).setPackage(getPackageName())
                .putExtra(EXTRA_LOCATION, location));
    }
}
