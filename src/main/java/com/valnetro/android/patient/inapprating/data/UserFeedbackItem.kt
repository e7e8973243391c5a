/*
 * Collects one user feedback message together with device, build and user details, and wraps it
 * for sending. createPayload reads the stored user id, device fields and current time, then nests
 * the item as data.attributes.payload; Gson takes the keys from SerializedName, and feedback keeps
 * its own name.
 */
package com.valnetro.android.patient.inapprating.data

import android.content.Context
import android.os.Build
import android.preference.PreferenceManager

import com.google.gson.annotations.SerializedName

import java.util.Date

data class UserFeedbackItem(
    @SerializedName("app_id")
    val appId: String,
    @SerializedName("build_code")
    val buildCode: String,
    @SerializedName("date")
    val date: Date,
    @SerializedName("device_model")
    val deviceModel: String,
    val feedback: String,
    @SerializedName("os_version")
    val osVersion: String,
    @SerializedName("user_uuid")
    val userUuid: String
) {

    companion object {
        fun createPayload(context: Context, feedback: String): UserFeedbackItemPayloadWrapper {
            // Falls back to "n/a" when no USER_UUID is stored, so the !! does not throw for a
            // missing key.
            val userUuid = PreferenceManager.getDefaultSharedPreferences(context).getString("USER_UUID", "n/a")!!
            val deviceModel = Build.MANUFACTURER + " " + Build.BRAND + " " + Build.MODEL
            val osVersion = Build.VERSION.RELEASE
            val date = Date()
            // buildCode is versionCode/versionName
            val payload =
                UserFeedbackItem("com.valnetro.android.patient.fp", "224/3.6.2", date, deviceModel, feedback, osVersion, userUuid)
            return UserFeedbackItemPayloadWrapper(UserFeedbackItemPayloadWrapperData(
                UserFeedbackItemPayloadWrapperAttrs(payload)))
        }
    }
}
