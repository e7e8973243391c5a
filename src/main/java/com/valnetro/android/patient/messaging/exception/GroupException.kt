/*
 * Exception built from a message and a chat validation reason.
 */
package com.valnetro.android.patient.messaging.exception

import com.valnetro.android.patient.messaging.interactors.ChatValidationReasons

class GroupException(message: String, reason: ChatValidationReasons) : Exception(message)
