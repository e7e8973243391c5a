/*
 * Receives Firebase Cloud Messaging pushes and turns each one that has a "sendbird" data entry
 * into a chat notification. The JSON is parsed into SendBirdPNPayload, stamped with the current
 * device time and handed to CasparNotifications. When Firebase issues a new registration token,
 * the token is stored in default shared preferences under PUSH_NOTIFICATIONS_TOKEN.
 */
package com.valnetro.android.patient.notifications

import android.preference.PreferenceManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import java.util.Calendar
import timber.log.Timber

class ValneTroMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Gson returns null when the "sendbird" key is absent, so a message without it is
        // ignored.
        val payload =
            Gson().fromJson(
                remoteMessage.data["sendbird"],
                SendBirdPNPayload::class.java
            ) ?: return

        val messageId = payload.messageId
        val messageText = payload.message
        // The notification time is when the device received the push, not a time taken from the
        // payload.
        val date = Calendar.getInstance().timeInMillis
        val author = payload.sender.name

        val messageData =
            CasparNotifications.NotificationMessage(
                messageId,
                messageText,
                date,
                author
            )
        val casparNotifications = CasparNotifications(this)
        casparNotifications.addMessageNotification(messageData)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        Timber.e("PushDebugToken: OnNewToken!")

        // apply writes in the background without blocking, and a later token overwrites the
        // earlier one under the same key.
        PreferenceManager
            .getDefaultSharedPreferences(this)
            .edit()
            .putString(PUSH_NOTIFICATIONS_TOKEN, token)
            .apply()
    }

    companion object {
        internal const val PUSH_NOTIFICATIONS_TOKEN = "push_notifications_token"
    }
}
