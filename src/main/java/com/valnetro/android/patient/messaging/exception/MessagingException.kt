/*
 * Exception built from a message and an optional validation reason, which may be null.
 */
package com.valnetro.android.patient.messaging.exception

import com.valnetro.android.patient.messaging.interactors.ChatValidationReasons

class MessagingException(message: String, reason: ChatValidationReasons?) : Exception(message)
