/*
 * Registers the app's chat notification channel with the system on Android 8.0 (API 26) and later.
 * Below that level nothing is registered, because channels do not exist there. The public
 * registerChannels delegates to the private helper. The channel id constant is shared so that
 * notification builders post into this same channel.
 */
package com.valnetro.android.patient.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.valnetro.android.patient.R

internal class CasparNotificationChannels(private val context: Context) {
    fun registerChannels() {
        registerMessagingChannel()
    }

    private fun registerMessagingChannel() {
        // NotificationChannel and createNotificationChannel exist only from API 26 onward, so the
        // whole registration is guarded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.chat_notification_channel_name)
            val description =
                context.getString(R.string.chat_notification_channel_description)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel =
                NotificationChannel(
                    CHAT_NOTIFICATION_CHANNEL,
                    name,
                    importance
                )
            channel.description = description
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Re-creating a channel with an existing id keeps the user's settings and only updates
            // its name and description, so this can run on every start.
            notificationManager.createNotificationChannel(channel)
        }
    }

    companion object {
        internal const val CHAT_NOTIFICATION_CHANNEL = "chat_notification_channel"
    }
}
