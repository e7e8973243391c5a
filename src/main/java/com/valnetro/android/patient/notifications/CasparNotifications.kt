/*
 * Posts a chat-message notification that opens TodaysActivitiesActivity in a fresh task when
 * tapped. The caller passes a NotificationMessage, which is wrapped in a MessagingStyle. A
 * PendingIntent carrying a source marker and the message id is attached, and the notification is
 * posted into the channel from CasparNotificationChannels. On API 26 and later that channel must
 * already be registered for the notification to appear.
 */
package com.valnetro.android.patient.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.valnetro.android.patient.R
import com.valnetro.android.patient.todaysactivities.TodaysActivitiesActivity

internal class CasparNotifications(val context: Context) {
    fun addMessageNotification(messageData: NotificationMessage) {
        val message =
            NotificationCompat.MessagingStyle.Message(messageData.message, messageData.timestamp, messageData.author)

        val intent = Intent(context, TodaysActivitiesActivity::class.java)
        // NEW_TASK is required to start an activity from a non-activity context such as a service.
        // Combined with CLEAR_TASK, it replaces any existing task, so the back stack starts at
        // this activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra(
            NOTIFICATION_INTENT_EXTRA_SOURCE,
            NOTIFICATION_INTENT_EXTRA_SOURCE_VALUE
        )
        intent.putExtra(NOTIFICATION_INTENT_MESSAGE_ID,
        messageData.messageId)

        // Request code 0 with the same target activity makes every call resolve to one shared
        // PendingIntent. FLAG_UPDATE_CURRENT overwrites its extras with this call's values.
        val pendingIntent =
            PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )

        // The channel id must match the one registered in CasparNotificationChannels. Auto-cancel
        // removes the notification once it is tapped.
        val notificationBuilder =
            NotificationCompat.Builder(
                context,
                CasparNotificationChannels.CHAT_NOTIFICATION_CHANNEL
            )
                .setSmallIcon(R.drawable.ic_chat_notification)
                .setStyle(NotificationCompat.MessagingStyle("").addMessage(message))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)

        val notificationManager = NotificationManagerCompat.from(context)
        // Reading NotificationID.id increments the counter, so each message gets a new id (1, 2,
        // 3…) and stacks rather than replacing an earlier notification. The counter restarts with
        // the process.
        notificationManager.notify(NotificationID.id, notificationBuilder.build())
    }

    /**
     * The timestamp is in epoch milliseconds, as MessagingStyle expects. The messageId is only
     * forwarded as an intent extra.
     */
    data class NotificationMessage(
        val messageId: Long,
        val message: String,
        val timestamp: Long,
        val author: String,
    )

    companion object {
        /**
         * Extra keys are prefixed with this class's qualified name; the receiving activity must
         * read them through these same constants.
         */
        private const val EXTRA_NOTIFICATIONS_BASE = "com.valnetro.android.patient.notifications.CasparNotifications"
        internal const val NOTIFICATION_INTENT_EXTRA_SOURCE = "${EXTRA_NOTIFICATIONS_BASE}.chat_source"
        internal const val NOTIFICATION_INTENT_EXTRA_SOURCE_VALUE = "${EXTRA_NOTIFICATIONS_BASE}.chat_source.is_message"
        internal const val NOTIFICATION_INTENT_MESSAGE_ID = "${EXTRA_NOTIFICATIONS_BASE}.chat_message_id"
    }
}
