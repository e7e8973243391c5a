/*
 * Turns step-counter sensor events into per-minute step records stored in the local database.
 * registerSensor attaches this listener and unregisterSensor detaches it; each event turns the
 * cumulative counter into the steps taken since the last processed reading. The running total and
 * the last processed minute persist in private SharedPreferences, so deltas carry across events
 * and across re-registration. enable and disable only write a flag to ConnectorPreferences.prefs
 * and do not touch the sensor.
 */
package com.garlerex.connector;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.util.Log;

import com.garlerex.connector.codec.BitPermuter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

class StepDetectionManager implements SensorEventListener {

    private static final String tag = StepDetectionManager.class.getSimpleName();

    // Used to open the local database.
    private Context context;
    /**
     * Holds the last stored counter total and the last processed minute between sensor events.
     */
    private SharedPreferences preferences;

    // Key used by the string decoder.
    private static long _lastStoredTimestamp = -438921427912866209L;

    StepDetectionManager(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(__StepDetectionManager_extractString(""), 0);
    }

    public static void enable(){
        ConnectorPreferences.prefs.edit().putBoolean(__StepDetectionManager_extractString(""), true).apply();

    }

    public static void disable(){
        ConnectorPreferences.prefs.edit().putBoolean(__StepDetectionManager_extractString(""), false).apply();

    }

    final void registerSensor(Context context){

        SensorManager mSensorManager;
        Sensor mSensor;

        Log.d(tag, __StepDetectionManager_extractString(""));
        mSensorManager = (SensorManager) context.getSystemService(__StepDetectionManager_extractString(""));
        if (mSensorManager != null) {
            mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);

            // SENSOR_DELAY_FASTEST asks for the highest delivery rate; extra events within the
            // same minute are skipped by onSensorChanged.
            mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_FASTEST);
        }
    }

    final void unregisterSensor(Context context){

        SensorManager mSensorManager;

        Log.d(tag, __StepDetectionManager_extractString(""));
        mSensorManager = (SensorManager) context.getSystemService(__StepDetectionManager_extractString(""));
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);

        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // event.timestamp is on the elapsed-realtime nanosecond clock, so its distance from now is
        // converted to milliseconds and added to wall time; for example an event 500000000 ns old
        // gives now minus 500 ms.
        long timestamp = System.currentTimeMillis() +
                (event.timestamp - SystemClock.elapsedRealtimeNanos()) /
                        1000000L;

        if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
            int totalSteps = (int) event.values[0];

            // Defaults to the current total, so the very first reading yields zero steps rather
            // than every step counted before it.
            int lastStoredTotal = preferences.getInt(__StepDetectionManager_extractString(""), totalSteps);

            // The counter is cumulative and restarts from zero after a reboot; a total below the
            // stored one is treated as such a restart and the whole new total counts, so stored
            // 5000 and total 120 give 120 steps.
            if (totalSteps < lastStoredTotal) {
                preferences.edit().putInt(__StepDetectionManager_extractString(""), 0).apply();
                lastStoredTotal = 0;
            }

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timestamp);
            // Truncating to the minute makes every event in the same minute compare equal to the
            // stored minute.
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            Date currentDateMinute = calendar.getTime();

            long lastTimestamp = preferences.getLong(__StepDetectionManager_extractString(""), 0);
            Calendar afterCalendar = Calendar.getInstance();
            afterCalendar.setTimeInMillis(lastTimestamp);
            afterCalendar.set(Calendar.SECOND, 0);
            afterCalendar.set(Calendar.MILLISECOND, 0);
            // Only the first event in a later minute is processed; events in the same minute leave
            // the stored total alone, so their steps are included in the next processed minute's
            // delta.
            if (currentDateMinute.after(afterCalendar.getTime())) {
                // A zero total stores no new total but still advances the stored minute below.
                if(totalSteps != 0) {
                    preferences.edit().putInt(__StepDetectionManager_extractString(""), totalSteps).apply();

                    // With stored 1000 and total 1042 this gives 42 steps. The stored total was
                    // already advanced above, so this delta is used up even when no record is
                    // written.
                    int steps = totalSteps - lastStoredTotal;

                    if (steps > 0) {
                        Log.d(tag, __StepDetectionManager_extractString("") + currentDateMinute + __StepDetectionManager_extractString("") + steps);
                        GarlerexDBManager dbManager = new GarlerexDBManager(context);
                        Credentials credentials = new Credentials();

                        String accessToken = credentials.getAccessToken();

                        // Without an access token no record is built and the steps of this minute
                        // are not stored.
                        if (accessToken != null) {
                            // Builds one STEPS record for the truncated minute with the step count
                            // as a Long.
                            GarlerexDBDynamicValue dynamicValue =
                                    new GarlerexDBDynamicValue(accessToken,
                                            currentDateMinute,
                                            DataSourceType.GARLEREX_CONNECTOR.getRawValue(),
                                            DynamicValueType.STEPS.getType(),
                                            1,
                                            null,
                                            Long.valueOf(steps),
                                            null,
                                            null,
                                            null);

                            List<GarlerexDBDynamicValue> dynamicValues = new ArrayList<>();
                            dynamicValues.add(dynamicValue);

                            dbManager.storeDynamicValue(dynamicValues);
                        }
                    }
                }
                preferences.edit().putLong(__StepDetectionManager_extractString(""), currentDateMinute.getTime()).apply();
            }
        }
    }

    /**
     * Passes the chars through BitPermuter.permute with the static key, then from index 4 XORs
     * each char with one of the first four chars and with (index - 4) * key truncated to 16 bits;
     * those first four chars only seed this step and are dropped, so the result is four chars
     * shorter than the input.
     */
    private static String __StepDetectionManager_extractString(String encoded){
        char[] chars = encoded.toCharArray();
        long key = _lastStoredTimestamp;

        char[] decoded = BitPermuter.permute(key, chars);
        int index = 4;
        while(index < decoded.length){
            decoded[index] = (char) ((long) decoded[index] ^ (long) decoded[index % 4] ^ (long) (index - 4) * key);
            index++;
        }

        return new String(decoded, 4, decoded.length - 4);
    }

    /**
     * Required by SensorEventListener; accuracy changes need no handling here.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
