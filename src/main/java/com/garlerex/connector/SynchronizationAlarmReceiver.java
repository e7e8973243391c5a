package com.garlerex.connector;

import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

/**
 * Alarm target: starts SynchronizationIntentService under a wake lock, which the service releases
 * through completeWakefulIntent once the stored values are pushed.
 */
public class SynchronizationAlarmReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SynchronizationIntentService.context = context.getApplicationContext();
        startWakefulService(context, new Intent(context, SynchronizationIntentService.class));
    }
}
