/*
 * Wraps a load result as a status plus either data or an error, and the companion factories build
 * each of the three states.
 */
package com.valnetro.android.patient.betterin.data

data class BetterInResponse(
    val status: BetterInStatus,
    val data: BetterIn? = null,
    val error: Throwable? = null
) {
    companion object {
        fun loading() = BetterInResponse(BetterInStatus.LOADING)

        fun success(data: BetterIn) = BetterInResponse(BetterInStatus.SUCCESS, data)

        /**
         * Data stays null in the error state.
         */
        fun error(error: Throwable) =
            BetterInResponse(
                BetterInStatus.ERROR,
                error = error
            )
    }
}
