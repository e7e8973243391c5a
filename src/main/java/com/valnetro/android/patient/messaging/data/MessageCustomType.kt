/*
 * Pairs each message kind with a fixed string code held in value.
 */
package com.valnetro.android.patient.messaging.data

enum class MessageCustomType(val value: String) {
    PATIENT("MSG_PATIENT"),
    THERAPIST("MSG_THERAPIST"),
    FEEDBACK("MSG_THERAPY_FEEDBACK")
}
