/*
 * Wraps SendBird SDK calls for the patient chat: push token registration and removal, connecting a
 * user, fetching and refreshing group channels, sending messages, paging history and listening for
 * new messages. Each callback-based call becomes an RxJava Observable built with create, so the
 * SDK call starts only when something subscribes, and an SDK exception is passed on as onError.
 * Incoming SDK messages go through mapSendBirdMessageToChatMessages, and onNextOrError turns any
 * mapping failure into a stream error instead of letting it throw inside the SDK callback. The
 * channel handler stays registered under its id until unsubscribeChannelHandler removes it.
 */
package com.valnetro.android.patient.messaging.sendbird

import com.valnetro.android.patient.messaging.data.ChatMessage
import com.valnetro.android.patient.messaging.data.ChatMessageMetaData
import com.valnetro.android.patient.messaging.data.ChatResource
import com.valnetro.android.patient.messaging.data.MessageCustomType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessage
import com.sendbird.android.GroupChannel
import com.sendbird.android.PreviousMessageListQuery
import com.sendbird.android.SendBird
import com.sendbird.android.SendBirdException
import com.sendbird.android.User
import com.sendbird.android.UserMessage
import com.sendbird.android.UserMessageParams
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import timber.log.Timber

/**
 * Registers the device token for the current SendBird user and only logs the outcome. An SDK
 * exception returns without logging, ERROR records the token in Crashlytics, and PENDING and
 * SUCCESS go to Timber.
 */
fun registerChatToken(token: String){
    SendBird.registerPushTokenForCurrentUser(token, object : SendBird.RegisterPushTokenWithStatusHandler{
        override fun onRegistered(status: SendBird.PushTokenRegistrationStatus?, e: SendBirdException?) {
            if(e != null){
                return
            }
            when(status){
                SendBird.PushTokenRegistrationStatus.PENDING -> {
                    Timber.e("MarlowDebugToken token registration in sendbird pending")
                }
                SendBird.PushTokenRegistrationStatus.ERROR -> {
                    FirebaseCrashlytics.getInstance().log("token failed: $token")
                }
                SendBird.PushTokenRegistrationStatus.SUCCESS -> {
                    Timber.e("MarlowDebugToken token registration in sendbird success")
                }
                else -> Timber.e("MarlowDebugToken token registration in sendbird else branch, null? shoudlndt reach here")
            }
        }
    })

}

/**
 * Calls continueLogout once on either path: right away when there is no open SendBird connection,
 * or else after the SDK reports on removing all of the user's push tokens. A failure is logged
 * with the uuid and recorded, but it does not block logout.
 */
fun unregisterPushTokens(uuid: String, continueLogout: () -> Unit) {
    if (!isUserConnectedToSendbird()) {
        continueLogout()
    } else {
        SendBird.unregisterPushTokenAllForCurrentUser(object :
            SendBird.UnregisterPushTokenHandler {
            override fun onUnregistered(e: SendBirdException?) {
                e?.let {
                    FirebaseCrashlytics.getInstance()
                        .log("SendBird failed to unregister push notifications for uuid: $uuid")
                    FirebaseCrashlytics.getInstance().recordException(it)
                }
                continueLogout.invoke()
            }
        })
    }
}
/**
 * Emits one success result whose ChatMessage keeps chatMsg's localId so the caller can match it to
 * its local copy. The remote id, text, time and sender nickname come from the sent message,
 * metadata is null and the custom type is always PATIENT.
 */
fun GroupChannel.sendUserMessage(params: UserMessageParams, chatMsg: ChatMessage): Observable<ChatResource<ChatMessage>> {
    return Observable.create<ChatResource<ChatMessage>> { emitter ->
        sendUserMessage(params, object : BaseChannel.SendUserMessageHandler {
            override fun onSent(userMessage: UserMessage?, e: SendBirdException?) {
                e?.let {
                    emitter.onError(it)
                } ?: run {
                    emitter.onNext(
                        ChatResource.success(
                            ChatMessage(
                                localId = chatMsg.localId,
                                remoteId = userMessage!!.messageId,
                                message = userMessage.message,
                                createdAt = userMessage.createdAt,
                                sender = userMessage.sender.nickname,
                                metaData = null,
                                customType = MessageCustomType.PATIENT
                            ))
                    )
                }
            }
        })
    }
}

/**
 * Emits the connected User. Both an SDK exception and a null user with no exception end in
 * onError, and the latter carries its own code so it can be told apart.
 */
fun connectUserToChat(userId: String, accessToken: String): Observable<User> {
    return Observable.create<User> { emitter ->
        SendBird.connect(userId, accessToken) { user, e ->
            e?.let {
                emitter.onError(it)
            } ?: run {
                user?.let {
                    emitter.onNext(it)
                } ?: emitter.onError(SendBirdException("SendBird user $userId is not found (user == null)").apply {
                    code = 666
                })
            }
        }
    }
}

fun getGroupByUrl(groupChannelUrl: String?): Observable<GroupChannel> {
    return Observable.create<GroupChannel> { emitter ->
        GroupChannel.getChannel(groupChannelUrl) { channel, e ->
            e?.let {
                emitter.onError(it)
            } ?: run {
                emitter.onNext(channel)
            }
        }
    }
}

/**
 * Emits the same channel instance once the refresh is done, so later operators keep working on the
 * updated object.
 */
fun GroupChannel.refreshGroupConnection(): Observable<GroupChannel> {
    return Observable.create<GroupChannel> { emitter ->
        refresh { e ->
            e?.let {
                emitter.onError(it)
            } ?: run {
                emitter.onNext(this@refreshGroupConnection)
            }
        }
    }
}

/**
 * Loads up to limit earlier messages for this query. messages!! runs inside the onNextOrError
 * lambda, so a null list, an unknown custom type or a non-user message all reach the emitter as an
 * error.
 */
fun PreviousMessageListQuery.load(limit: Int): Observable<List<ChatMessage>> {
    return Observable.create<List<ChatMessage>> { emitter ->
        load(
            limit,
            true,
            object : PreviousMessageListQuery.MessageListQueryResult {
                override fun onResult(messages: MutableList<BaseMessage>?, e: SendBirdException?) {
                    Timber.e("MarlowDebug2 query load (limit: $limit)")
                    e?.let {
                        emitter.onError(it)
                    } ?: run {
                        emitter.onNextOrError { messages!!.mapSendBirdMessagesToChatMessages() }
                    }
                }
            }
        )
    }
}

/**
 * Keeps the order of the list. One message that fails to map fails the whole list.
 */
fun List<BaseMessage>.mapSendBirdMessagesToChatMessages() = map {
    mapSendBirdMessageToChatMessages(it)
}

/**
 * Sets localId to 0 because the message comes from the server. A null or blank custom type, or any
 * value other than PATIENT, THERAPIST or FEEDBACK, throws IllegalArgumentException, and a message
 * that is not a UserMessage throws ClassCastException at the cast.
 */
fun mapSendBirdMessageToChatMessages(sendBirdMessage: BaseMessage) =
    with(sendBirdMessage) {
        require(!sendBirdMessage.customType.isNullOrBlank()) { "customType should not be null or blank" }
        require(
            customType == MessageCustomType.PATIENT.value ||
                    customType == MessageCustomType.THERAPIST.value ||
                    customType == MessageCustomType.FEEDBACK.value
        ) { "${customType}: Wrong message type" }

        sendBirdMessage.let {
            val messageId = it.messageId
            val message = (it as UserMessage).message
            val timestamp = it.createdAt
            val sender = it.sender
            val senderNickname = sender.nickname
            val metadata = ChatMessageMetaData.fromJson(it.data)
            // first cannot fail here, because the require above already matched one of these
            // values.
            val customType = MessageCustomType.values().first { type -> type.value == it.customType }

            ChatMessage(
                localId = 0L,
                remoteId = messageId,
                message = message,
                createdAt = timestamp,
                sender = senderNickname,
                metaData = metadata,
                customType = customType
            )
        }
    }

/**
 * Emits every message the handler receives, from any channel, with no filtering on baseChannel.
 * The handler stays registered until unsubscribeChannelHandler is called with the same handlerId.
 */
fun subscribeChannelHandler(handlerId: String): Observable<ChatMessage> {
    return Observable.create<ChatMessage> { emitter ->
        SendBird.addChannelHandler(handlerId, object : SendBird.ChannelHandler() {
            override fun onMessageReceived(baseChannel: BaseChannel, baseMessage: BaseMessage) {
                // A message that fails mapping reaches the emitter as an error.
                emitter.onNextOrError { mapSendBirdMessageToChatMessages(baseMessage) }
            }
        })
    }
}

/**
 * Emits what [map] gives, or hands its failure to the emitter as an error. tryOnError, because the
 * SDK can call back after the emitter has ended.
 */
private fun <T : Any> ObservableEmitter<T>.onNextOrError(map: () -> T) {
    // Catches Exception only, so Errors still propagate.
    val mapped = try {
        map()
    } catch (t: Exception) {
        tryOnError(t)
        return
    }
    // Stays outside the try so an exception thrown downstream from onNext is not caught and turned
    // into an error here.
    onNext(mapped)
}

fun unsubscribeChannelHandler(handlerId: String) {
    SendBird.removeChannelHandler(handlerId)
}

/**
 * Only OPEN counts as connected, so a connecting or closed state makes unregisterPushTokens skip
 * the SDK call.
 */
fun isUserConnectedToSendbird() = SendBird.getConnectionState() == SendBird.ConnectionState.OPEN
