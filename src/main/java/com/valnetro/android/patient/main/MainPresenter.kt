/*
 * Runs the main screen. On start it asks the remote source for the profile and shows an email,
 * falling back to casparId and then "-". It also clears any stored current main menu. A Logout bus
 * event starts a remote logout; whether that call errors or completes, stored tokens are deleted,
 * the login screen opens and the view finishes. Remote calls run on threadExecutor and deliver
 * results on postExecutionThread, so view methods are called on that scheduler.
 */
package com.valnetro.android.patient.main

import com.valnetro.android.patient.core.bus.event.Events
import com.valnetro.android.patient.data.LogoutResponse
import com.valnetro.android.patient.data.MainMenu
import com.valnetro.android.patient.data.Profile
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class MainPresenter @Inject constructor(
        private val view: MainContract.View
) : MainContract.Presenter() {

    override fun start() {
        super.start()
        getProfile()
        applicationLocalDataSource.removeCurrentMainMenu()
    }

    override fun acceptRxBusEvent(event: Events.Event) {
        if (event is Events.Logout) {
            logout()
        }
    }

    override fun getProfile() {
        // The returned subscription is not kept, so this request is not cancelled when the
        // presenter stops.
        patientRemoteDataSource.getProfile()
                .subscribeOn(Schedulers.from(threadExecutor))
                .unsubscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.scheduler)
                .subscribe(this::onGetProfileNext, this::onGetProfileError)
    }

    internal fun onGetProfileNext(profile: Profile) {
        val email = profile.email
        val casparId = profile.casparId

        // The first non-empty value wins. For example, email "" with casparId "A1" shows "A1", and
        // both null shows "-"; the !! cannot throw because each branch has already checked for
        // null.
        val result = when {
            email.isNullOrEmpty().not() -> email!!
            casparId.isNullOrEmpty().not() -> casparId!!
            else -> "-"
        }

        view.setEmail(result)
    }

    internal fun onGetProfileError(e: Throwable) {
        // Any failure shows the same placeholder as a profile with no usable email or id.
        view.setEmail("-")
    }

    override fun showLogoutDialog() {
        view.showLogoutDialog()
    }

    private fun logout() {
        patientRemoteDataSource.logout()
                .subscribeOn(Schedulers.from(threadExecutor))
                .unsubscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.scheduler)
                .subscribe(this::onLogoutNext, this::onLogoutError, this::onLogoutComplete)
    }

    /**
     * The response body is ignored; only the error and completion callbacks act.
     */
    private fun onLogoutNext(response: LogoutResponse) {}

    /**
     * Local logout still runs when the remote call fails.
     */
    internal fun onLogoutError(e: Throwable) {
        finishForLogout()
    }

    internal fun onLogoutComplete() {
        finishForLogout()
    }

    private fun clearUserData() {
        tokenLocalDataSource.deleteAll()
    }

    /**
     * Tokens are deleted before navigating, and baseActivity!! throws if the view has no activity
     * attached.
     */
    private fun finishForLogout() {
        clearUserData()
        navigator.navigateToLogin(view.baseActivity!!)
        view.finish()
    }

    /**
     * Reads and writes go straight to applicationLocalDataSource on each access, with nothing
     * cached here.
     */
    override var currentMainMenu: MainMenu
        get() = applicationLocalDataSource.getCurrentMainMenu()
        set(mainMenu) {
            applicationLocalDataSource.setCurrentMainMenu(mainMenu)
        }

    override fun removeCurrentMainMenu() {
        applicationLocalDataSource.removeCurrentMainMenu()
    }

    override fun navigateToSettings() {
        navigator.navigateToSettings(view.baseActivity!!)
    }

    override fun navigateToFeedbackEmail() {
        navigator.navigateToFeedbackByEmail(view.baseActivity!!)
    }

    override fun navigateToAboutUs() {
        navigator.navigateToAboutUs(view.baseActivity!!)
    }
}
