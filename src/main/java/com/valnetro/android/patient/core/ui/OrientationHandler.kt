/*
 * Contract for locking the screen orientation and later releasing that lock.
 */
package com.valnetro.android.patient.core.ui

interface OrientationHandler {
    fun lockOrientation()
    fun releaseOrientation()
}
