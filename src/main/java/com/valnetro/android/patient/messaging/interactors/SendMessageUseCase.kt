/*
 * Validates and sends patient messages through ChatRepository, and stores drafts and outgoing text
 * locally. storeLocal returns the Long from the database insert, which fits crateChatMsg's
 * dbMessageId. That builds a PATIENT ChatMessage for processMessage. processMessage sends only
 * messages that pass isValid and turns the others into an error resource.
 */
package com.valnetro.android.patient.messaging.interactors

import com.valnetro.android.patient.messaging.data.ChatMessage
import com.valnetro.android.patient.messaging.data.ChatResource
import com.valnetro.android.patient.messaging.data.MessageCustomType
import com.valnetro.android.patient.messaging.exception.MessageSentException
import com.valnetro.android.patient.messaging.repository.ChatRepository
import com.sendbird.android.GroupChannel

import io.reactivex.Observable

import timber.log.Timber

class SendMessageUseCase(val repository: ChatRepository) {

    /**
     * Both outcomes come back as a ChatResource stream, so subscribers handle success and failure
     * the same way. A blank message never reaches the repository; it produces one error item that
     * carries the original message.
     */
    fun processMessage(groupChannel: GroupChannel, message: ChatMessage): Observable<ChatResource<ChatMessage>> {
        val (isValid, reason) = isValid(message = message)

        if (isValid) {
            Timber.e("JonasDebug message validation passed")
            return sendMessage(groupChannel, message)
        } else {
            Timber.e("JonasDebug message validation failed")
            val error = when (reason) {
                ChatValidationReasons.EMPTY_MSG -> MessageSentException("Message is empty")
                else -> MessageSentException("Something weird happened")
            }
            return Observable.just(ChatResource.error(error, message))
        }
    }

    /**
     * The argument order flips here: the repository takes the text first and the time second.
     */
    fun storeLocal(time: Long, textMessage: String): Long {
        return repository.storeLocal(textMessage, time)
    }

    private fun sendMessage(groupChannel: GroupChannel, message: ChatMessage): Observable<ChatResource<ChatMessage>> {
        return repository.sendMessage(groupChannel = groupChannel, chatMsg = message)
    }

    /**
     * customType is always PATIENT because this builds the patient's own outgoing message;
     * metaData starts null.
     */
    fun crateChatMsg(dbMessageId: Long, message: String, nickname: String, msgTime: Long): ChatMessage {
        return ChatMessage(
                localId = dbMessageId,
                remoteId = 0L, // None so far
                message = message,
                createdAt = msgTime,
                sender = nickname,
                metaData = null,
                customType = MessageCustomType.PATIENT
        )
    }

    /**
     * isBlank treats whitespace-only text as empty; for example, "  \n" yields (INVALID,
     * EMPTY_MSG), and "hi" yields (VALID, VALID).
     */
    private fun isValid(message: ChatMessage): Pair<Boolean, ChatValidationReasons> {
        return when {
            message.message.isBlank() -> Pair(INVALID, ChatValidationReasons.EMPTY_MSG)
            else -> {
                Pair(VALID, ChatValidationReasons.VALID)
            }
        }
    }

    /**
     * Keeps unsent text in preferences so that retrieveStoredMessage can restore it later.
     */
    fun saveMessageOnExit(text: String) {
        repository.saveMessageOnExit(text)
    }

    fun retrieveStoredMessage(): String {
        return repository.retrieveStoredMessage()
    }

    companion object {
        const val VALID = true
        const val INVALID = false
    }

}
