/*
 * Exception that carries a message, which can also be copied from another throwable.
 */
package com.valnetro.android.patient.messaging.exception

class MessageSentException(message: String) : Exception(message) {

    companion object {
        /**
         * The !! throws NullPointerException if the source throwable has a null message.
         */
        fun fromThrowable(throwable: Throwable) =
                MessageSentException(message = throwable.message!!)
    }
}
