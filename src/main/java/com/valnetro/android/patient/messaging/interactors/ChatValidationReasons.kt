/*
 * Possible results of chat message validation; SendMessageUseCase turns EMPTY_MSG into an error.
 */
package com.valnetro.android.patient.messaging.interactors

enum class ChatValidationReasons {
    VALID,
    EMPTY_MSG
}
