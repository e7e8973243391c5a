/*
 * Wraps the outcome of sending a chat item as SENDING, SUCCESS or ERROR, with optional data; only
 * error results carry an exception.
 */
package com.valnetro.android.patient.messaging.data

import com.valnetro.android.patient.messaging.exception.MessageSentException

/**
 * The private constructor leaves the companion factories as the only way to build one, and out T
 * lets a ChatResource of a subtype be used where its supertype is expected.
 */
data class ChatResource<out T> private constructor(
    val status: State,
    val data: T? = null,
    val exception: MessageSentException? = null
) {

    enum class State {
        SUCCESS,
        ERROR,
        SENDING
    }

    companion object {

        fun <T> success(data: T?): ChatResource<T> {
            return ChatResource(status = State.SUCCESS, data = data)
        }

        fun <T> error(throwable: Throwable, data: T?): ChatResource<T> {
            return ChatResource(
                status = State.ERROR,
                data = data,
                exception = MessageSentException.fromThrowable(throwable)
            )
        }

        fun <T> sending(data: T?): ChatResource<T> {
            return ChatResource(status = State.SENDING, data = data)
        }
    }
}
