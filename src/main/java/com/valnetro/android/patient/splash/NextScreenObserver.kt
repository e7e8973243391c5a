/*
 * Starts the emitted screen on the view, then finishes the view so the splash closes.
 */
package com.valnetro.android.patient.splash

import androidx.lifecycle.Observer

class NextScreenObserver(private val view: SplashContract.View) : Observer<Screen>{

    override fun onChanged(screen: Screen?) {
        view.startNextScreen(screen!!)
        view.finish()
    }
}
