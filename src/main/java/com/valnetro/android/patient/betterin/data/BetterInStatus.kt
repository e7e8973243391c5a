/*
 * The three states a BetterIn load can be in, carried by BetterInResponse.
 */
package com.valnetro.android.patient.betterin.data

enum class BetterInStatus {
    LOADING, SUCCESS, ERROR
}
