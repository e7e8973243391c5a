/*
 * Three states of a message load: finished, in progress, or failed.
 */
package com.valnetro.android.patient.messaging.data

enum class MessagesLoadState { DONE, LOADING, ERROR }
