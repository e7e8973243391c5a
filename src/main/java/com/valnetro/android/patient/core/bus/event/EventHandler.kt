/*
 * Declares one callback that receives any event of the shared Events.Event marker type.
 */
package com.valnetro.android.patient.core.bus.event

interface EventHandler {
    fun handleEvent(event: Events.Event)
}
