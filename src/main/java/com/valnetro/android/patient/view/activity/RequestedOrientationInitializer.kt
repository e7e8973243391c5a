/*
 * The contract that sets an activity's requested screen orientation, implemented separately for
 * phones and tablets.
 */
package com.valnetro.android.patient.view.activity

interface RequestedOrientationInitializer {
    fun initialize(activity: BaseActivity)
}
