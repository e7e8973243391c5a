/*
 * Bus event that carries a color value for the next button's text.
 */
package com.valnetro.android.patient.welcome.event

import com.valnetro.android.patient.core.bus.event.Events

class ChangeNextButtonTextColor(var color: Int) : Events.Event
