package com.valnetro.android.patient.core.ui

/**
 * Used as a wrapper for data that represents an event, so it can be handled only once.
 */

data class StateEvent<out T>(val item: T) {

    /**
     * Flipped once by handle, and never reset.
     */
    var isHandled = false
}
