package com.garlerex.connector;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.SparseArray;

/**
 * Alarm target: keeps the device awake while SynchronizationIntentService pushes the stored values;
 * the service releases the wake lock through completeWakefulIntent.
 */
public class SynchronizationAlarmReceiver extends BroadcastReceiver {

    private static final String EXTRA_WAKE_LOCK_ID = SynchronizationAlarmReceiver.class.getName() + ".wakeLockId";
    private static final SparseArray<PowerManager.WakeLock> wakeLocks = new SparseArray<>();
    private static int nextId = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        SynchronizationIntentService.context = context.getApplicationContext();
        Intent service = new Intent(context, SynchronizationIntentService.class);
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        synchronized (wakeLocks) {
            int id = nextId++;
            service.putExtra(EXTRA_WAKE_LOCK_ID, id);
            if (powerManager != null) {
                PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                        SynchronizationAlarmReceiver.class.getSimpleName());
                wakeLock.setReferenceCounted(false);
                wakeLock.acquire(60 * 1000L);
                wakeLocks.put(id, wakeLock);
            }
            context.startService(service);
        }
    }

    /**
     * Releases the wake lock taken for this intent; false when it had none (or it was already released).
     */
    public static boolean completeWakefulIntent(Intent intent) {
        int id = intent == null ? 0 : intent.getIntExtra(EXTRA_WAKE_LOCK_ID, 0);
        if (id == 0) return false;
        synchronized (wakeLocks) {
            PowerManager.WakeLock wakeLock = wakeLocks.get(id);
            if (wakeLock == null) return false;
            wakeLock.release();
            wakeLocks.remove(id);
            return true;
        }
    }
}
