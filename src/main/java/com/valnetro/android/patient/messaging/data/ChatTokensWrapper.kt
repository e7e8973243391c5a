/*
 * Matches a JSON body whose top-level data field holds the chat tokens object.
 */
package com.valnetro.android.patient.messaging.data

data class ChatTokensWrapper(val data: ChatTokensData)
