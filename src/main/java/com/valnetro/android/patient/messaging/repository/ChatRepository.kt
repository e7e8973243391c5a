/*
 * Central chat data access. Sendbird extension functions handle group lookup, sending, paging and
 * channel handlers. SharedPreferences holds the chat tokens, the primary group URL, the nickname
 * and a draft. MessagingDatabase holds outgoing messages, and PatientDataSource requests new
 * tokens. persistTokens writes the primary group URL that connectToGroup later reads. Before that,
 * or after emptyChatTokens, the lookup gets the empty-string fallback.
 */
package com.valnetro.android.patient.messaging.repository

import android.content.SharedPreferences

import com.valnetro.android.patient.data.source.PatientDataSource
import com.valnetro.android.patient.messaging.data.ChatMessage
import com.valnetro.android.patient.messaging.data.ChatResource
import com.valnetro.android.patient.messaging.data.ChatTokens
import com.valnetro.android.patient.messaging.data.ChatTokensWrapper
import com.valnetro.android.patient.messaging.data.MessageCustomType
import com.valnetro.android.patient.messaging.db.ChatMessageDb
import com.valnetro.android.patient.messaging.db.MessagingDatabase
import com.valnetro.android.patient.messaging.sendbird.getGroupByUrl
import com.valnetro.android.patient.messaging.sendbird.refreshGroupConnection as refreshChannelConnection
import com.valnetro.android.patient.messaging.sendbird.sendUserMessage
import com.valnetro.android.patient.messaging.sendbird.load
import com.valnetro.android.patient.messaging.sendbird.subscribeChannelHandler
import com.valnetro.android.patient.messaging.sendbird.unsubscribeChannelHandler
import com.sendbird.android.BaseMessageParams
import com.sendbird.android.GroupChannel
import com.sendbird.android.PreviousMessageListQuery
import com.sendbird.android.User
import com.sendbird.android.UserMessageParams

import io.reactivex.Observable
import io.reactivex.Single

import java.util.Date

import javax.inject.Inject

import timber.log.Timber

class ChatRepository @Inject constructor(
        private val patientDataSource: PatientDataSource,
        private val sharedPreferences: SharedPreferences,
        private val messagingDatabase: MessagingDatabase
) {

    /**
     * The URL comes from persistTokens; getString falls back to an empty string when no tokens
     * have been saved or after emptyChatTokens.
     */
    fun connectToGroup(): Observable<GroupChannel> {
        val connectedGroup = sharedPreferences.getString("messaging_primary_group", "")
        Timber.i("JonasDebug primary group: $connectedGroup")
        return getGroupByUrl(connectedGroup)
    }

    fun refreshGroupConnection(connectedGroup: GroupChannel): Observable<GroupChannel> {
        return connectedGroup.refreshChannelConnection()
    }

    /**
     * The params hold the text, the custom type and the push option; chatMsg itself is also passed
     * to sendUserMessage next to them.
     */
    fun sendMessage(groupChannel: GroupChannel, chatMsg: ChatMessage): Observable<ChatResource<ChatMessage>> {
        return groupChannel.sendUserMessage(createMsgParams(chatMsg), chatMsg)
    }

    fun retrieveChatFeed(previousMessageListQuery: PreviousMessageListQuery, limit: Int): Observable<List<ChatMessage>> {
        return previousMessageListQuery.load(limit)
    }

    /**
     * Saves the outgoing text with the PATIENT type value and returns the Long that
     * storeDepartingMessage gives back.
     */
    fun storeLocal(message: String, msgTime: Long): Long {
        return messagingDatabase
                .messagesDao()
                .storeDepartingMessage(
                        ChatMessageDb(
                                message = message,
                                createdAt = msgTime,
                                type = MessageCustomType.PATIENT.value
                        )
                )
    }

    /**
     * Fetches fresh tokens from the patient data source; storing them is a separate step done by
     * persistTokens.
     */
    fun requestChatTokens(): Single<ChatTokensWrapper> {
        return patientDataSource.requestChatTokens()
    }

    /**
     * valid_since records the current time in milliseconds. All seven values go through one editor
     * and one asynchronous apply(), so they are saved together.
     */
    fun persistTokens(chatTokens: ChatTokens) {
        sharedPreferences.edit().apply {
            putLong("messaging_valid_since", Date().time)
            putString("messaging_app_id", chatTokens.appId)
            putString("messaging_user_id", chatTokens.userId)
            putString("messaging_session_token", chatTokens.sessionToken)
            putString("messaging_primary_group", chatTokens.primaryGroup)
            putBoolean("messaging_enabled", chatTokens.chatEnabled)
            putBoolean("messaging_readonly", chatTokens.chatReadonly)
        }.apply()
    }

    /**
     * Resets only four keys; user id, enabled and readonly keep their last values. valid_since 0
     * matches the default that getPersistedChatTokens reads.
     */
    fun emptyChatTokens() {
        sharedPreferences.edit().apply {
            putLong("messaging_valid_since", 0)
            putString("messaging_app_id", "")
            putString("messaging_session_token", "")
            putString("messaging_primary_group", "")
        }.apply()
    }

    /**
     * Keys that were never written fall back to empty strings, 0 and false.
     */
    fun getPersistedChatTokens(): ChatTokens {
        return ChatTokens(
                appId = sharedPreferences.getString("messaging_app_id", ""),
                userId = sharedPreferences.getString("messaging_user_id", ""),
                sessionToken = sharedPreferences.getString("messaging_session_token", ""),
                primaryGroup = sharedPreferences.getString("messaging_primary_group", ""),
                validSince = sharedPreferences.getLong("messaging_valid_since", 0),
                chatEnabled = sharedPreferences.getBoolean("messaging_enabled", false),
                chatReadonly = sharedPreferences.getBoolean("messaging_readonly", false)
        )
    }

    /**
     * Copies the text and the enum's value string into the params, with the DEFAULT push delivery
     * option.
     */
    private fun createMsgParams(message: ChatMessage): UserMessageParams {
        val params = UserMessageParams()
        params.message = message.message
        params.customType = message.customType.value
        params.pushNotificationDeliveryOption = BaseMessageParams.PushNotificationDeliveryOption.DEFAULT

        return params
    }

    /**
     * The new nickname is written inside the callback, so the old one is removed first.
     */
    fun persistUser(user: User) {
        removePersistedUser {
            sharedPreferences.edit().apply {
                putString("chat_user_nickname", user.nickname)
            }.apply()
        }
    }

    /**
     * commit() writes synchronously, so the removal is saved before function runs and makes its
     * own edit.
     */
    private fun removePersistedUser(function: () -> Unit) {
        sharedPreferences.edit()
                .remove("chat_user_nickname")
                .commit()
        function()
    }

    /**
     * Returns "n/a" when no nickname has been saved; the !! accepts the platform's nullable
     * return.
     */
    fun getPersistedUserNickname(): String {
        return sharedPreferences.getString("chat_user_nickname", "n/a")!!
    }

    /**
     * The handler is registered under handlerId, and unsubscribeToMessages must be given the same
     * id to remove it.
     */
    fun subscribeToMessages(handlerId: String): Observable<ChatMessage> {
        return subscribeChannelHandler(handlerId)
    }

    fun unsubscribeToMessages(handlerId: String) {
        unsubscribeChannelHandler(handlerId)
    }

    /**
     * Overwrites any earlier draft under chat_saved_message, using an asynchronous apply().
     */
    fun saveMessageOnExit(text: String) {
        sharedPreferences.edit().putString("chat_saved_message", text).apply()
    }

    /**
     * Returns an empty string when no draft has been saved.
     */
    fun retrieveStoredMessage(): String {
        return sharedPreferences.getString("chat_saved_message", "")!!
    }

    /**
     * USER_UUID is not written in this class; this returns "n/a" when it is missing.
     */
    fun getUuid(): String {
        return sharedPreferences.getString("USER_UUID", "n/a")!!
    }

}
