/*
 * Leaves the activity's requested orientation as it is, so tablets keep whatever the activity
 * already requests.
 */
package com.valnetro.android.patient.view.activity

class TabletRequestedOrientationInitializer : RequestedOrientationInitializer {
    // Default is unspecified
    override fun initialize(activity: BaseActivity) {}
}
