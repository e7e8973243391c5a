/*
 * Opens login and then closes the welcome screen on every emission, whatever its value.
 */
package com.valnetro.android.patient.welcome

import androidx.lifecycle.Observer

class StartLoginObserver(private val view: WelcomeContract.View): Observer<Boolean>  {
    override fun onChanged(t: Boolean?) {
        view.startLogin()
        view.finish()
    }
}
