/*
 * An empty event type implementing Events.Event; it carries no data, so only its type matters to
 * whoever receives it.
 */
package com.valnetro.android.patient.terms.event

import com.valnetro.android.patient.core.bus.event.Events

class StartTermsScreen : Events.Event
