/*
 * Schedules a repeating wake-up alarm that broadcasts to SynchronizationAlarmReceiver every 15
 * minutes, and cancels it on request. The alarm and its PendingIntent live in static fields, so
 * all instances share one schedule: schedule() does nothing while a PendingIntent exists, and
 * cancel() clears it so a later schedule() builds a fresh one.
 */
package com.garlerex.connector;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.garlerex.connector.codec.IdeaStateMixer;

class FallbackTrackingService {

    private static final String tag = FallbackTrackingService.class.getSimpleName();

    private Context context;

    private static AlarmManager alarmManager;
    private static PendingIntent pendingIntent;

    // Mask used by the string decoder.
    private static char _schedule = 0x2b01;

    FallbackTrackingService(Context context) {
        this.context = context.getApplicationContext();
    }

    final void schedule() {

        if (pendingIntent == null) {

            Log.d(tag, __FallbackTrackingService_extractString("", 0, "", '\0', "\0\0\0\0") + (15L) + __FallbackTrackingService_extractString("", 1242530194, "", '\0', "\0\0\0\0") );

            Intent intent = new Intent(context, SynchronizationAlarmReceiver.class);

            pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

            alarmManager = (AlarmManager) context.getSystemService(__FallbackTrackingService_extractString("", 425551795, "", '\u7819', "\0\0\0\0"));
            // Both the first trigger delay and the interval are 1000 * 60 * 15 = 900000 ms, so the
            // first alarm fires 15 minutes from now and RTC_WAKEUP wakes the device for it.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (1000 * 60 * 15), (1000 * 60 * 15), pendingIntent);
            // Sends the same broadcast at once, so the receiver runs now instead of waiting for
            // the first alarm.
            context.sendBroadcast(intent);
        }
    }

    final synchronized void cancel() {

        if ((alarmManager != null)) {

            Log.d(tag, __FallbackTrackingService_extractString("", 650146756, "", '\0', "\0\0\0\0"));

            alarmManager.cancel(pendingIntent);
            // alarmManager keeps its value, but the null PendingIntent lets schedule() register
            // the alarm again.
            pendingIntent = null;
        }
    }

    /**
     * For each char of dataString, mixes the key and state arrays in place, then XORs the char
     * with key char (i + 3) % 4 and with _schedule, so the output has the same length as
     * dataString.
     */
    private static String __FallbackTrackingService_extractString(String keyString, int offset, String dataString, char keyMask, String stateString) {

        char[] stateChars = stateString.toCharArray();
        char[] dataChars = dataString.toCharArray();

        char[] keyChars = keyString.toCharArray().clone();
        char[] dtCharStr = stateChars.clone();

        keyChars[0] = (char) (keyMask ^ keyChars[0]);
        dtCharStr[2] += (char) offset;
        char[] decoded = new char[dataChars.length];

        for (int i = 0; i < decoded.length; i++) {
            IdeaStateMixer.mix(keyChars, dtCharStr, i);
            decoded[i] = (char) ((long) (dataChars[i] ^ keyChars[(i + 3) % 4]) ^ _schedule);
        }

        String data = new String(decoded);

        return data;
    }

}
