/*
 * Hosts the patient's main screen: one content frame whose fragment a bottom navigation bar swaps
 * among the dashboard, therapy week, chat and more screens. onCreate injects dependencies,
 * restores the last active tab and installs the first fragment. It also starts a download of
 * conversion rules into the local database and may open an intro activity on top. onStart prepares
 * chat: persisted or newly requested tokens initialize SendBird, connect the user and then the
 * group channel, and once connected a new-message flag drives a badge on the chat tab. The
 * activeScreen field is shared by the navigation listener, the notification handling in onResume
 * and the badge observer, and it is saved across recreation.
 */
package com.valnetro.android.patient.todaysactivities

import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient._tracking.CasparTracking
import com.valnetro.android.patient._tracking.events.EventMeta
import com.valnetro.android.patient._tracking.events.messaging.BottomNavViewChatButtonClick
import com.valnetro.android.patient._tracking.events.messaging.BottomNavViewDashboardButtonClick
import com.valnetro.android.patient._tracking.events.messaging.BottomNavViewMoreButtonClick
import com.valnetro.android.patient._tracking.events.messaging.BottomNavViewTherapyWeekButtonClick
import com.valnetro.android.patient.betterin.BetterInController
import com.valnetro.android.patient.betterin.MyClinicIntroActivity
import com.valnetro.android.patient.core.ui.ActivityHelper
import com.valnetro.android.patient.core.ui.OrientationHandler
import com.valnetro.android.patient.core.ui.RequestedOrientation
import com.valnetro.android.patient.data.source.PatientDataSource
import com.valnetro.android.patient.data.source.database.ConversionRuleDao
import com.valnetro.android.patient.exerciseexecution.persist.ExerciseExecutionPersistUtil
import com.valnetro.android.patient.messaging.MessagingFragment
import com.valnetro.android.patient.messaging.data.ChatTokens
import com.valnetro.android.patient.messaging.data.GroupChannelResource
import com.valnetro.android.patient.messaging.repository.ChatRepository
import com.valnetro.android.patient.messaging.sendbird.isUserConnectedToSendbird
import com.valnetro.android.patient.messaging.sendbird.registerChatToken
import com.valnetro.android.patient.messaging.viewmodel.MessagingViewModel
import com.valnetro.android.patient.messaging.viewmodel.MessagingViewModelFactory
import com.valnetro.android.patient.more.MoreFragment
import com.valnetro.android.patient.patientactivity.ConversionRuleRow
import com.valnetro.android.patient.patientactivity.ConversionRulesResponse
import com.valnetro.android.patient.text.getISOOffsetDateTimeTextAsUTC
import com.valnetro.android.patient.therapyweek.TherapyWeekFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sendbird.android.SendBird

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.net.UnknownHostException
import java.util.Calendar

import javax.inject.Inject

import timber.log.Timber

/**
 * Implements OrientationHandler so hosted fragments can lock the screen to portrait or release it
 * to sensor rotation.
 */
class TodaysActivitiesActivity : AppCompatActivity(), OrientationHandler {

    /**
     * Constant names are written to the saved-state bundle and read back with valueOf, so renaming
     * a constant makes valueOf throw on a bundle saved under the old name.
     */
    enum class ActiveScreen{DASHBOARD, WEEK, CHAT, MORE}

    /**
     * These lateinit fields are filled only by initializeInjector in onCreate; any access before
     * that throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var applicationDataSource: PatientDataSource
    @Inject lateinit var activityHelper: ActivityHelper
    @Inject lateinit var exerciseExecutionPersistUtil: ExerciseExecutionPersistUtil
    @Inject lateinit var chatRepository: ChatRepository
    @Inject lateinit var defaultSharedPreferences : SharedPreferences
    @Inject lateinit var conversionRuleDao: ConversionRuleDao

    /**
     * Lazy, so the factory reads chatRepository only after injection; ViewModelProviders hands
     * back the same MessagingViewModel to this activity across configuration changes.
     */
    private val chatViewModel: MessagingViewModel by lazy {
        ViewModelProviders.of(this, MessagingViewModelFactory(chatRepository)).get(MessagingViewModel::class.java)
    }

    /**
     * Holds the conversion-rule subscription until onDestroy disposes it.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Starts as DASHBOARD to match the fragment that initializeLayout installs on a fresh start;
     * activateScreen compares against it to ignore taps on the tab already showing.
     */
    private var activeScreen: ActiveScreen = ActiveScreen.DASHBOARD

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_todays_activities)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Injection must run before initializeLayout and getConversionRules, which use
        // activityHelper and applicationDataSource.
        initializeInjector()
        // On a fresh start the bundle is null and DASHBOARD stays; on recreation the saved tab
        // name is restored.
        savedInstanceState?.getString("active_screen")?.let { activeScreen = ActiveScreen.valueOf(it) }
        // When restoring, the fragment manager has already re-created the previous fragment, so
        // only the navigation listener is set up again.
        initializeLayout(savedInstanceState != null)

        // After each back stack change, orientation follows the first visible fragment: one
        // implementing RequestedOrientation supplies its own value, and any other forces portrait.
        // With no visible fragment the orientation is left unchanged.
        supportFragmentManager.addOnBackStackChangedListener {
            supportFragmentManager.fragments.firstOrNull{it.isVisible}?.let {
                when (it) {
                    is RequestedOrientation -> {
                        requestedOrientation = it.getRequestedOrientation()
                    }
                    else -> {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                }
            }
        }

        // Evaluated once in onCreate: the bar is hidden in landscape and shown in any other
        // orientation.
        findViewById<View>(R.id.bottom_navigation).visibility =
                if (this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE){
                    View.GONE
                } else {
                    View.VISIBLE
                }

        // When BetterInController asks for it, MyClinicIntroActivity opens on top while this
        // activity stays underneath.
        launchBetterInIfNeeded()

        debugCheckBackgroundRestricted()

        // Runs on every onCreate, including recreation, so the rules are fetched again each time.
        getConversionRules()
    }

    /**
     * Handles a launch from a chat notification. If the extras hold the chat_source marker with
     * the is_message value, the messaging fragment for the given message id replaces the content
     * and the chat tab is shown as checked.
     */
    override fun onResume() {
        super.onResume()

        //this is checking for an intent containing a chat // notification message
        this.intent?.let { intentParam ->
            intentParam.extras?.let { bundle ->
                Timber.e("DevDebugChat intent and extras correct")
                // The marker is removed once handled, so later resumes with the same intent do not
                // reopen the chat.
                bundle.get("com.valnetro.android.patient.notifications.CasparNotifications.chat_source")?.let { isMessage ->
                    if (isMessage == "com.valnetro.android.patient.notifications.CasparNotifications.chat_source.is_message"){
                        val messageId : Long =
                            bundle.get("com.valnetro.android.patient.notifications.CasparNotifications.chat_message_id") as Long

                        //a message notification has been clicked, loading related channel
                        this.intent.removeExtra("com.valnetro.android.patient.notifications.CasparNotifications.chat_source")
                        Timber.e("DevDebugChat incoming message id shoul be: $messageId")
                        // activeScreen is set directly rather than through activateScreen, so
                        // subscribeNotifyNewMessages is not called here, and a later tap on the
                        // chat tab is ignored as already active.
                        activeScreen = ActiveScreen.CHAT
                        // Every replaceFragment call in this class uses the same tag, whichever
                        // screen is shown.
                        activityHelper.replaceFragment(
                            this,
                            MessagingFragment.newInstance(messageId),
                            R.id.content_frame,
                            "com.valnetro.android.patient.FRAGMENT_TAG_TODAYS_ACTIVITIES"
                        )

                        //we need additionally to show the chat icon as already selected
                        findViewById<BottomNavigationView>(R.id.bottom_navigation).let{ bottomNavigation ->
                            bottomNavigation.menu.findItem(R.id.action_chat).isChecked = true
                        }
                    }
                }
            }

        }

    }

    /**
     * Runs on each start; initChatObservers first removes earlier tokensRetry observers, so
     * repeated starts do not stack them.
     */
    override fun onStart() {
        super.onStart()

        //start observing the chat flow
        initChatObservers()

        //try to get the chat tokens and init the chat (it will prodvide new ones if needed)
        chatInitialization()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the tab is saved; the fragment manager restores the fragments itself.
        outState.putString("active_screen", activeScreen.name)
    }

    override fun onDestroy() {
        // Released at destroy, not at stop, so the fetch started in onCreate completes while
        // another screen is in front.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun launchBetterInIfNeeded() {
        val betterInController = BetterInController(this)
        if (betterInController.shouldShowBetterIn()) {
            startActivity(MyClinicIntroActivity.intent(this))
        }
    }

    /**
     * The fetch runs on the io scheduler, and both callbacks run on the main thread.
     */
    private fun getConversionRules() {
        val conversionRulesObservable = applicationDataSource.getConversionRules()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        compositeDisposable.add(
                conversionRulesObservable.subscribe(
                        {
                            onConversionRulesSuccess(it)
                        },
                        {
                            onConversionRulesError(it)
                        }
                )
        )
    }

    /**
     * Maps the response to ConversionRuleRow entities and passes them all to insertOrReplaceAll as
     * one vararg array.
     */
    private fun onConversionRulesSuccess(response: ConversionRulesResponse) {
        val dbEntities = ConversionRuleRow.createFromResponse(response)
        conversionRuleDao.insertOrReplaceAll(*dbEntities.toTypedArray())
    }

    /**
     * Shows a dialog that cannot be cancelled. IOException and UnknownHostException pick the
     * network message, and any other throwable picks the unexpected-error message.
     */
    private fun onConversionRulesError(throwable: Throwable) {
        AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(
                        if (throwable !is IOException && throwable !is UnknownHostException) R.string.error_message_unexpected
                            else R.string.error_message_network_connection
                )
                .setPositiveButton(R.string.ok) { dialog: DialogInterface, which: Int ->
                    dialog.dismiss()
                    // OK always starts a new fetch, and a repeated failure shows another dialog,
                    // so the user keeps retrying until a fetch succeeds.
                    getConversionRules()
                }
                .show()
    }

    private fun initializeInjector() {
        // Assumes the application object is a PatientApplication; the cast throws otherwise.
        val component = (application as PatientApplication).applicationComponent
        component.inject(this)
    }

    private fun initializeLayout(isRestoring: Boolean)  {
        if (!isRestoring) {
            activityHelper.replaceFragment(
                this,
                TodaysActivitiesFragment.newInstance(),
                R.id.content_frame,
                "com.valnetro.android.patient.FRAGMENT_TAG_TODAYS_ACTIVITIES"
            )
        }

        findViewById<BottomNavigationView>(R.id.bottom_navigation).let { bottomNavigationView ->
            bottomNavigationView.background = ContextCompat.getDrawable(this, R.color.white)
            // A null tint list lets the menu icons keep their own colors.
            bottomNavigationView.itemIconTintList = null
            // The returned Boolean tells the bar whether to select the item. It is true only when
            // activateScreen switches screens, and false for the current tab, for chat while
            // disconnected, and for unknown ids.
            bottomNavigationView.setOnNavigationItemSelectedListener { item ->
                activityHelper.clearbackstack(this)
                trackNavigation(item.itemId)

                when (item.itemId) {
                    R.id.action_today_activities -> activateScreen(ActiveScreen.DASHBOARD)
                    R.id.action_therapy_week -> activateScreen(ActiveScreen.WEEK)
                    R.id.action_chat -> {
                        //if user is not connected try to connect the chat, otherwise segway into the right screen
                        if (isUserConnectedToSendbird()) {
                            activateScreen(ActiveScreen.CHAT)
                        } else {
                            // While SendBird is not connected the chat tab stays unselected; OK
                            // retries chat initialization and keeps the cached tokens.
                            AlertDialog.Builder(this)
                                .setCancelable(false)
                                .setMessage(R.string.error_message_chat_connection)
                                .setPositiveButton(R.string.ok) { dialog: DialogInterface, _: Int ->
                                    dialog.dismiss()
                                    chatInitialization(false)
                                }
                                .show()
                            false
                        }
                    }
                    R.id.action_more -> activateScreen(ActiveScreen.MORE)
                    else -> false
                }
            }
        }
    }

    /**
     * Does nothing and returns false when the requested screen is already showing. Otherwise it
     * makes sure the new-message observer exists, updates activeScreen and installs a fresh
     * fragment instance.
     */
    private fun activateScreen(screenToActivate: ActiveScreen): Boolean {
        if (screenToActivate == activeScreen) {
            return false
        }
        subscribeNotifyNewMessages()
        activeScreen = screenToActivate
        activityHelper.replaceFragment(
            this,
            getFragmentToEnable(screenToActivate),
            R.id.content_frame,
            "com.valnetro.android.patient.FRAGMENT_TAG_TODAYS_ACTIVITIES"
        )
        return true
    }

    /**
     * The when covers every enum constant, so adding a constant needs a branch here.
     */
    private fun getFragmentToEnable(screenToActivate: ActiveScreen): Fragment =
            when (screenToActivate) {
                ActiveScreen.DASHBOARD -> TodaysActivitiesFragment.newInstance()
                ActiveScreen.CHAT -> MessagingFragment.newInstance()
                ActiveScreen.MORE -> MoreFragment.newInstance()
                ActiveScreen.WEEK -> TherapyWeekFragment.newInstance()
            }

    /**
     * Builds EventMeta from the stored USER_UUID (default "n/a") and the current time formatted as
     * UTC ISO text. Any id other than the four menu items throws IllegalArgumentException, and
     * because the listener calls this before its own when, a new menu item needs a branch here
     * too.
     */
    private fun trackNavigation(itemId: Int) {

        val userUuid = defaultSharedPreferences.getString("USER_UUID", "n/a")
        val iso8601DateTime = Calendar.getInstance().timeInMillis.getISOOffsetDateTimeTextAsUTC()
        val eventMeta = EventMeta(userUuid!!, iso8601DateTime)

        val todayActivitiesSelectedEvent = when (itemId) {
            R.id.action_today_activities -> BottomNavViewDashboardButtonClick(eventMeta = eventMeta)
            R.id.action_therapy_week -> BottomNavViewTherapyWeekButtonClick(eventMeta = eventMeta)
            R.id.action_chat -> BottomNavViewChatButtonClick(eventMeta = eventMeta)
            R.id.action_more -> BottomNavViewMoreButtonClick(eventMeta = eventMeta)
            else -> throw IllegalArgumentException("Unknown screen")
        }
        CasparTracking(this).trackEvent(todayActivitiesSelectedEvent)
    }

    private fun initChatObservers() {
        /**
         * There was a problem on getting the chat tokens so we get new ones and initialize again the chat
         */
        chatViewModel.tokensRetry.removeObservers(this)
        // Each tokensRetry emission reruns chatInitialization with removeCachedTokens true, which
        // discards the persisted tokens before the next attempt.
        chatViewModel.tokensRetry.observe(this, Observer{
            chatInitialization(true)
        })
    }

    /**
     * Steps run in this order: optionally clear the persisted tokens, read whatever is persisted,
     * then either request new tokens and initialize in the callback, or initialize at once with
     * the persisted ones. For example, the chat-tab retry passes false, so persisted tokens are
     * reused whenever areNewTokensNeeded returns false.
     */
    private fun chatInitialization(removeCachedTokens: Boolean = false){

        //by default we assume always that previous tokens have been used to init a chat correctly.
        //if that's not the case we should remove previous tokens and start over providing new ones
        if(removeCachedTokens) {
            chatViewModel.removePersistedTokens()
        }
        //get previous tokens if any and then restart chat with the same credentials
        val persistedTokens = chatViewModel.getPersistedChatTokens()

        if (chatViewModel.areNewTokensNeeded(persistedTokens))
        {
            //request for new tokens and only then init the chat
            chatViewModel.requestChatTokens {
                initChat(it)
            }
            // Returning here keeps initChat from also running with the old tokens; the request
            // callback is then the only caller.
            return
        }
        //init the chat with the most recent tokens
        initChat(persistedTokens)
    }

    /**
     * With a non-blank appId, this initializes SendBird, registers the push token, connects the
     * user, persists the user and then joins the group channel. The groupConnectionStatus observer
     * below is registered even when appId is blank.
     */
    private fun initChat(chatTokens: ChatTokens) {
        //it might happen that the provided tokens are outdated or not assigned to any chat instance
        //let the ChatRepository deal with those corner cases
        if (chatTokens.appId!!.isNotBlank()) {

            //valid tokens received we can finally try to initialize the chat
            SendBird.init(chatTokens.appId, this)

            // "n/a" is the fallback for a missing push token, and only a real token is registered
            // with the chat.
            val registrationToken: String? =
                PreferenceManager.getDefaultSharedPreferences(this).getString("push_notifications_token", "n/a")
            registrationToken?.let { token ->
                if (token != "n/a") registerChatToken(token)
            }

            //once we get the provided tokens, we will try to connect the user to SendBird's and open the chat channel
            chatViewModel.connectUser(chatTokens) { user ->
                chatViewModel.persistUser(user)
                chatViewModel.connectToGroupChannel()

            }
        }
        // Any earlier observer from this activity is removed first, so only one observer
        // triggers the live-message subscription.
        chatViewModel.groupConnectionStatus.removeObservers(this)
        // Reacts only to CONNECTED: it starts the live message subscription and makes sure the
        // badge observer exists; other statuses are ignored.
        chatViewModel.groupConnectionStatus.observe(this, Observer { resource ->
            if (resource.status == GroupChannelResource.Status.CONNECTED) {
                chatViewModel.subscribeToLiveMessages()
                subscribeNotifyNewMessages()
            }
        })
    }

    private fun subscribeNotifyNewMessages() {
        // activateScreen and the connection observer both call this, and the hasObservers guard
        // keeps a single observer.
        if (chatViewModel.notifyNewMessages.hasObservers()) return
        // A true value adds the chat badge only while another tab is showing; on the chat screen
        // it changes nothing. A false value removes the badge.
        chatViewModel.notifyNewMessages.observe(this, Observer{ newMessages->
            if (newMessages) {
                if (activeScreen != ActiveScreen.CHAT){
                    findViewById<BottomNavigationView>(R.id.bottom_navigation).getOrCreateBadge(R.id.action_chat)
                }
            } else {
                findViewById<BottomNavigationView>(R.id.bottom_navigation).removeBadge(R.id.action_chat)
            }
        })
    }


    override fun lockOrientation() {
        Timber.d("ORIENTATION_1: LOCK")
        // Assigns only when the value differs, so a repeated lock does not set
        // requestedOrientation again.
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun releaseOrientation() {
        Timber.d("ORIENTATION_1: RELEASE")
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_SENSOR) {
            // Sensor orientation lets the device's physical rotation decide the screen
            // orientation.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        }
    }

    private fun debugCheckBackgroundRestricted() {
    }
}
