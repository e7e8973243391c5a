package com.valnetro.android.patient.messaging

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessage
import com.sendbird.android.GroupChannel
import com.sendbird.android.InMemoryChatService
import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdException
import com.sendbird.android.UserMessage
import com.sendbird.android.UserMessageParams
import com.valnetro.android.patient.messaging.data.ChatMessage
import com.valnetro.android.patient.messaging.data.MessageCustomType
import com.valnetro.android.patient.messaging.sendbird.connectUserToChat
import com.valnetro.android.patient.messaging.sendbird.getGroupByUrl
import com.valnetro.android.patient.messaging.sendbird.isUserConnectedToSendbird
import com.valnetro.android.patient.messaging.sendbird.load
import com.valnetro.android.patient.messaging.sendbird.sendUserMessage
import com.valnetro.android.patient.messaging.sendbird.subscribeChannelHandler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The in-memory SendBird stand-in: connect, channel, send, history in pages, live messages, push tokens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SendBirdStandInTest {

    @After
    fun tearDown() = InMemoryChatService.reset()

    @Test
    fun chatRoundTrip() {
        SendBird.init("app-1", RuntimeEnvironment.getApplication())
        var error: SendBirdException? = null
        SendBird.connect("patient-1", "") { _, e -> error = e }
        assertNotNull("a blank session token is refused", error)
        assertEquals(SendBird.ConnectionState.CLOSED, SendBird.getConnectionState())

        var status: SendBird.PushTokenRegistrationStatus? = null
        SendBird.registerPushTokenForCurrentUser("fcm-1") { s, _ -> status = s }
        assertEquals(SendBird.PushTokenRegistrationStatus.PENDING, status)

        SendBird.connect("patient-1", "session-1") { user, e -> assertNull(e); assertEquals("patient-1", user.nickname) }
        assertEquals(SendBird.ConnectionState.OPEN, SendBird.getConnectionState())
        assertEquals(setOf("fcm-1"), InMemoryChatService.pushTokens("patient-1"))

        var channel: GroupChannel? = null
        GroupChannel.getChannel("group-1") { c, e -> assertNull(e); channel = c }
        for (i in 1..25) {
            channel!!.sendUserMessage(UserMessageParams().apply { message = "m$i"; customType = "MSG_PATIENT" }) { m, e ->
                assertNull(e); assertEquals("m$i", m.message)
            }
        }

        val heard = mutableListOf<String>()
        SendBird.addChannelHandler("h", object : SendBird.ChannelHandler() {
            override fun onMessageReceived(baseChannel: BaseChannel, baseMessage: BaseMessage) {
                heard.add((baseMessage as UserMessage).message)
            }
        })
        InMemoryChatService.postMessage("group-1", "therapist-1", "hello", "MSG_THERAPIST", "")
        assertEquals(listOf("hello"), heard)
        assertEquals(2, channel!!.memberCount)

        val query = channel!!.createPreviousMessageListQuery()
        val pages = mutableListOf<List<String>>()
        repeat(3) {
            query.load(20, true) { messages, e -> assertNull(e); pages.add(messages.map { (it as UserMessage).message }) }
        }
        assertEquals(20, pages[0].size)
        assertEquals(listOf("hello", "m25"), pages[0].take(2))
        assertEquals((6 downTo 1).map { "m$it" }, pages[1])
        assertEquals(emptyList<String>(), pages[2])

        var unregistered = false
        SendBird.unregisterPushTokenAllForCurrentUser { e -> assertNull(e); unregistered = true }
        assertEquals(true, unregistered)
        assertEquals(emptySet<String>(), InMemoryChatService.pushTokens("patient-1"))
    }

    @Test
    fun chatExtensionsMapMessagesToChatMessages() {
        SendBird.init("app-1", RuntimeEnvironment.getApplication())
        assertEquals("patient-1", connectUserToChat("patient-1", "session-1").blockingFirst().nickname)
        assertEquals(true, isUserConnectedToSendbird())
        val channel = getGroupByUrl("group-1").blockingFirst()

        val outgoing = ChatMessage(7L, 0L, "hi", 1L, "patient-1", null, MessageCustomType.PATIENT)
        val params = UserMessageParams().apply { message = "hi"; customType = MessageCustomType.PATIENT.value }
        val sent = channel.sendUserMessage(params, outgoing).blockingFirst().data!!
        assertEquals(7L, sent.localId)
        assertEquals("hi", sent.message)

        val live = subscribeChannelHandler("h").test()
        InMemoryChatService.postMessage("group-1", "therapist-1", "how are you?", MessageCustomType.THERAPIST.value, "")
        InMemoryChatService.postMessage("group-1", "therapist-1", "", MessageCustomType.FEEDBACK.value,
            "{\"session_valuation\": 3, \"pain_level_id\": 2, \"pain_level\": 4, \"has_video\": true}")
        assertEquals(listOf(MessageCustomType.THERAPIST, MessageCustomType.FEEDBACK), live.values().map { it.customType })
        assertEquals(4, live.values()[1].metaData!!.painLevel)

        val feed = channel.createPreviousMessageListQuery().load(20).blockingFirst()
        assertEquals(listOf("", "how are you?", "hi"), feed.map { it.message })
        assertEquals(sent.remoteId, feed[2].remoteId)
    }
}
