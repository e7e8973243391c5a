/*
 * Checks the email and password typed into the view, sends them to the remote login source on a
 * worker scheduler, and handles the reply on the post-execution scheduler. On success it saves the
 * user uuid, then starts PostLoginAsyncTask. That task stores the token and reset flag in the
 * background, then on the main thread sets the clinic flag, picks the forced password change or
 * the main screen, and records accepted terms. A failure re-enables the form and shows a network
 * or credentials message. stop() disposes the pending request and cancels any running task.
 */
package com.valnetro.android.patient.login

import android.os.AsyncTask
import com.valnetro.android.patient.R
import com.valnetro.android.patient.changepassword.PasswordUpdateType
import com.valnetro.android.patient.core.annotation.Mockable
import com.valnetro.android.patient.data.LoginResponse
import com.valnetro.android.patient.data.source.ApplicationDataSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.inject.Named

class EmailLoginPresenter @Inject constructor(
        private val view: EmailLoginContract.View,
        @Named("disposables") private val disposables: CompositeDisposable,
        private val applicationDataSource: ApplicationDataSource
) : EmailLoginContract.Presenter() {

    // Stores the token and password-reset flag off the main thread, then navigates.
    @Mockable
    open class PostLoginAsyncTask(private val presenter: EmailLoginContract.Presenter) : AsyncTask<LoginResponse, Void, LoginResponse>() {
        override fun doInBackground(vararg params: LoginResponse): LoginResponse {
            val loginResponse = params[0]
            // Needs a non-null token; the !! throws on the background thread if it is null.
            presenter.updateTokenToLocalDataSource(loginResponse.token!!)
            presenter.updateForcedPasswordChangeNeeded(loginResponse.passwordReset)
            return loginResponse
        }

        /**
         * Runs on the main thread after doInBackground, and AsyncTask skips it once the task has
         * been cancelled, so stop() prevents navigation.
         */
        override fun onPostExecute(loginResponse: LoginResponse) {
            val betterInAvailable = loginResponse.clinic.betterIn
            if (betterInAvailable) {
                presenter.betterInAvailable()
            } else {
                presenter.betterInUnavailable()
            }

            // With a forced reset, login tracking is skipped and the user goes straight to the
            // password change screen.
            if (loginResponse.passwordReset) {
                presenter.navigateToForcedPasswordChange()
            } else {
                presenter.trackLogin(betterInAvailable, loginResponse.uuid)
                presenter.navigateToMain()
            }

            // Only a true value writes anything; false leaves the stored terms state as it is.
            if (loginResponse.accepted_caspar_terms) {
                presenter.applicationLocalDataSource.acceptTerms()
            }
        }
    }

    /**
     * Kept so that stop() or a later login response can cancel a task still in flight.
     */
    internal var postLoginAsyncTask: PostLoginAsyncTask? = null

    override fun start() {
        super.start()
        view.hideLoadingCircularProgress()
        val tokenLocalDataSource = tokenLocalDataSource
        // This runs on every start, so any stored token is deleted whenever the login screen
        // starts.
        tokenLocalDataSource.deleteAll()
    }

    override fun stop() {
        super.stop()
        // Clearing disposes an in-flight login, so onLoginNext and onLoginError are not called
        // after stop.
        disposables.clear()

        cancelLoginTask()
    }

    private fun cancelLoginTask() {
        postLoginAsyncTask?.cancel(true)
        postLoginAsyncTask = null
    }

    override fun login() {
        var errorsOccurred = false
        val email = view.email
        val password = view.password
        // Both checks always run, so invalid email and password errors appear together.
        if (!stringValidator.isValidEmail(email)) {
            view.setEmailErrorMessage(R.string.error_message_invalid_email_address)
            errorsOccurred = true
        }
        if (!stringValidator.isValidPassword(password)) {
            view.setPasswordErrorMessage(R.string.error_message_invalid_password)
            errorsOccurred = true
        }

        // On validation failure the fields stay enabled and no request is sent.
        if (errorsOccurred) return

        // The inputs stay disabled until onLoginError re-enables them; on success they stay
        // disabled while the screen finishes.
        view.setEmailEnabled(false)
        view.setPasswordEnabled(false)
        view.setLoginButtonEnabled(false)
        view.showLoadingCircularProgress()

        requestLogin(email, password)
    }

    override fun onTextChanged() {
        view.onTextChanged()
    }

    override fun onPasswordVisibilityCheckedChanged(checked: Boolean) {
        view.onPasswordVisibilityCheckedChanged(checked)
    }

    private fun requestLogin(email: String, password: String) {
        // The subscription is added to disposables so that stop() can dispose it; the callbacks
        // arrive on the post-execution scheduler.
        disposables.add(patientRemoteDataSource
                .login(email, password)
                .subscribeOn(Schedulers.from(threadExecutor))
                .unsubscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread.scheduler)
                .subscribe(::onLoginNext, ::onLoginError))
    }

    private fun onLoginNext(loginResponse: LoginResponse) {
        // Cancels an earlier task before the field is replaced, so only one post-login task runs.
        cancelLoginTask()

        applicationLocalDataSource.saveCurrentUserUuid(loginResponse.uuid)
        view.saveUuid(loginResponse.uuid)

        postLoginAsyncTask = PostLoginAsyncTask(this)
        postLoginAsyncTask!!.execute(loginResponse)
    }

    internal fun onLoginError(e: Throwable) {
        // Network failures show a toast; any other error is shown as a credentials error under the
        // password field.
        if (e is IOException || e is UnknownHostException) {
            view.showToast(R.string.error_message_network_connection)
        } else {
            view.setPasswordErrorMessage(R.string.error_message_invalid_email_credentials)
        }
        view.setEmailEnabled(true)
        view.setPasswordEnabled(true)
        view.setLoginButtonEnabled(true)
        view.hideLoadingCircularProgress()
    }

    override fun navigateToMain() {
        // Needs the view to still have an activity, because the !! throws otherwise.
        navigator.navigateToMain(view.baseActivity!!)
        view.finish()
    }

    override fun navigateToForcedPasswordChange() {
        navigator.navigateToChangePassword(view.baseActivity!!, PasswordUpdateType.FORCE)
        view.finish()
    }

    override fun updateTokenToLocalDataSource(token: String) {
        tokenLocalDataSource.update(token)
    }

    override fun updateForcedPasswordChangeNeeded(needed: Boolean) {
        applicationLocalDataSource.setForcedPasswordChangeNeeded(needed)
    }

    override fun betterInAvailable() {
        view.saveBetterInAvailableInClinic()
    }

    override fun betterInUnavailable() {
        view.deleteBetterInAvailableInClinic()
    }

    override fun trackLogin(betterInAvailable: Boolean, uuid: String) {
        view.trackLogin(betterInAvailable, uuid)
    }

}
