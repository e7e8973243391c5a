package com.garlerex.connector;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import java.util.ArrayList;

/**
 * Target of the activity updates ActivityRecognitionManager requests: passes the probable activities
 * of each update on as a broadcast inside the app.
 */
public class ActivityRecognitionIntentService extends IntentService {

    public ActivityRecognitionIntentService() {
        super(ActivityRecognitionIntentService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || !ActivityRecognitionResult.hasResult(intent)) return;
        ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(intent);
        ArrayList<DetectedActivity> activities = new ArrayList<>(result.getProbableActivities());
        // Sent under the receiver's own (hidden) action and extra names.
        sendBroadcast(new Intent(ActivityRecognitionManager.decode("").intern()).setPackage(getPackageName())
                .putParcelableArrayListExtra(ActivityRecognitionManager.ActivityReceiver
                        .decodeString(1353174121, -74, 531087685, (short) -77).intern(), activities));
    }
}
