/*
 * Contract exposing the currently requested orientation as an integer.
 */
package com.valnetro.android.patient.core.ui

interface RequestedOrientation {
    fun getRequestedOrientation(): Int
}
