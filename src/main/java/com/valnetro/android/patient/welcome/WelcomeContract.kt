/*
 * Declares the calls that the observers, the page change listener and the lifecycle observer make
 * on the welcome screen; WelcomeActivity implements it.
 */
package com.valnetro.android.patient.welcome

interface WelcomeContract {
    interface View {
        /**
         * Takes a raw color, unlike the ByPosition variants, which look up colors by page index 0
         * to 2.
         */
        fun setBackgroundColor(currentPosition: Int, color: Int)
        fun setCurrentIndicatorPosition(position: Int)
        fun setBackgroundColorByPosition(position: Int)
        fun setLoginButtonTextColorByPosition(position: Int)
        fun setNextButtonTextColorByPosition(position: Int)
        fun setLoginButtonTextColor(color: Int)
        fun setNextButtonTextColor(color: Int)
        fun startAnimationByPosition(position: Int)
        fun resetAnimationByPosition(position: Int)
        fun resetAllAnimation()
        fun moveOn()
        fun isLastPage(): Boolean
        fun startLogin()
        fun finish()
        fun setNextButtonVisibility(visibility: Int)
        fun setStartButtonVisibility(visibility: Int)
    }
}
