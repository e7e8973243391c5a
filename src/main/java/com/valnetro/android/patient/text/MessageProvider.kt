/*
 * Maps a failure to a user-facing string resource: network-type exceptions get the connection
 * message, and anything else, including null, gets the generic unexpected-error message.
 */
package com.valnetro.android.patient.text

import android.content.Context
import com.valnetro.android.patient.R
import java.io.IOException
import java.net.UnknownHostException

class MessageProvider(private val context: Context) {

    fun getApiErrorMessage(e: Throwable?): String {
        return if (e is IOException || e is UnknownHostException) {
            context.getString(R.string.error_message_network_connection)
        } else {
            context.getString(R.string.error_message_unexpected)
        }
    }

}
