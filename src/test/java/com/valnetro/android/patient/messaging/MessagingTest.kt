/*
 * Tests the chat on Today's screen under Robolectric, using an in-memory SendBird service and a
 * local backend. logIn stores a session the way the login screen does. storeTokens writes the chat
 * preferences an earlier chat start would have left. startToday opens Today and polls until both
 * SendBird and the MessagingViewModel report a connection. The tests then select the chat tab,
 * post messages or drop connections through InMemoryChatService, and idle the main looper before
 * reading recycler rows. tearDown resets the chat service so messages, connections and push tokens
 * do not carry over into the next test.
 */
package com.valnetro.android.patient.messaging

import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.sendbird.android.InMemoryChatService
import com.sendbird.android.SendBird
import com.sendbird.android.UserMessage
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.core.di.module.ApplicationModule
import com.valnetro.android.patient.messaging.data.ChatMessage
import com.valnetro.android.patient.messaging.data.MessageCustomType
import com.valnetro.android.patient.messaging.sendbird.isUserConnectedToSendbird
import com.valnetro.android.patient.messaging.viewmodel.MessagingViewModel
import com.valnetro.android.patient.notifications.ValneTroMessagingService
import com.valnetro.android.patient.todaysactivities.TodaysActivitiesActivity
import com.valnetro.stub.host.Host
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Chat with the therapist from Today's start against the backend and SendBird stand-ins. */
@RunWith(RobolectricTestRunner::class)
class MessagingTest {

    companion object {
        /**
         * Every test posts to this group, and storeTokens saves it as the primary group.
         */
        private const val GROUP = "clinic-group-7001"
        /**
         * storeTokens saves this as the chat user id; the tests also use it to reconnect SendBird
         * and to look up push tokens.
         */
        private const val USER = "patient-PT-100234"
    }

    @After
    fun tearDown() = InMemoryChatService.reset()

    /** The host's part (backend stand-in, keystore, Play services, Firebase), then a login stored as the login screen stores it. */
    private fun logIn() {
        val server = Host.start()
        val app = RuntimeEnvironment.getApplication()
        Host.installPlayServices(app)
        Host.createProviders(app)
        val component = (app as PatientApplication).applicationComponent
        // blockingFirst waits for the login reply on the test thread, so the token is stored
        // before any screen starts.
        val login = component.patientRemoteDataSource()
                .login(server.state().login(), server.state().password()).blockingFirst()
        component.tokenLocalDataSource().update(login.token)
        component.applicationLocalDataSource().acceptTerms()
    }

    /** Runs the main looper until check passes or about ten seconds have gone. */
    private fun waitFor(check: () -> Boolean) {
        // 200 rounds of an idle and a 50 ms sleep give the roughly ten seconds. If check never
        // passes, the method returns quietly and the assertions that follow report the failure.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(50)
        }
    }

    private fun prefs() = (RuntimeEnvironment.getApplication() as PatientApplication).applicationComponent.defaultSharedPreferences()

    /** Chat tokens as a chat start an hour (or ageHours) ago left them, so none are fetched unless stale. */
    private fun storeTokens(ageHours: Long = 1, group: String = GROUP, session: String = "kept-session",
                            enabled: Boolean = true, readonly: Boolean = false) {
        // For ageHours 25, valid_since is now − 25 × 3,600,000 = now − 90,000,000 ms. commit
        // writes synchronously, so the values are in place before the screen reads them.
        prefs().edit().putString("messaging_app_id", "LOCAL-CHAT-APP").putString("messaging_user_id", USER)
                .putString("messaging_session_token", session).putString("messaging_primary_group", group)
                .putLong("messaging_valid_since", System.currentTimeMillis() - ageHours * 3_600_000)
                .putBoolean("messaging_enabled", enabled).putBoolean("messaging_readonly", readonly).commit()
    }

    /** Today's screen once its chat start has connected SendBird. */
    private fun startToday(intent: Intent? = null): TodaysActivitiesActivity {
        val today = Robolectric.buildActivity(TodaysActivitiesActivity::class.java, intent).setup().get()
        // ViewModelProviders.of(today) returns the activity's existing view model, so this reads
        // the state set by the screen's own chat start.
        waitFor { isUserConnectedToSendbird() && ViewModelProviders.of(today).get(MessagingViewModel::class.java).isConnected }
        return today
    }

    /**
     * The !! throws when the position has no bound view holder, that is, when the row is not laid
     * out.
     */
    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView
    private fun RecyclerView.text(position: Int, id: Int) = row(position).findViewById<TextView>(id).text.toString()

    @Test
    fun chatWithTheTherapist() {
        // 24 therapist messages plus the feedback message put 25 messages in the group before
        // login.
        for (i in 1..24) InMemoryChatService.postMessage(GROUP, "therapist-1", "t$i", "MSG_THERAPIST", "")
        InMemoryChatService.postMessage(GROUP, "therapist-1", "", "MSG_THERAPY_FEEDBACK",
                "{\"session_valuation\": 2, \"pain_level_id\": 2, \"pain_level\": 4, \"has_video\": true}")
        logIn()
        val today = startToday()
        val nav = today.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        nav.selectedItemId = R.id.action_chat
        val recycler = { today.findViewById<RecyclerView>(R.id.recycler_group_chat) }
        val count = { recycler()?.adapter?.itemCount ?: 0 }
        waitFor { count() > 0 }
        // the newest page of 20: the feedback row, then the therapist's messages
        assertEquals(20, count())
        assertEquals("2 members", today.supportActionBar!!.subtitle)
        // Row 0 is the newest message, the feedback posted last, and it shows its pain_level of 4.
        // Row 1 is t24, the last therapist text.
        assertEquals("4", recycler().text(0, R.id.msgFeedbackPainLevel))
        assertEquals("t24", recycler().text(1, R.id.therapistMessageText))
        // scrolling up to the oldest row loads the next page
        recycler().scrollBy(0, -100000)
        // 25 is all 24 therapist messages plus the feedback row, so the second page brought in the
        // remaining five.
        waitFor { count() == 25 }
        assertEquals(25, count())

        val input = today.findViewById<EditText>(R.id.inputMessage)
        input.setText("Hello therapist")
        today.findViewById<View>(R.id.buttonSendMessage).performClick()
        // 26 messages in the service means the send reached SendBird. The wait also needs row 0's
        // sending indicator hidden, because the view updates after the service does.
        waitFor { InMemoryChatService.messages(GROUP).size == 26 && recycler().row(0).findViewById<View>(R.id.sendingMessage).visibility == View.GONE }
        val sent = InMemoryChatService.messages(GROUP).last() as UserMessage
        assertEquals("Hello therapist" to "MSG_PATIENT", sent.message to sent.customType)
        assertEquals("Hello therapist", recycler().text(0, R.id.messageText))
        assertEquals(View.GONE, recycler().row(0).findViewById<View>(R.id.errorMessage).visibility)
        val app = RuntimeEnvironment.getApplication() as PatientApplication
        // A separate ApplicationModule opens the chat database directly, so this checks what was
        // persisted rather than what the adapter holds.
        val stored = ApplicationModule(app).providesChatDatabase(app).messagesDao().queryAllMessagesWithLimit(1, 0).blockingFirst()
        assertEquals("Hello therapist", stored.single().message)

        // the therapist answers while the chat shows
        InMemoryChatService.postMessage(GROUP, "therapist-1", "How is your knee?", "MSG_THERAPIST", "")
        // 27 is the 26 messages plus the therapist's answer, delivered live while the chat tab is
        // selected.
        waitFor { recycler().adapter!!.itemCount == 27 }
        assertEquals("How is your knee?", recycler().text(0, R.id.therapistMessageText))

        // a draft survives leaving the chat; a message meanwhile shows the badge until the chat opens again
        input.setText("A draft")
        nav.selectedItemId = R.id.action_today_activities
        // Idling lets the tab switch finish, so the chat is no longer showing when the next
        // message arrives, which is the case that raises the badge.
        shadowOf(Looper.getMainLooper()).idle()
        InMemoryChatService.postMessage(GROUP, "therapist-1", "Any pain?", "MSG_THERAPIST", "")
        waitFor { nav.getBadge(R.id.action_chat) != null }
        assertNotNull(nav.getBadge(R.id.action_chat))
        nav.selectedItemId = R.id.action_chat
        waitFor { count() > 0 }
        assertEquals("A draft", today.findViewById<EditText>(R.id.inputMessage).text.toString())
        assertTrue(today.findViewById<View>(R.id.buttonSendMessage).isEnabled)
        assertEquals("Any pain?", recycler().text(0, R.id.therapistMessageText))
        assertNull(nav.getBadge(R.id.action_chat))

        // a message of a type the app does not know is left out; the chat keeps what it shows
        InMemoryChatService.postMessage(GROUP, "therapist-1", "Rate us", "MSG_SURVEY", "")
        // A single idle is enough here because nothing new should appear; row 0 must still be the
        // earlier message.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Any pain?", recycler().text(0, R.id.therapistMessageText))
    }

    @Test
    fun blankTextIsRefusedAFailedMessageIsRetriedByATapAndAClosedChatShowsItsDialog() {
        logIn()
        val today = startToday()
        val nav = today.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        nav.selectedItemId = R.id.action_chat
        // The group is empty, so the empty layout appearing shows that the join has finished.
        waitFor { today.findViewById<View>(R.id.layout_group_chat_no_messages)?.visibility == View.VISIBLE }
        // With the connection dropped, the send fails and row 0 shows its error marker.
        InMemoryChatService.dropConnection()
        today.findViewById<EditText>(R.id.inputMessage).setText("Are you there?")
        today.findViewById<View>(R.id.buttonSendMessage).performClick()
        val recycler = today.findViewById<RecyclerView>(R.id.recycler_group_chat)
        waitFor { recycler.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.errorMessage)?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, recycler.row(0).findViewById<View>(R.id.errorMessage).visibility)
        // Reconnects with the stored session. The tap on the failed row then resends it, leaving
        // exactly that one message in the group.
        SendBird.connect(USER, prefs().getString("messaging_session_token", "")) { _, _ -> }
        recycler.row(0).findViewById<View>(R.id.messageText).performClick()
        waitFor { InMemoryChatService.messages(GROUP).isNotEmpty() }
        assertEquals("Are you there?", (InMemoryChatService.messages(GROUP).single() as UserMessage).message)
        assertEquals(View.GONE, recycler.row(0).findViewById<View>(R.id.errorMessage).visibility)

        // with SendBird closed, the Chat tab shows its dialog; OK connects again and the tab opens
        InMemoryChatService.dropConnection()
        nav.selectedItemId = R.id.action_today_activities
        nav.selectedItemId = R.id.action_chat
        // getLatestDialog returns the dialog shown last. The tab stays on Today, as the next
        // assertion checks.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(today.getString(R.string.error_message_chat_connection), dialog.findViewById<TextView>(android.R.id.message)!!.text)
        assertEquals(R.id.action_today_activities, nav.selectedItemId)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { isUserConnectedToSendbird() }
        nav.selectedItemId = R.id.action_chat
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(today.supportFragmentManager.findFragmentById(R.id.content_frame) is MessagingFragment)

        // blank text never reaches SendBird
        val viewModel = ViewModelProviders.of(today).get(MessagingViewModel::class.java)
        // The text is only spaces and a newline. The view model reports "Message is empty" through
        // msgSentStatus, and the group still holds only the one retried message.
        viewModel.sendMessage(ChatMessage(1L, 0L, " \n ", 1L, USER, null, MessageCustomType.PATIENT))
        waitFor { viewModel.getMsgSentStatus().value?.exception != null }
        assertEquals("Message is empty", viewModel.getMsgSentStatus().value!!.exception!!.message)
        assertEquals(1, InMemoryChatService.messages(GROUP).size)
    }

    @Test
    fun aFailedGroupJoinShowsTheErrorViewWhoseRetryJoinsAgain() {
        logIn()
        storeTokens()
        val io = TestScheduler() // the chat's background steps run when the test lets them
        // Every Schedulers.io() call now returns the TestScheduler, so background work runs only
        // on triggerActions. The finally block restores the default handler for later tests.
        RxJavaPlugins.setIoSchedulerHandler { io }
        try {
            // Each of the five rounds runs the queued io work and then the main-looper tasks, so
            // chains that hop between the two threads can finish.
            val settle = { repeat(5) { io.triggerActions(); shadowOf(Looper.getMainLooper()).idle() } }
            val today = Robolectric.buildActivity(TodaysActivitiesActivity::class.java).setup().get()
            io.triggerActions() // SendBird connects the user
            today.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_chat
            shadowOf(Looper.getMainLooper()).idle() // the chat shows and asks to join the group
            InMemoryChatService.dropConnection() // the connection drops before the join
            settle()
            // The join ran while disconnected and failed, so the error layout shows.
            assertEquals(View.VISIBLE, today.findViewById<View>(R.id.layout_group_chat_error_loading).visibility)
            // Reconnects with the session storeTokens saved, so the retry's join succeeds and the
            // empty group shows its no-messages layout.
            SendBird.connect(USER, "kept-session") { _, _ -> }
            today.findViewById<View>(R.id.error_view_retry).performClick()
            settle()
            assertEquals(View.VISIBLE, today.findViewById<View>(R.id.layout_group_chat_no_messages).visibility)
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null)
        }
    }

    @Test
    fun chatTokensAreFetchedAgainWhenOlderThanADayOrBlank() {
        logIn()
        // Each triple holds the token age in hours, the stored group, and whether new tokens are
        // expected. At 23 h the stored session is kept, at 25 h it is past a day and fetched
        // again, and a blank group is fetched again even at 1 h. A fetch shows as the backend's
        // session value replacing "kept-session".
        for ((ageHours, group, fetched) in listOf(Triple(23L, GROUP, false), Triple(25L, GROUP, true), Triple(1L, "", true))) {
            storeTokens(ageHours, group)
            startToday()
            assertEquals("$ageHours h old, group '$group'", if (fetched) "chat-session-5f0c7e2a41b6" else "kept-session",
                    prefs().getString("messaging_session_token", ""))
            // Dropping the connection makes the next startToday connect again, with the next
            // stored tokens.
            InMemoryChatService.dropConnection()
        }
        // a session SendBird refuses is dropped and fresh tokens are fetched
        storeTokens(session = "")
        startToday()
        assertEquals("chat-session-5f0c7e2a41b6", prefs().getString("messaging_session_token", ""))
    }

    @Test
    fun readOnlyAndDisabledChatsTakeNoInput() {
        InMemoryChatService.postMessage(GROUP, "therapist-1", "Welcome", "MSG_THERAPIST", "")
        logIn()
        // A read-only chat still loads messages, but its input is disabled and shows the
        // not-available hint.
        storeTokens(readonly = true)
        val today = startToday()
        val nav = today.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        val input = { today.findViewById<EditText>(R.id.inputMessage) }
        nav.selectedItemId = R.id.action_chat
        // Waits until the single Welcome message has loaded.
        waitFor { today.findViewById<RecyclerView>(R.id.recycler_group_chat).adapter?.itemCount == 1 }
        assertEquals(View.VISIBLE, today.findViewById<View>(R.id.layout_group_chat_messages).visibility)
        assertEquals(false to today.getString(R.string.chat_not_available), input().isEnabled to input().hint.toString())
        assertFalse(today.findViewById<View>(R.id.buttonSendMessage).isEnabled)

        // a disabled chat loads nothing and shows its empty view
        storeTokens(enabled = false)
        // Leaving the tab and selecting it again makes the chat read the preferences that were
        // just stored.
        nav.selectedItemId = R.id.action_today_activities
        nav.selectedItemId = R.id.action_chat
        waitFor { today.findViewById<View>(R.id.layout_group_chat_no_messages)?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, today.findViewById<View>(R.id.layout_group_chat_no_messages).visibility)
        assertEquals(0, today.findViewById<RecyclerView>(R.id.recycler_group_chat).adapter?.itemCount ?: 0)
        assertFalse(input().isEnabled)
    }

    @Test
    fun chatPushPostsANotificationThatOpensTheChatAndANewTokenIsRegistered() {
        logIn()
        val app = RuntimeEnvironment.getApplication()
        // create runs onCreate, so the service's callbacks can be called directly.
        val service = Robolectric.buildService(ValneTroMessagingService::class.java).create().get()
        // The token is handed over before any chat start. The later start registers it with
        // SendBird, as the last assertion checks.
        service.onNewToken("fcm-token-1")
        // a push without SendBird's payload is ignored
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("message", "Your plan was updated") }))
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
        // The payload under the "sendbird" key carries a custom type, a message id, the text and
        // the sender name. The notification pairs the sender name with the text, as asserted
        // below.
        val payload = """{"custom_type": "MSG_THERAPIST", "message_id": 42, "message": "See you Monday", "sender": {"name": "Dr. Lee"}}"""
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("sendbird", payload) }))

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("chat_notification_channel", notification.channelId)
        val message = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notification)!!.messages.single()
        assertEquals("Dr. Lee: See you Monday", "${message.person!!.name}: ${message.text}")
        // savedIntent is the intent the PendingIntent wraps, so passing it to startToday replays
        // the tap.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(TodaysActivitiesActivity::class.java.name, tap.component!!.className)

        // the tap opens Today on the chat, whose start registers the new token with SendBird
        val today = startToday(tap)
        assertTrue(today.supportFragmentManager.findFragmentById(R.id.content_frame) is MessagingFragment)
        assertTrue(today.findViewById<BottomNavigationView>(R.id.bottom_navigation).menu.findItem(R.id.action_chat).isChecked)
        // The set must hold exactly the token passed to onNewToken above.
        assertEquals(setOf("fcm-token-1"), InMemoryChatService.pushTokens(USER))
    }
}
