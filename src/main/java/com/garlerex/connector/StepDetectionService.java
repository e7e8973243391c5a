package com.garlerex.connector;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

/**
 * Keeps the step counter sensor registered while step detection runs (Connector.startStepDetection);
 * StepDetectionManager stores the counted steps.
 */
public class StepDetectionService extends Service {

    private static final int NOTIFICATION_ID = 4711;
    private static final String CHANNEL_ID = "step_detection";

    private StepDetectionManager stepDetectionManager;

    @Override
    public void onCreate() {
        super.onCreate();
        stepDetectionManager = new StepDetectionManager(getApplicationContext());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Started with startForegroundService, so it must show its notification at once.
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getPackageManager().getApplicationLabel(getApplicationInfo()),
                    NotificationManager.IMPORTANCE_MIN));
            Notification notification = new Notification.Builder(this, CHANNEL_ID)
                    .setSmallIcon(getApplicationInfo().icon != 0 ? getApplicationInfo().icon : android.R.drawable.ic_menu_directions)
                    .build();
            startForeground(NOTIFICATION_ID, notification);
        }
        stepDetectionManager.registerSensor(this);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        stepDetectionManager.unregisterSensor(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
