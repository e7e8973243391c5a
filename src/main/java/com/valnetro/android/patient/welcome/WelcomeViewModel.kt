/*
 * Sends welcome-screen navigation through two LiveData flags. startLogin first records that the
 * welcome screen is no longer needed and only then signals startLoginRequest. moveOn signals
 * moveOnRequest alone.
 */
package com.valnetro.android.patient.welcome

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valnetro.android.patient.data.source.ApplicationDataSource

class WelcomeViewModel(
    private val applicationLocalDataSource: ApplicationDataSource,
    internal val moveOnRequest: MutableLiveData<Boolean> = MutableLiveData(),
    internal val startLoginRequest: MutableLiveData<Boolean> = MutableLiveData()
) : ViewModel() {

    fun moveOn() {
        // LiveData.setValue must be called on the main thread.
        moveOnRequest.value = true
    }

    fun startLogin() {
        applicationLocalDataSource.setWelcomeScreenNeeded(false)
        startLoginRequest.value = true
    }
}
