/*
 * Builds a view intent that opens this app's store listing, and reads the installed build number.
 */
package com.valnetro.android.patient.core.googleplay

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

const val GOOGLE_PLAY_URL = "https://play.google.com/store/apps/details"
const val PARAM_STRING = "%s?id=%s"

fun openGooglePlayIntent(context: Context): Intent {
    val uriString =
        java.lang.String.format(PARAM_STRING,
                                GOOGLE_PLAY_URL,
                                packageName(context))
    return Intent(Intent.ACTION_VIEW, Uri.parse(uriString)).apply {
        addFlags(createFlags())
    }
}

private fun createFlags(): Int =
    Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or flagVersionDependant()

/**
 * The document-style flag is used only from API 21, and older versions fall back to the task-reset
 * flag.
 */
private fun flagVersionDependant(): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        Intent.FLAG_ACTIVITY_NEW_DOCUMENT
    } else {
        Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET
    }

private fun packageName(context: Context): String? =
    context.packageName?.replace(".debug", "")

fun getCurrentBuildNumber(context: Context): Long {
    val pi = context.packageManager.getPackageInfo(context.packageName, 0)
    // From API 28 the long version code is read, which holds the major version in its upper 32
    // bits; earlier versions widen the int code.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        pi.longVersionCode
    } else {
        pi.versionCode.toLong()
    }
}
