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

    static final String ACTION_ACTIVITIES = ActivityRecognitionIntentService.class.getName() + ".ACTIVITIES";
    static final String EXTRA_ACTIVITIES = ActivityRecognitionIntentService.class.getName() + ".activities";

    public ActivityRecognitionIntentService() {
        super(ActivityRecognitionIntentService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || !ActivityRecognitionResult.hasResult(intent)) return;
        ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(intent);
        ArrayList<DetectedActivity> activities = new ArrayList<>(result.getProbableActivities());
        sendBroadcast(new Intent(ACTION_ACTIVITIES).setPackage(getPackageName())
                .putParcelableArrayListExtra(EXTRA_ACTIVITIES, activities));
    }
}
