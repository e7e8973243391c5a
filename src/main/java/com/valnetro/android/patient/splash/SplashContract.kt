/*
 * Calls the splash observers make on the view; SplashActivity implements them.
 */
package com.valnetro.android.patient.splash

interface SplashContract {

    interface View {
        fun setContentView(layoutResourceId: Int)

        fun finish()

        fun startNextScreen(screen: Screen)

    }
}
