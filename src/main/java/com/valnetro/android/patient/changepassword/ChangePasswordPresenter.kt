/*
 * Validates the new and confirmation passwords typed into the view, then sends a password update
 * through the remote data source and reports the outcome back to the view. A FORCE update sends
 * the patch directly. A CHANGE update first fetches the profile and must log in with the old
 * password before patching. The running request's subscription lives in one field so that stop()
 * can cancel it. Success clears the forced-change flag and closes the screen, while failure shows
 * a toast and re-enables the inputs for another try.
 */
package com.valnetro.android.patient.changepassword

import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.data.PasswordUpdate
import com.valnetro.android.patient.data.Profile
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import javax.inject.Inject

class ChangePasswordPresenter @Inject constructor(
    private val view: ChangePasswordContract.View
) : ChangePasswordContract.Presenter() {

    /**
     * Assigned by requestPatchProfilePassword and disposed and cleared in stop.
     */
    private var passwordDisposable: Disposable? = null

    override fun start() {
        view.hideLoadingCircularProgress()
        view.enableConfirmButtonIfNeeded()
    }

    override fun stop() {
        passwordDisposable?.dispose()
        passwordDisposable = null
    }

    /**
     * Any edit clears both error messages, so an error from the last attempt does not stay visible
     * while the user types.
     */
    override fun onPasswordTextChanged() {
        view.enableConfirmButtonIfNeeded()
        view.setNewPasswordErrorMessage(null)
        view.setConfirmPasswordErrorMessage(null)
    }

    /**
     * Checks run in a fixed order (format, then match, then length), and the first failure returns
     * without a request. For example, a pair that is both badly formatted and mismatched only
     * shows the format error.
     */
    override fun updateProfile() {
        val newPassword = view.getNewPassword()
        val confirmPassword = view.getConfirmPassword()

        if (!stringValidator.isValidPassword(newPassword)) {
            view.setNewPasswordErrorMessage(R.string.error_message_invalid_password)
            return
        }

        if (newPassword != confirmPassword) {
            view.setConfirmPasswordErrorMessage(R.string.error_message_password_does_not_match)
            return
        }

        // The length error goes on the confirmation field, and its text comes from stringFormatter
        // rather than a resource id.
        if (!stringValidator.isValidPasswordLength(newPassword)) {
            view.setConfirmPasswordErrorMessage(stringFormatter.getPasswordLengthErrorMessage())
            return
        }

        // Disable UI during request.
        view.setNewPasswordEnabled(false)
        // The inputs stay disabled until onProfilePasswordError re-enables them. On success the
        // view is finished instead.
        view.setConfirmPasswordEnabled(false)
        view.setSaveButtonEnabled(false)
        view.showLoadingCircularProgress()

        val passwordUpdate = PasswordUpdate(newPassword, confirmPassword)
        requestPatchProfilePassword(passwordUpdate)
    }

    private fun requestPatchProfilePassword(passwordUpdate: PasswordUpdate) {
        // Both branches subscribe and unsubscribe on threadExecutor and deliver results on
        // postExecutionThread's scheduler, so both callbacks run there.
        passwordDisposable = when (view.getPasswordUpdateType()) {
            PasswordUpdateType.FORCE ->
                patientRemoteDataSource.patchProfilePassword(passwordUpdate)
                    .subscribeOn(Schedulers.from(threadExecutor))
                    .unsubscribeOn(Schedulers.from(threadExecutor))
                    .observeOn(postExecutionThread.scheduler)
                    .subscribe(
                        { onProfilePasswordNext(it) },
                        { onProfilePasswordError(it) }
                    )

            // Verify the old password by logging in before patching the password.
            PasswordUpdateType.CHANGE ->
                patientRemoteDataSource.getProfile()
                    .flatMap {
                        // The old password is read from the view only when the profile arrives. A
                        // failed login errors the chain, so the patch is never sent.
                        patientRemoteDataSource.login(it.casparId ?: " ", view.getOldPassword())
                    }.flatMap {
                        // The login result itself is unused, and only its success lets the patch
                        // run.
                        patientRemoteDataSource.patchProfilePassword(passwordUpdate)
                    }
                    .subscribeOn(Schedulers.from(threadExecutor))
                    .unsubscribeOn(Schedulers.from(threadExecutor))
                    .observeOn(postExecutionThread.scheduler)
                    .subscribe(
                        { onProfilePasswordNext(it) },
                        { onProfilePasswordError(it) }
                    )
        }
    }

    /**
     * The flag is cleared for both update types, but only a forced update goes on to the main
     * screen.
     */
    internal fun onProfilePasswordNext(profile: Profile) {
        applicationLocalDataSource.setForcedPasswordChangeNeeded(false)

        view.finish()

        if (view.getPasswordUpdateType() == PasswordUpdateType.FORCE) {
            navigateToMain()
        }
    }

    /**
     * Any HttpException, including a rejected login in the CHANGE flow, is shown as the
     * invalid-password message.
     */
    internal fun onProfilePasswordError(e: Throwable) {
        // An HTTP error is reported as an invalid password.
        if (e is HttpException) {
            val string = PatientApplication.instance.resources.getString(R.string.error_message_invalid_password)
            view.showToast(string)
        } else {
            // Otherwise, show a generic API error message.
            view.showToast(messageProvider.getApiErrorMessage(e))
        }

        // Enable UI again.
        view.setNewPasswordEnabled(true)
        view.setConfirmPasswordEnabled(true)
        view.setSaveButtonEnabled(true)
        view.hideLoadingCircularProgress()
    }

    override fun onNewPasswordVisibilityCheckedChanged(checked: Boolean) {
        view.onNewPasswordVisibilityCheckedChanged(checked)
    }

    override fun onConfirmPasswordVisibilityCheckedChanged(checked: Boolean) {
        view.onConfirmPasswordVisibilityCheckedChanged(checked)
    }

    override fun onOldPasswrordVisibilityChanged(checked: Boolean) {
        view.onOldPasswordVisibilityChanged(checked)
    }

    override fun navigateToMain() {
        // The !! throws if the view has no base activity.
        navigator.navigateToMain(view.baseActivity!!)
    }
}
