package com.valnetro.android.patient._tracking.events.messaging

/**
 * Maps screen names to the strings written for them; only the chat screen exists.
 */
enum class ChatScreen(val value: String) {
    CHAT_SCREEN("chat_screen")
}
