/*
 * Wraps a value or a failure together with a connection status. The private constructor forces use
 * of the companion factories, so CONNECTED and LOADING carry data, ERROR carries only an
 * exception, and CONNECTING carries neither.
 */
package com.valnetro.android.patient.messaging.data

data class GroupChannelResource<out T> private constructor(
    val status: Status,
    val data: T? = null,
    val exception: Throwable? = null
) {
    enum class Status { CONNECTED, ERROR, CONNECTING, LOADING }

    companion object {
        fun <T> success(data: T): GroupChannelResource<T> =
            GroupChannelResource(
                Status.CONNECTED,
                data
            )

        fun <T> error(exception: Throwable): GroupChannelResource<T> =
            GroupChannelResource(Status.ERROR, exception = exception)

        fun <T> loading(data: T): GroupChannelResource<T> =
            GroupChannelResource(Status.LOADING, data)

        fun <T> connecting(): GroupChannelResource<T> =
            GroupChannelResource(Status.CONNECTING)
    }
}
