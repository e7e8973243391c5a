/*
 * Returns a hyphen for null or empty strings and any other string unchanged.
 */
package com.valnetro.android.patient.core.util

class StringUtil {
    companion object {
        fun getStringOrHyphen(str: String?): String {
            return if (str == null || str.isEmpty()) {
                "-"
            } else {
                str
            }
        }
    }
}
