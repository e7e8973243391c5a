/*
 * Carries one snapshot of loading chat messages: the load state, the messages, an error and
 * whether the result is live. The companion factories build each allowed combination, and the init
 * block rejects inconsistent ones at construction.
 */
package com.valnetro.android.patient.messaging.data

class ChatMessageStatus(
    val messages: List<ChatMessage>?,
    val isLive: Boolean = false,
    val error: Throwable?,
    val status: MessagesLoadState
) {
    companion object {
        fun success(chatMessages: List<ChatMessage>): ChatMessageStatus {
            return ChatMessageStatus(chatMessages, false, null, MessagesLoadState.DONE)
        }

        /**
         * Same as success but marks the messages as live; both use the DONE state.
         */
        fun successLive(chatMessages: List<ChatMessage>): ChatMessageStatus {
            return ChatMessageStatus(chatMessages, true, null, MessagesLoadState.DONE)
        }

        fun loading(): ChatMessageStatus {
            return ChatMessageStatus(null, false, null, MessagesLoadState.LOADING)
        }

        fun error(throwable: Throwable): ChatMessageStatus {
            return ChatMessageStatus(
                null,
                false,
                throwable,
                MessagesLoadState.ERROR
            )
        }
    }

    /**
     * Runs on every construction, so a direct call with, say, status DONE and null messages throws
     * IllegalArgumentException. The ERROR state is not checked and accepts any messages and error.
     */
    init {
        when (status) {
            MessagesLoadState.DONE -> {
                require(messages != null) { "If the request is DONE messages cannot be null" }
                require(error == null) { "If the request is DONE error has to be null" }
            }
            MessagesLoadState.LOADING -> {
                require(messages == null) { "If the request is LOADING messages has to be null" }
                require(error == null) { "If the request is LOADING error has to be null" }
            }
            else -> {}
        }
    }
}
