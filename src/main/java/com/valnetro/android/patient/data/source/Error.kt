/*
 * Pairs an error message with details; either may be omitted.
 */
package com.valnetro.android.patient.data.source

data class Error(val message: String = "",
                 val details: String = "")
