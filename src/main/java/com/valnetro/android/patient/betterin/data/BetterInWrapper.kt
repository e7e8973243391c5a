/*
 * Outer shape of the better-in response; the view model reads data.betterIn.
 */
package com.valnetro.android.patient.betterin.data

data class BetterInWrapper(
    val data: BetterInData
)
