/*
 * Chat message model, built directly or from a database row. Construction throws unless customType
 * is PATIENT, THERAPIST or FEEDBACK, so every instance carries one of those three types.
 */
package com.valnetro.android.patient.messaging.data

import com.valnetro.android.patient.messaging.db.ChatMessageDb
import com.valnetro.android.patient.messaging.ui.MessagesFeedAdapter

data class ChatMessage(
        val localId: Long,
        val remoteId: Long,
        val message: String,
        val createdAt: Long,
        val sender: String,
        val metaData: ChatMessageMetaData?,
        val customType: MessageCustomType
) {
    init {
        if (customType != MessageCustomType.PATIENT && customType != MessageCustomType.THERAPIST && customType != MessageCustomType.FEEDBACK) {
            throw IllegalArgumentException("Wrong message type")
        }
    }

    /**
     * It is declared outside the primary constructor, so equals, hashCode, copy and toString
     * ignore it; it starts as Sent.
     */
    var outboundState: MessagesFeedAdapter.Companion.MessageSentStatus = MessagesFeedAdapter.Companion.MessageSentStatus.Sent

    companion object {
        const val CHAT_USER_NICKNAME = "chat_user_nickname"
        const val CHAT_SAVED_MESSAGE = "chat_saved_message"

        /**
         * Only localId, message, type and createdAt come from the row; remoteId is 0, sender is
         * empty and metaData is null. valueOf throws if the stored type matches no enum name, and
         * init throws for a disallowed type.
         */
        fun fromDb(chatMessageDb: ChatMessageDb): ChatMessage {
            return ChatMessage(
                    localId = chatMessageDb.id,
                    remoteId = 0,
                    message = chatMessageDb.message,
                    customType = MessageCustomType.valueOf(chatMessageDb.type),
                    createdAt = chatMessageDb.createdAt,
                    metaData = null,
                    sender = ""
            )
        }
    }
}
