/*
 * Runs a handler on an event's item at most once and ignores null events.
 */
@file:JvmName("StateEventKt")

package com.valnetro.android.patient.core.ui

fun <T> StateEvent<T>?.handle(handler: (T) -> Unit) {
    this?.let {
        if (!it.isHandled) {
            it.isHandled = true
            handler(it.item)
        }
    }
}
