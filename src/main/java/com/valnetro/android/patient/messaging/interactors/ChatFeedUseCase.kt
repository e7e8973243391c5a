/*
 * Gives access to the chat feed through ChatRepository. Earlier messages come in pages from a
 * Sendbird PreviousMessageListQuery, and live messages come from a channel handler. Subscribe and
 * unsubscribe both pass HANDLER_ID, so unsubscribing removes the same handler that subscribing
 * registered.
 */
package com.valnetro.android.patient.messaging.interactors

import com.valnetro.android.patient.messaging.data.ChatMessage
import com.valnetro.android.patient.messaging.repository.ChatRepository
import com.sendbird.android.PreviousMessageListQuery

import io.reactivex.Observable

class ChatFeedUseCase(val repository: ChatRepository) {

    /**
     * limit is passed unchanged to the query's load call; LIMIT in the companion is one value
     * callers can use for it.
     */
    fun retrieveMessages(previousMessageListQuery: PreviousMessageListQuery, limit: Int): Observable<List<ChatMessage>> {
        return repository.retrieveChatFeed(previousMessageListQuery, limit)
    }

    fun subscribeToMessages(): Observable<ChatMessage> {
        return repository.subscribeToMessages(HANDLER_ID)
    }

    fun unsubscribeToMessages() {
        repository.unsubscribeToMessages(HANDLER_ID)
    }

    companion object {
        const val LIMIT = 20
        const val HANDLER_ID = "android_channel_handler"
    }

}
