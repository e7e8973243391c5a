package com.garlerex.connector

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/**
 * Wakes SynchronizationAlarmReceiver every 15 minutes, which pushes the stored values to the server.
 */
class SyncAlarmScheduler(context: Context) {
    private val appContext = context.applicationContext
    private val alarmManager = appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    private fun pendingIntent(): PendingIntent = PendingIntent.getBroadcast(
        appContext, 0, Intent(appContext, SynchronizationAlarmReceiver::class.java),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    fun schedule() {
        alarmManager.setRepeating(
            AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + INTERVAL_MILLIS, INTERVAL_MILLIS, pendingIntent()
        )
    }

    fun cancel() {
        alarmManager.cancel(pendingIntent())
    }

    companion object {
        private const val INTERVAL_MILLIS = 15 * 60 * 1000L
    }
}
