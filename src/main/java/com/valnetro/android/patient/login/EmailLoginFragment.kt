/*
 * Shows the email and password login form and serves as the view half of a presenter pair. Dagger
 * injects an EmailLoginPresenter built with this fragment, and the layout binding receives that
 * presenter. The presenter is started once the activity exists and stopped when the view is
 * destroyed. Every edit re-checks both trimmed fields to enable the login button and clears both
 * errors, while the presenter calls back here to show errors, toggle masking, record clinic
 * availability, store the UUID and send a login event. Typed text survives recreation through two
 * string fields saved with Icepick.
 */
package com.valnetro.android.patient.login

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.preference.PreferenceManager
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient._tracking.CasparTracking
import com.valnetro.android.patient._tracking.events.EventMeta
import com.valnetro.android.patient._tracking.events.betterin.LoginEvent
import com.valnetro.android.patient.betterin.BetterInController
import com.valnetro.android.patient.databinding.FragmentEmailLoginBinding
import com.valnetro.android.patient.text.getISOOffsetDateTimeTextAsUTC
import com.valnetro.android.patient.view.fragment.BaseFragment
import icepick.Icepick
import timber.log.Timber
import java.util.Date
import javax.inject.Inject

class EmailLoginFragment : BaseFragment(), EmailLoginContract.View {
    @Inject
    lateinit var presenter: EmailLoginPresenter

    private lateinit var binding: FragmentEmailLoginBinding
    /**
     * These fields hold the typed email and password only between onSaveInstanceState and
     * onViewCreated: they are copied from the text fields just before saving and written back into
     * them after restore.
     */
    @JvmField var emailIcePick: String? = null
    @JvmField var passwordIcePick: String? = null

    companion object {
        fun newInstance(): EmailLoginFragment {
            return EmailLoginFragment()
        }
    }

    override fun onCreateViewInternal(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The layout is inflated with attachToRoot false so the container adds the view itself;
        // formView is an included sub-binding and is treated as non-null here and in every method
        // below.
        binding = DataBindingUtil.inflate<FragmentEmailLoginBinding>(inflater,
                R.layout.fragment_email_login,
                container,
                false).apply {
            // 11 is the generated binding id of the presenter variable
            formView!!.setVariable(11, presenter)
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This call is paired with stop() in onDestroyView, so each start matches one view
        // lifetime.
        presenter.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs only on recreation: restoreInstanceState fills emailIcePick and
        // passwordIcePick, which are then put back into the two fields.
        if (savedInstanceState != null) {
            Icepick.restoreInstanceState(this, savedInstanceState)
            binding.formView!!.emailText.setText(emailIcePick)
            binding.formView!!.passwordText.setText(passwordIcePick)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Trimmed values are saved, so a password typed as ' abc ' comes back as 'abc'.
        emailIcePick = email
        passwordIcePick = password
        Icepick.saveInstanceState(this, outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.stop()
    }

    override fun initializeInjector() {
        // The fragment must be attached, or activity!! throws; the module receives this fragment
        // as the view that the presenter talks to.
        DaggerEmailLoginComponent.builder()
                .applicationComponent((activity!!.application as PatientApplication).applicationComponent)
                .emailLoginPresenterModule(EmailLoginPresenterModule(this))
                .build()
                .inject(this)
    }

    override fun initializeLayout() {
        enableLoginButtonIfNeeded()
    }

    override fun onTextChanged() {
        enableLoginButtonIfNeeded()
        // Any edit clears both error messages, so an error shows only until the user types again.
        binding.formView!!.emailInputLayout.error = null
        binding.formView!!.passwordInputLayout.error = null
    }

    override fun onPasswordVisibilityCheckedChanged(checked: Boolean) {
        setPasswordVisible(checked)
        // Swapping the transformation method can move the caret, so it is placed back at the end
        // of the password text.
        setPasswordSelection(password.length)
    }

    override val passwordSelectionStart: Int
        get() = binding.formView!!.passwordText.selectionStart

    override fun setPasswordSelection(index: Int) {
        binding.formView!!.passwordText.setSelection(index)
    }

    override var email: String
        get() = binding.formView!!.emailText.text.toString().trim()
        set(email) = binding.formView!!.emailText.setText(email)

    override val password: String
        get() = binding.formView!!.passwordText.text.toString().trim()

    override fun setEmailEnabled(enabled: Boolean) {
        binding.formView!!.emailText.isEnabled = enabled
    }

    override fun setPasswordEnabled(enabled: Boolean) {
        binding.formView!!.passwordText.isEnabled = enabled
    }

    override fun setPasswordVisible(visible: Boolean) {
        // A null transformation shows plain text, while the shared password transformation masks
        // each character.
        val passwordTransformationMethod = if (visible) {
            null
        } else {
            PasswordTransformationMethod.getInstance()
        }
        binding.formView!!.passwordText.transformationMethod = passwordTransformationMethod
    }

    override fun setLoginButtonEnabled(enabled: Boolean) {
        binding.formView!!.loginButton.isEnabled = enabled
    }

    /**
     * This resolves the resource and delegates to the String overload; passing null to that
     * overload clears the error.
     */
    override fun setEmailErrorMessage(@StringRes resId: Int) {
        setEmailErrorMessage(getString(resId))
    }

    override fun setEmailErrorMessage(errorMessage: String?) {
        binding.formView!!.emailInputLayout.error = errorMessage
    }

    override fun setPasswordErrorMessage(@StringRes resId: Int) {
        setPasswordErrorMessage(getString(resId))
    }

    override fun setPasswordErrorMessage(errorMessage: String?) {
        binding.formView!!.passwordInputLayout.error = errorMessage
    }

    /**
     * Both availability methods build a new BetterInController each time and differ only in the
     * boolean they store.
     */
    override fun saveBetterInAvailableInClinic() {
        BetterInController(requireContext()).updateBetterInAvailable(true)
    }

    override fun deleteBetterInAvailableInClinic() {
        BetterInController(requireContext()).updateBetterInAvailable(false)
    }

    override fun trackLogin(betterInAvailable: Boolean, uuid: String){
        // The timestamp is the current time as an ISO offset date-time in UTC, and the event is
        // logged with Timber before it is sent.
        val event = LoginEvent(
            eventMeta = EventMeta(
                uuid = uuid,
                timestamp = Date().getISOOffsetDateTimeTextAsUTC()
            ),
            betterInEnabled = betterInAvailable
        )
        Timber.i(event.toString())
        CasparTracking(requireContext()).trackEvent(event)
    }

    override fun saveUuid(uuid: String) {
        // The UUID is stored under the USER_UUID key; apply() writes asynchronously, so the call
        // returns before the value reaches disk.
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putString("USER_UUID", uuid).apply()
    }

    override fun enableLoginButtonIfNeeded() {
        // The button is enabled only when both checks pass, so a valid email with an invalid
        // password leaves it disabled.
        val email = email
        val password = password
        setLoginButtonEnabled(stringValidator.isValidEmail(email) && stringValidator.isValidPassword(password))
    }
}
