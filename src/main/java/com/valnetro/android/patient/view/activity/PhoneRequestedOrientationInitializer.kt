/*
 * Locks each activity passed to it to portrait, the phone implementation of the orientation
 * initializer.
 */
package com.valnetro.android.patient.view.activity

import android.content.pm.ActivityInfo

class PhoneRequestedOrientationInitializer : RequestedOrientationInitializer {
    override fun initialize(activity: BaseActivity) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
