/*
 * Hosts the password change form and acts as the view for an injected presenter, which reads field
 * values and drives enabled state, error text and password visibility through the contract
 * methods. newInstance stores the update type in the fragment arguments, and onCreateViewInternal
 * reads it back before deciding whether the old-password field is shown. The presenter must
 * already be injected when the view is inflated, because it is handed to the form binding straight
 * away. It is started once the activity is created and stopped when the view is destroyed.
 */
package com.valnetro.android.patient.changepassword

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.databinding.FragmentChangePasswordBinding
import com.valnetro.android.patient.view.fragment.BaseFragment
import com.google.android.material.textfield.TextInputEditText
import javax.inject.Inject

class ChangePasswordFragment : BaseFragment(), ChangePasswordContract.View {

    companion object {
        private const val ARGUMENT_KEY_PASSWORD_UPDATE_TYPE = "com.valnetro.android.patient.ARGUMENT_KEY_PASSWORD_UPDATE_TYPE"

        /**
         * The type is stored as a serializable argument rather than a field, so it is still there
         * when the system recreates the fragment.
         */
        fun newInstance(passwordUpdateType: PasswordUpdateType): ChangePasswordFragment {
            val arguments = Bundle().apply {
                putSerializable(ARGUMENT_KEY_PASSWORD_UPDATE_TYPE, passwordUpdateType)
            }
            return ChangePasswordFragment().apply {
                this.arguments = arguments
            }
        }
    }

    @Inject
    lateinit var presenter: ChangePasswordPresenter

    private lateinit var binding : FragmentChangePasswordBinding
    /**
     * CHANGE applies only until initializeData overwrites it with the value from the arguments.
     */
    private var passwordUpdateType = PasswordUpdateType.CHANGE

    override fun onCreateViewInternal(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_change_password, container, false) as FragmentChangePasswordBinding
        binding.formView!!.setPresenter(presenter)

        // This has to run before the visibility check below, or the default CHANGE would always
        // show the old-password field.
        initializeData()

        // FORCE hides the old-password field entirely, so only the new and confirm fields are
        // shown.
        binding.formView!!.oldPasswordInputLayout.visibility = when(passwordUpdateType) {
            PasswordUpdateType.CHANGE -> View.VISIBLE
            PasswordUpdateType.FORCE -> View.GONE
        }

        if (passwordUpdateType == PasswordUpdateType.CHANGE) {
            binding.formView!!.oldPasswordInputLayout.requestFocus()
        }

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // It is paired with stop in onDestroyView, so the presenter runs only while a view exists.
        presenter.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.stop()
    }

    override fun initializeInjector() {
        DaggerChangePasswordComponent.builder()
                .applicationComponent((activity!!.application as PatientApplication).applicationComponent)
                .changePasswordPresenterModule(ChangePasswordPresenterModule(this))
                .build()
                .inject(this)
    }

    override fun initializeData() {
        // This throws if the fragment was not built through newInstance, because both the null
        // assertion and the non-null cast fail on missing arguments.
        passwordUpdateType = arguments!!.getSerializable(ARGUMENT_KEY_PASSWORD_UPDATE_TYPE) as PasswordUpdateType
    }

    private fun setPasswordVisible(editText: TextInputEditText, visible: Boolean) {
        // A null transformation shows plain text, and the password transformation masks it again.
        editText.transformationMethod = if (visible) null else PasswordTransformationMethod.getInstance()
        // This puts the cursor back at the end after switching modes, and it falls back to 0 when
        // the text is null.
        editText.setSelection(editText.text?.length ?: 0)
    }

    /**
     * Trimming makes " abc1 " read as "abc1", so surrounding spaces never count towards the
     * password.
     */
    override fun getNewPassword(): String = binding.formView!!.newPasswordText.text.toString().trim()

    override fun getConfirmPassword(): String = binding.formView!!.confirmPasswordText.text.toString().trim()

    override fun setNewPasswordEnabled(enabled: Boolean) {
        binding.formView!!.newPasswordText.isEnabled = enabled
    }

    override fun setConfirmPasswordEnabled(enabled: Boolean) {
        binding.formView!!.confirmPasswordText.isEnabled = enabled
    }

    override fun onNewPasswordVisibilityCheckedChanged(checked: Boolean) {
        setPasswordVisible(binding.formView!!.newPasswordText, checked)
    }

    override fun onConfirmPasswordVisibilityCheckedChanged(checked: Boolean) {
        setPasswordVisible(binding.formView!!.confirmPasswordText, checked)
    }

    override fun setNewPasswordErrorMessage(resId: Int) {
        binding.formView!!.newPasswordInputLayout.error = getString(resId)
    }

    override fun setConfirmPasswordErrorMessage(resId: Int) {
        binding.formView!!.confirmPasswordInputLayout.error = getString(resId)
    }

    /**
     * Passing null clears the error shown on the layout.
     */
    override fun setNewPasswordErrorMessage(message: String?) {
        binding.formView!!.newPasswordInputLayout.error = message
    }

    override fun setConfirmPasswordErrorMessage(message: String?) {
        binding.formView!!.confirmPasswordInputLayout.error = message
    }

    override fun setSaveButtonEnabled(enabled: Boolean) {
        binding.formView!!.confirmButton.isEnabled = enabled
    }

    override fun enableConfirmButtonIfNeeded() {
        val newPassword = getNewPassword()
        val confirmPassword = getConfirmPassword()
        // The button is enabled only when the new password passes isValidPassword and equals the
        // confirmation after both are trimmed. For example, "abc1" and "abc1 " match, while "abc1"
        // and "abc2" keep the button disabled.
        binding.formView!!.confirmButton.isEnabled = stringValidator.isValidPassword(newPassword) && newPassword == confirmPassword
    }

    override fun requestFocusOnNewPassword() {
        binding.formView!!.newPasswordText.requestFocus()
    }

    /**
     * Unlike the new and confirm fields, this value is not trimmed, so any surrounding spaces are
     * passed on as typed.
     */
    override fun getOldPassword() = binding.formView!!.oldPasswordText.text.toString()

    override fun onOldPasswordVisibilityChanged(checked: Boolean) {
        setPasswordVisible(binding.formView!!.oldPasswordText, checked)
    }

    override fun getPasswordUpdateType() = passwordUpdateType
}
