/*
 * Holds the splash layout id and the next-screen choice as LiveData that SplashActivity observes.
 * The layout is set on request, and the screen is chosen from StartActivityCondition checks.
 */
package com.valnetro.android.patient.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valnetro.android.patient.R

class SplashViewModel(private val startActivityCondition: StartActivityCondition)
    : ViewModel(){

    internal val layoutResourceId: MutableLiveData<Int> = MutableLiveData()
    internal val nextScreen: MutableLiveData<Screen> = MutableLiveData()

    internal fun findLayoutResourceId() {
        layoutResourceId.value = R.layout.activity_splash
    }


    internal fun findNextScreen() {

        val screen: Screen
        // Checks run in priority order: welcome wins over change password, which wins over main,
        // with login as the fallback.
        screen = if (startActivityCondition.needToStartWelcome()) {
            Screen.WELCOME
        } else if (startActivityCondition.needToStartChangePassword()) {
            Screen.CHANGE_PASSWORD
        } else if (startActivityCondition.needToStartMain()) {
            Screen.MAIN
        } else {
            Screen.LOGIN
        }

        nextScreen.setValue(screen)
    }

}
