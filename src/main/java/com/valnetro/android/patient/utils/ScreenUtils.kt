/*
 * Classifies the device as tablet or mobile by whether its telephony service reports a phone radio
 * type.
 */
package com.valnetro.android.patient.utils

import android.content.Context
import android.telephony.TelephonyManager

@Suppress("DEPRECATION")
fun isTablet(context: Context): Boolean {
    val telephonyManager = context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    return if (telephonyManager == null) {
        false
    } else {
        // A device with no voice radio counts as a tablet.
        telephonyManager.phoneType == TelephonyManager.PHONE_TYPE_NONE
    }
}

fun getDeviceType(context: Context): String {
    return if (isTablet(context)) "Tablet" else "Mobile"
}
