/*
 * Collects Google Play activity-recognition results, groups them by wall-clock minute, and writes
 * one dominant activity per elapsed minute to the Garlerex database. startActivityUpdates asks the
 * ActivityRecognitionClient to send results every 5 seconds to ActivityRecognitionIntentService.
 * Once that request succeeds, a receiver is registered for a broadcast action carrying detected
 * activities. Each broadcast is added to activityBuffer. When the minute differs from the one
 * saved in SharedPreferences, storeActivityValues condenses the buffer into rows for every minute
 * since then. stopActivityUpdates removes the request and unregisters the receiver.
 */
package com.garlerex.connector;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ActivityRecognitionManager {

    /**
     * Mixed into every character by decode; the XOR result is cast to char, so only the low 16
     * bits of this value affect the output.
     */
    private static long stringKey = 7082092131924507929L;

    private final Context context;
    private static final String TAG = ActivityRecognitionManager.class.getSimpleName();

    private ActivityRecognitionClient activityClient;
    private BroadcastReceiver activityReceiver;
    private SharedPreferences preferences;

    /**
     * Holds one list per received broadcast since the last minute boundary; storeActivityValues
     * replaces it with a new empty list after it picks the dominant type.
     */
    private List<List<DetectedActivity>> activityBuffer = new ArrayList<>();

    ActivityRecognitionManager(Context context) {
        this.context = context;
        // Private preferences file that holds the last surveyed minute, which ActivityReceiver
        // reads and updates.
        preferences = context.getSharedPreferences(decode("").intern(), Context.MODE_PRIVATE);
        activityClient = new ActivityRecognitionClient(context);
    }

    /**
     * Only writes a true flag into the shared ConnectorPreferences store; updates begin only when
     * startActivityUpdates is called.
     */
    static void enableTracking() {
        PreferenceStore store = ConnectorPreferences.prefs;
        store.new PreferenceEditor((byte) 0).putBoolean(decode("").intern(), true).apply();
    }

    /**
     * Only writes the flag as false; running updates continue until stopActivityUpdates is called.
     */
    static void disableTracking() {
        PreferenceStore store = ConnectorPreferences.prefs;
        store.new PreferenceEditor((byte) 0).putBoolean(decode("").intern(), false).apply();
    }

    /**
     * Starts receiving activity recognition updates.
     */
    final void startActivityUpdates() {
        // Request code 0 and the same service Intent give a PendingIntent that matches the one
        // built in stopActivityUpdates, which lets removeActivityUpdates find this request.
        // FLAG_MUTABLE lets the platform add the recognition result to the intent.
        Task<Void> task = activityClient
                .requestActivityUpdates(5000L,
                        PendingIntent.getService(context,
                                0,
                                new Intent(context,
                                        ActivityRecognitionIntentService.class),
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
        // The receiver is registered only on success, so a failed request just logs and leaves no
        // receiver behind.
        task.addOnSuccessListener(this::onActivityUpdatesStarted);
        task.addOnFailureListener(ActivityRecognitionManager::logStartFailure);
    }

    private void onActivityUpdatesStarted(Void unused) {
        Log.d(TAG, decode("").intern());

        // The null guard stops repeated starts from registering a second receiver;
        // onActivityUpdatesStopped sets it back to null.
        if (activityReceiver == null) {
            activityReceiver = new ActivityReceiver();

            IntentFilter activityFilter = new IntentFilter(decode("").intern());
            // From API 33 the receiver is registered as not exported, so only this app's
            // broadcasts reach it; older versions take no such flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(activityReceiver, activityFilter,
                        Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(activityReceiver, activityFilter);
            }
        }
    }

    /**
     * Takes the activities ActivityRecognitionIntentService broadcasts; named, so the service sends under
     * this receiver's own (hidden) extra name.
     */
    final class ActivityReceiver extends BroadcastReceiver {
        /**
         * These offsets are added to decodeString's arguments, so a call site's numbers only make
         * sense together with them.
         */
        private static final int lengthOffset = 109;
        private static final byte[] data = {};
        private static final int charOffset = -531087586;
        private static final int indexOffset = -1353174121;

        @Override
        public final void onReceive(Context context, Intent intent) {
            // A missing extra yields null, and the broadcast is then ignored completely, including
            // the preference update.
            ArrayList<DetectedActivity> activities =
                    intent.getParcelableArrayListExtra(decodeString(1353174121, -74, 531087685, (short) -77).intern());

            if (activities != null) {
                activityBuffer.add(activities);
                // Both times are cut to whole minutes, so broadcasts within one minute only
                // buffer. Example: saved 10:04:00, broadcast at 10:05:12 gives 10:05:00, which is
                // after, so the buffer is flushed.
                Date currentDate = truncateToMinute(System.currentTimeMillis());
                Date lastSurveyDate = truncateToMinute(
                        preferences.getLong(decodeString(1353174155, -97, 531087666, (short) -56).intern(), 0L));

                if (currentDate.after(lastSurveyDate)) {
                    // A saved value of 0 means no minute has been recorded yet, so the first
                    // broadcast only records its minute and stores nothing.
                    if (lastSurveyDate.getTime() > 0
                            && !activityBuffer.isEmpty()) {
                        storeActivityValues(currentDate, lastSurveyDate);
                    }

                    // Saved after storing, so the next flush covers the minutes after this one.
                    preferences.edit()
                            .putLong(decodeString(1353174155, -97, 531087666, (short) -56).intern(),
                                    currentDate.getTime())
                            .apply();
                }
            }
        }

        // Decodes an obfuscated string constant from the data table.
        static String decodeString(int index, int length, int firstChar, short delta) {
            // Builds the string from data read backwards. count is length plus lengthOffset, or a
            // length byte from data when that sum is -1. The first char is firstChar plus
            // charOffset, and each next char adds one data byte plus delta to the previous char
            // while position steps down. A count of zero or less returns an empty string.
            StringBuilder builder = new StringBuilder();
            int count = length + lengthOffset;
            boolean lengthFromData = count == -1;
            if (lengthFromData) {
                count = (byte) (data[indexOffset + index] + lengthOffset);
            }
            if (count > 0) {
                int position = index + count - 2 + indexOffset + (lengthFromData ? 1 : 0);
                char c = (char) (firstChar + charOffset);
                builder.append(c);
                for (int i = 1; i < count; i++) {
                    c = (char) (c + (byte) (data[position] + delta));
                    position--;
                    builder.append(c);
                }
            }
            return builder.toString();
        }
    }

    /**
     * Only logs; the receiver stays unregistered.
     */
    private static void logStartFailure(Exception e) {
        Log.w(TAG, decode("").intern());
    }

    /**
     * Stops receiving activity recognition updates.
     */
    final void stopActivityUpdates() {
        // Rebuilds the same PendingIntent as startActivityUpdates so that the removal matches that
        // request.
        Task<Void> task = activityClient
                .removeActivityUpdates(PendingIntent.getService(context,
                        0,
                        new Intent(context,
                                ActivityRecognitionIntentService.class),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
        task.addOnSuccessListener(this::onActivityUpdatesStopped);
        task.addOnFailureListener(ActivityRecognitionManager::logStopFailure);
    }

    private void onActivityUpdatesStopped(Void unused) {
        // Guarded because unregisterReceiver throws for a receiver that is not registered; nulling
        // the field lets a later start register again.
        if (activityReceiver != null) {
            context.unregisterReceiver(activityReceiver);
            activityReceiver = null;
        }
        Log.d(TAG, decode("").intern());
    }

    private static void logStopFailure(Exception e) {
        Log.w(TAG, decode("").intern());
    }

    /**
     * Uses a default time-zone calendar and clears only seconds and milliseconds, so 10:05:47.300
     * becomes 10:05:00.000.
     */
    private static Date truncateToMinute(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    private void storeActivityValues(Date current, Date last) {
        // Only types 0 through 8 are tallied; a detected type outside that range has no map entry
        // and is skipped by the null check below.
        final int ACTIVITY_COUNT = 9;

        Map<Integer, Integer> activityMap = new HashMap<>();

        for (int i = 0; i < ACTIVITY_COUNT; i++) {
            /*
                Ignore the following activity types
                ON_FOOT: 2
                TILTING: 5
                6
            */
            if (i != 2 &&
                    i != 5 &&
                    i != 6) {
                // Six keys remain (0, 1, 3, 4, 7, 8), each starting at 0, so the map is never
                // empty and Collections.max always finds an entry.
                activityMap.put(i, 0);
            }
        }


        for (List<DetectedActivity> activityList : activityBuffer) {
            for (DetectedActivity activity : activityList) {
                /*
                    Ignore the following activity types
                    ON_FOOT: 2
                    TILTING: 5
                    6
                */
                if (activity.getType() != 2 &&
                        activity.getType() != 5 &&
                        activity.getType() != 6) {
                    // Confidences add up across all buffered lists; two broadcasts reporting
                    // WALKING at 60 and 70 give WALKING a total of 130.
                    Integer confidence = (Integer) activityMap.get(activity.getType());
                    if (confidence != null) {
                        confidence += activity.getConfidence();
                        activityMap.put(activity.getType(), confidence);
                    }
                }
            }
        }

        // Takes the type with the largest summed confidence; if every sum is zero it still returns
        // one of the zero entries.
        Map.Entry<Integer, Integer> e1 =
                Collections.max(activityMap.entrySet(), (e2, e3) -> e2.getValue() - e3.getValue());
        int type = e1.getKey();
        // temporary buffer has to be cleared
        activityBuffer = new ArrayList<>();

        GarlerexDBManager dbManager = new GarlerexDBManager(context);
        final Credentials credentials = new Credentials();
        Calendar c = Calendar.getInstance();
        c.setTime(current);
        List<GarlerexDBDynamicValue> values = new ArrayList<>();
        final String accessToken = credentials.getAccessToken();
        // Steps back one minute at a time from current and stops before last. Example: last 10:02,
        // current 10:05 gives stamps 10:05, 10:04 and 10:03, which is six values.
        while (last.before(c.getTime())) {
            final Date timeStamp = c.getTime();
            final int dataSourceId = DataSourceType.GARLEREX_CONNECTOR.getRawValue();
            GarlerexDBDynamicValue activityTypeValue = new GarlerexDBDynamicValue(accessToken, timeStamp, dataSourceId,
                    DynamicValueType.ACTIVITY_TYPE.getType(), 1, null, null, null, null, null);
            // Starts as ACTIVE_BINARY with a true flag; the switch below replaces its type to
            // match the chosen activity.
            GarlerexDBDynamicValue binaryValue = new GarlerexDBDynamicValue(accessToken, timeStamp, dataSourceId,
                    DynamicValueType.ACTIVE_BINARY.getType(), 2, null, null, true, null, null);

            // Each handled type sets a binary category and a numeric code; UNKNOWN and any type
            // not listed fall back to ACTIVE_BINARY with code 104.
            switch (type) {
                case DetectedActivity.IN_VEHICLE:
                    binaryValue.setType(DynamicValueType.TRANSPORT_BINARY.getType());
                    activityTypeValue.setLongValue(108L);
                    break;
                case DetectedActivity.ON_BICYCLE:
                    binaryValue.setType(DynamicValueType.BIKE_BINARY.getType());
                    activityTypeValue.setLongValue(107L);
                    break;
                case DetectedActivity.UNKNOWN:
                    binaryValue.setType(DynamicValueType.ACTIVE_BINARY.getType());
                    activityTypeValue.setLongValue(104L);
                    break;
                case DetectedActivity.RUNNING:
                    binaryValue.setType(DynamicValueType.RUN_BINARY.getType());
                    activityTypeValue.setLongValue(106L);
                    break;
                case DetectedActivity.STILL:
                    binaryValue.setType(DynamicValueType.REST_BINARY.getType());
                    activityTypeValue.setLongValue(103L);
                    break;
                case DetectedActivity.WALKING:
                    binaryValue.setType(DynamicValueType.WALK_BINARY.getType());
                    activityTypeValue.setLongValue(105L);
                    break;
                // Anything else is stored as ACTIVE_BINARY
                default:
                    binaryValue.setType(DynamicValueType.ACTIVE_BINARY.getType());
                    activityTypeValue.setLongValue(104L);
                    break;
            }
            Log.d(TAG, decode("").intern() + activityTypeValue.toString());
            Log.d(TAG, decode("").intern() + binaryValue.toString());
            values.add(activityTypeValue);
            values.add(binaryValue);
            c.add(Calendar.MINUTE, -1);
        }

        // All minutes are written in a single call after the loop.
        dbManager.storeDynamicValue(values);
    }

    // Decodes an obfuscated string constant; the first char is the per-string key.
    static String decode(String s) {
        // The first char is the key. Each later char at index i is XORed with i times the key and
        // with stringKey, and the key char is dropped, so the output is one char shorter than the
        // input.
        char[] chars = s.toCharArray();
        char key = chars[0];
        char[] decoded = new char[chars.length - 1];
        for (int i = 1; i < chars.length; i++) {
            decoded[i - 1] = (char) (chars[i] ^ i * key ^ stringKey);
        }
        return new String(decoded);
    }
}
