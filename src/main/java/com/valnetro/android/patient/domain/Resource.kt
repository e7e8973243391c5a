/*
 * Immutable wrapper that pairs a Status with optional data and an error cause. Each factory
 * decides which fields are filled, and none of them sets message.
 */
package com.valnetro.android.patient.domain

data class Resource<T>(val status: Status, val data: T?, val message: String?, val cause: Throwable?) {
    companion object {
        fun <T> none(): Resource<T> {
            return Resource(Status.NONE, null, null, null)
        }

        fun <T> success(value: T?): Resource<T> {
            return Resource(Status.SUCCESS, value, null, null)
        }

        fun <T> error(cause: Throwable?): Resource<T> {
            return Resource(Status.ERROR, null, null, cause)
        }

        /**
         * Apart from success, only loading can carry data, which is null by default.
         */
        fun <T> loading(value: T? = null): Resource<T> {
            return Resource(Status.LOADING, value, null, null)
        }
    }
}
