/*
 * Defines both sides of the email login screen. The view exposes the entered fields, switches
 * input, button and error states on and off, and stores or tracks login details. The presenter
 * drives login, token storage, navigation and clinic availability, and it reaches the screen only
 * through the view methods.
 */
package com.valnetro.android.patient.login

import androidx.annotation.StringRes
import com.valnetro.android.patient.core.mvp.BasePresenter
import com.valnetro.android.patient.core.mvp.BaseView

interface EmailLoginContract {

    interface View : BaseView {

        /**
         * The only var here, so the presenter can write the email back as well as read it, while
         * password is read-only.
         */
        var email: String

        val password: String

        val passwordSelectionStart: Int

        fun setPasswordEnabled(isEnabled: Boolean)

        fun setEmailEnabled(isEnabled: Boolean)

        fun setLoginButtonEnabled(isEnabled: Boolean)

        fun setPasswordVisible(isVisible: Boolean)

        /**
         * Each error setter has two overloads: one takes a string resource id and the other a
         * nullable message.
         */
        fun setEmailErrorMessage(@StringRes msgId: Int)

        fun setPasswordErrorMessage(@StringRes msgId: Int)

        fun setEmailErrorMessage(errorMessage: String?)

        fun setPasswordErrorMessage(errorMessage: String?)

        fun onPasswordVisibilityCheckedChanged(isChecked: Boolean)

        @Suppress("ComplexMethod")
        fun enableLoginButtonIfNeeded()

        fun setPasswordSelection(index: Int)

        fun saveUuid(uuid: String)

        fun saveBetterInAvailableInClinic()

        fun deleteBetterInAvailableInClinic()

        fun trackLogin(betterInAvailable: Boolean, uuid: String)

        fun onTextChanged()
    }

    /**
     * An abstract class rather than an interface, so that every presenter inherits BasePresenter.
     */
    abstract class Presenter : BasePresenter() {

        abstract fun updateTokenToLocalDataSource(token: String)

        abstract fun onPasswordVisibilityCheckedChanged(isChecked: Boolean)

        abstract fun onTextChanged()

        abstract fun betterInAvailable()

        abstract fun betterInUnavailable()

        abstract fun navigateToMain()

        abstract fun navigateToForcedPasswordChange()

        abstract fun updateForcedPasswordChangeNeeded(forcedPasswordChangeNeeded: Boolean)

        abstract fun trackLogin(betterInAvailable: Boolean, uuid: String)

        abstract fun login()
    }
}
