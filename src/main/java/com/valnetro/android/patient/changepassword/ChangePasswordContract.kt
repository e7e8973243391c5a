/*
 * Pairs the view and presenter roles of the password screen. The view exposes the text of the
 * three password fields, enables the new and confirm fields and the save button, shows errors
 * given as a resource id or a string, and moves focus. The presenter receives text changes,
 * visibility toggles, the save request and navigation to the main screen.
 */
package com.valnetro.android.patient.changepassword

import com.valnetro.android.patient.core.mvp.BasePresenter
import com.valnetro.android.patient.core.mvp.BaseView

interface ChangePasswordContract {
    interface View: BaseView {
        fun setNewPasswordEnabled(enabled: Boolean)
        fun setConfirmPasswordEnabled(enabled: Boolean)

        fun getOldPassword(): String
        fun getNewPassword(): String
        fun getConfirmPassword(): String

        fun setNewPasswordErrorMessage(messageResId: Int)
        /**
         * Each resource-id error setter has a String? overload, so a message can arrive as text or
         * as null.
         */
        fun setNewPasswordErrorMessage(message: String?)
        fun setConfirmPasswordErrorMessage(messageResId: Int)
        fun setConfirmPasswordErrorMessage(message: String?)

        fun requestFocusOnNewPassword()

        fun setSaveButtonEnabled(enabled: Boolean)

        fun getPasswordUpdateType(): PasswordUpdateType

        fun enableConfirmButtonIfNeeded()

        fun onOldPasswordVisibilityChanged(isChecked: Boolean)
        fun onNewPasswordVisibilityCheckedChanged(isChecked: Boolean)
        fun onConfirmPasswordVisibilityCheckedChanged(isChecked: Boolean)
    }

    /**
     * A concrete presenter extends BasePresenter and must implement every handler declared here.
     */
    abstract class Presenter: BasePresenter() {
        abstract fun onPasswordTextChanged()
        abstract fun onOldPasswrordVisibilityChanged(isChecked: Boolean)
        abstract fun onNewPasswordVisibilityCheckedChanged(isChecked: Boolean)
        abstract fun onConfirmPasswordVisibilityCheckedChanged(isChecked: Boolean)
        abstract fun updateProfile()
        abstract fun navigateToMain()
    }
}
