/*
 * Builds the More screen. On view creation it gets a dependency component from the application,
 * uses it to create a MoreViewModel through a custom factory, binds views, and subscribes to the
 * view model's store. Each model the store emits updates the user name, avatar and loading
 * indicator, and can restart the process through the splash screen. Click handlers push other
 * fragments into R.id.content_frame with a back stack entry, start activities, show the feedback
 * dialog, or send tracking events tagged with the last non-blank uuid seen from the store.
 */
package com.valnetro.android.patient.more

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient._tracking.CasparTracking
import com.valnetro.android.patient._tracking.events.EventMeta
import com.valnetro.android.patient._tracking.events.betterin.BetterInButton
import com.valnetro.android.patient._tracking.events.betterin.ButtonClickEvent
import com.valnetro.android.patient._tracking.events.betterin.LogoutEvent
import com.valnetro.android.patient.betterin.BetterInController
import com.valnetro.android.patient.betterin.MyClinicInfoActivity
import com.valnetro.android.patient.changepassword.PasswordUpdateType
import com.valnetro.android.patient.inapprating.ui.InAppRatingAskFeedbackDialog
import com.valnetro.android.patient.info.InfoFragment
import com.valnetro.android.patient.legal.LegalFragment
import com.valnetro.android.patient.messaging.sendbird.unregisterPushTokens
import com.valnetro.android.patient.splash.SplashActivity
import com.valnetro.android.patient.text.getISOOffsetDateTimeTextAsUTC
import com.valnetro.android.patient.userdetails.UserDetailsFragment
import com.valnetro.android.patient.utils.gone
import com.valnetro.android.patient.utils.visible
import com.valnetro.android.patient.view.activity.IntentProvider
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.squareup.picasso.Picasso
import java.util.Date
import kotlin.concurrent.thread
import kotlinx.android.synthetic.main.fragment_more.view.*
import timber.log.Timber

class MoreFragment : Fragment() {

    companion object {
        fun newInstance(): MoreFragment {
            return MoreFragment()
        }
    }

    /**
     * Bound in onViewCreated by ButterKnife.bind; because they are lateinit, reading them before
     * that call throws.
     */
    @BindView(R.id.username) lateinit var username: TextView
    @BindView(R.id.avatar) lateinit var avatar: ImageView
    @BindView(R.id.progress) lateinit var progress: View

    /**
     * Created in prepareViewModel and registered there as an observer of this fragment's
     * lifecycle.
     */
    lateinit var viewModel: MoreViewModel
    lateinit var component: MoreComponent

    /**
     * Holds the last non-blank uuid pushed by the store and stays uninitialized until one arrives,
     * so every reader checks isInitialized and falls back to the text "uuid unavailable".
     */
    private lateinit var uuid: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_more, container, false)
    }

    /**
     * Order matters: the view model factory calls component.provideViewModel, so prepareComponent
     * must run first, and the store subscriber writes to the ButterKnife views, so binding must
     * come before subscribeToState.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareComponent()
        prepareViewModel()
        ButterKnife.bind(this, view)
        subscribeToState()
        toggleDebugFields()
        toggleBetterIn()
    }

    override fun onResume() {
        super.onResume()
        // Buttons disabled on click are enabled again when coming back to this screen.
        enableMyClinicButton()
        view.change_password.isEnabled = true
    }

    /**
     * Shows the my-clinic entry only when BetterInController reports availability; this is checked
     * once per view creation, so a change shows only after the next onViewCreated.
     */
    private fun toggleBetterIn() {
        if (BetterInController(requireContext()).betterInAvailable()) {
            view.my_clinic.visible()
        } else {
            view.my_clinic.gone()
        }
    }

    /**
     * Hides all three debug entries unconditionally, so their click handlers are reachable only if
     * something else makes these views visible.
     */
    private fun toggleDebugFields() {
        view.share_fcm_token.gone()
        view.chat_delete_tokens.gone()
        view.debug_only_in_app_rating_reset_values.gone()
    }

    private fun subscribeToState() {
        // Each emission redraws the whole screen from the model, so repeated identical models just
        // repaint the same values.
        viewModel.store.subscribe { model ->
            model.uuid?.run {
                if (!isBlank()) {
                    uuid = this
                }
            }

            username.text = model.userName
            // With no avatarUri a bundled drawable is chosen by isMale; otherwise the URI itself
            // is loaded.
            if (model.avatarUri == null) {
                if (model.isMale) {
                    Picasso.get().load(R.drawable.ic_avatar_male).into(avatar)
                } else {
                    Picasso.get().load(R.drawable.ic_avatar_female).into(avatar)
                }
            } else {
                Picasso.get().load(model.avatarUri).into(avatar)
            }
            progress.visibility = if (model.isLoading) View.VISIBLE else View.GONE

            // restartApp ends the process, so a model with restartApp set is the last one this
            // screen handles.
            if (model.restartApp) {
                restartApp()
            }
        }
    }

    /**
     * If launching the splash activity throws, the process is still ended, so both paths terminate
     * the app.
     */
    private fun restartApp() {
        try {
            triggerRebirth(requireActivity())
        } catch (ex: Exception) {
            Runtime.getRuntime().exit(0)
        }
    }

    /**
     * Starts SplashActivity in a new task, finishes the current activity when the context is one,
     * then exits the process so the relaunch starts with fresh in-memory state.
     */
    private fun triggerRebirth(context: Context) {
        val intent = Intent(context, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        if (context is Activity) {
            context.finish()
        }
        Runtime.getRuntime().exit(0)
    }

    @OnClick(R.id.logout)
    fun onLogout() {
        // Unregistration runs on a new thread, and logout plus the logout event are passed as its
        // callback, so they run only if and when unregisterPushTokens invokes it.
        val parsedUuid = if (this::uuid.isInitialized) uuid else "uuid unavailable"
        thread { unregisterPushTokens(parsedUuid) {
            viewModel.logout()
            trackLogoutEvent()
        } }
    }

    /**
     * Stamps the event with the current time as UTC ISO offset text and records whether BetterIn
     * is available at logout time.
     */
    internal fun trackLogoutEvent() {
        val parsedUuid = if (this::uuid.isInitialized) uuid else "uuid unavailable"
        val currentTime = Date().getISOOffsetDateTimeTextAsUTC()
        val eventMeta = EventMeta(uuid = parsedUuid, timestamp = currentTime)
        val event = LogoutEvent(eventMeta = eventMeta, betterInEnabled = BetterInController(requireContext()).betterInAvailable())
        CasparTracking(requireContext()).trackEvent(event)
    }

    @OnClick(R.id.details)
    fun onDetails() {
        // commitAllowingStateLoss lets the transaction proceed even after state was saved; the
        // back stack entry makes Back return to this screen.
        requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.content_frame, UserDetailsFragment())
                .addToBackStack("details")
                .commitAllowingStateLoss()
    }

    @OnClick(R.id.change_password)
    fun onPasswordChange() {
        // Disabled to block repeated taps while the change-password activity starts; onResume
        // enables it again.
        view.change_password.isEnabled = false
        requireActivity().startActivity(IntentProvider().getChangePasswordIntent(requireActivity(), PasswordUpdateType.CHANGE))
    }

    @OnClick(R.id.send_feedback)
    fun onFeedbackSendRequest() {
        val dialogUuid = if (this::uuid.isInitialized) uuid else "uuid unavailable"
        // When fragmentManager is null the dialog is simply not shown; the empty callback means
        // closing the dialog triggers nothing here.
        fragmentManager?.let {
            InAppRatingAskFeedbackDialog()
                    .withUuid(uuid = dialogUuid)
                    .withApi(viewModel.patientDataSource)
                    .withCallback(function = {})
                    .show(it, "feedback_dialog")
        }
    }

    @OnClick(R.id.imprint)
    fun onImprint() {
        requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.content_frame, InfoFragment.createInstance(InfoFragment.Type.IMPRINT))
                .addToBackStack("imprint")
                .commitAllowingStateLoss()
    }

    @OnClick(R.id.terms)
    fun onTerms() {
        requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.content_frame, LegalFragment.createInstance())
                .addToBackStack("legal")
                .commitAllowingStateLoss()
    }

    @OnClick(R.id.my_clinic)
    fun onMyClinicClick() {
        // Tracks first, then disables the button so repeated taps cannot launch the clinic
        // activity twice; onResume re-enables it on return.
        trackClinicInfoClick()
        disableMyClinicButton()

        val intent = MyClinicInfoActivity.intent(this.requireContext())
        startActivity(intent)
    }

    @OnClick(R.id.chat_delete_tokens)
    fun deleteChatTokens() {
        viewModel.deleteChatTokens()
    }

    private fun disableMyClinicButton() {
        view.my_clinic.isEnabled = false
    }

    private fun enableMyClinicButton() {
        view.my_clinic.isEnabled = true
    }

    /**
     * Uses the same uuid fallback and UTC timestamp format as the logout event, with
     * CLINIC_INFO_BUTTON as the button.
     */
    private fun trackClinicInfoClick() {
        val parsedUuid = if (this::uuid.isInitialized) uuid else "uuid unavailable"
        CasparTracking(requireContext()).trackEvent(ButtonClickEvent(
                eventMeta = EventMeta(uuid = parsedUuid, timestamp = Date().getISOOffsetDateTimeTextAsUTC()),
                button = BetterInButton.CLINIC_INFO_BUTTON
        ))
    }

    @OnClick(R.id.share_fcm_token)
    fun onShareFcmToken() {
        // The instance id is fetched asynchronously; the listener runs later, and on failure it
        // only logs the exception and returns without sharing.
        val firebaseInstanceId = FirebaseInstanceId.getInstance()
        firebaseInstanceId.instanceId.addOnCompleteListener(
            OnCompleteListener { task: Task<InstanceIdResult> ->
                Timber.e("RobinDebugToken Firebase:  firebaseInstanceId on complete listener (more)")
                if (!task.isSuccessful) {
                    Timber.e("RobinDebugToken Firebase:  getInstanceId failed (more), " + task.exception)
                    return@OnCompleteListener
                }

                // token is null when the task result is null; the share intent is still launched
                // with that extra.
                val token = task.result?.token
                Timber.e("RobinDebugToken Firebase:  firebaseInstanceId on complete listener (more) token received")
                val intent: Intent = Intent(Intent.ACTION_SEND)
                intent.setType("text/plain")
                intent.putExtra(Intent.EXTRA_SUBJECT, "User Token")
                intent.putExtra(Intent.EXTRA_TEXT, token)
                // The chooser lets the user pick any app that accepts plain text.
                startActivity(Intent.createChooser(intent, "Share Token With"))
            }
        )
    }

    @OnClick(R.id.debug_only_in_app_rating_reset_values)
    fun debugOnlyInAppRatingResetValues() {
    }

    private fun prepareComponent() {
        // Casts the application to PatientApplication; any other Application class would throw
        // ClassCastException here.
        component = (requireActivity().application as PatientApplication).applicationComponent.provideMoreComponent()
    }

    private fun prepareViewModel() {
        // ViewModelProviders returns the instance already kept for this fragment's scope, so
        // create runs only when none exists, e.g. not again after a configuration change.
        viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The factory serves only MoreViewModel and throws for any other requested class.
                if (modelClass != MoreViewModel::class.java) {
                    throw RuntimeException("Cant provide model {${modelClass.name}")
                }
                return component.provideViewModel() as T
            }
        }).get(MoreViewModel::class.java)
        // Registering lets the view model receive this fragment's lifecycle events.
        lifecycle.addObserver(viewModel)
    }

}
