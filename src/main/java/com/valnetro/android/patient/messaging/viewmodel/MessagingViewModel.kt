/*
 * Drives a chat screen backed by Sendbird. It fetches and caches chat tokens through the
 * repository, connects the user, then joins a group channel. It loads pages of older messages,
 * listens for live ones, and sends messages after storing them locally. Each asynchronous step
 * runs on the io scheduler, delivers on the main thread, and is held in one CompositeDisposable
 * that is cleared in onCleared. Results reach the UI through MutableLiveData fields, and sending,
 * member counts and paging depend on connectToGroupChannel having succeeded first.
 */
package com.valnetro.android.patient.messaging.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.valnetro.android.patient.messaging.data.ChatMessage
import com.valnetro.android.patient.messaging.data.ChatMessageStatus
import com.valnetro.android.patient.messaging.data.ChatResource
import com.valnetro.android.patient.messaging.data.ChatTokens
import com.valnetro.android.patient.messaging.data.ChatTokensWrapper
import com.valnetro.android.patient.messaging.data.GroupChannelResource
import com.valnetro.android.patient.messaging.interactors.ChatFeedUseCase
import com.valnetro.android.patient.messaging.interactors.GroupChannelConnectionUseCase
import com.valnetro.android.patient.messaging.interactors.SendMessageUseCase
import com.valnetro.android.patient.messaging.repository.ChatRepository
import com.valnetro.android.patient.messaging.sendbird.connectUserToChat
import com.valnetro.android.patient.messaging.sendbird.isUserConnectedToSendbird
import com.valnetro.android.patient.messaging.sendbird.registerChatToken
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.iid.FirebaseInstanceId
import com.sendbird.android.GroupChannel
import com.sendbird.android.PreviousMessageListQuery
import com.sendbird.android.SendBirdException
import com.sendbird.android.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.Date
import timber.log.Timber

class MessagingViewModel(
    val repository: ChatRepository
) : ViewModel() {

    /**
     * Set only by a successful connection. Whether it is initialized decides between a first
     * connection and a refresh, and lets sendMessage fail before any channel exists.
     */
    private lateinit var connectedGroupChannel: GroupChannel
    /**
     * Starts false, becomes true after a channel connection succeeds and false after one fails;
     * nothing else here changes it.
     */
    var isConnected: Boolean = false
    /**
     * Paging cursor for older messages, created by resetMessageListQuery; retrieveMessages throws
     * if it runs before this is assigned.
     */
    private lateinit var previousMessageListQuery: PreviousMessageListQuery
    /**
     * Counts SendBird failures while connecting the user that raised a retry signal; compared
     * against TOKENS_RETRY_ATTEMPTS.
     */
    var tokenRetriedTimes = 0

    private var testErrorFlag = 2

    /**
     * The three use cases are built on first use and all share the constructor's repository.
     */
    private val sendMessageUseCase: SendMessageUseCase by lazy {
        SendMessageUseCase(repository)
    }

    private val groupChannelConnectionUseCase: GroupChannelConnectionUseCase by lazy {
        GroupChannelConnectionUseCase(repository)
    }

    private val chatFeedUseCase: ChatFeedUseCase by lazy {
        ChatFeedUseCase(repository)
    }

    val groupConnectionStatus = MutableLiveData<GroupChannelResource<GroupChannel>>()
    private val messageSentStatus = MutableLiveData<ChatResource<ChatMessage>>()
    /**
     * Only ever set to true, by a SendBird failure while connecting the user that is within the
     * retry limit.
     */
    val tokensRetry = MutableLiveData<Boolean>()
    val messagesFeed = MutableLiveData<ChatMessageStatus>()
    /**
     * True after a live message arrives, false after a page of older messages loads.
     */
    val notifyNewMessages = MutableLiveData<Boolean>()

    val config = PagedList.Config.Builder()
        .setPageSize(20)
        .setInitialLoadSizeHint(25)
        .setEnablePlaceholders(true)
        .build()

    private val compositeDisposable = CompositeDisposable()

    fun connectToGroupChannel() {
        // The first call joins the group; later calls refresh the channel already held instead of
        // joining again.
        val connectionObservable = if (!this::connectedGroupChannel.isInitialized) {
            // The connecting state is posted only for a first connection; a refresh keeps the last
            // status until its result arrives.
            groupConnectionStatus.value = GroupChannelResource.connecting()
            groupChannelConnectionUseCase.connectToGroup()
        } else {
            groupChannelConnectionUseCase.refreshGroupConnection(connectedGroupChannel)
        }

        val connectionSubscription = connectionObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onConnectionToChannelSucceed, this::onConnectionToChannelError)
        compositeDisposable.add(connectionSubscription)
    }

    fun getMsgSentStatus() : MutableLiveData<ChatResource<ChatMessage>> {
        return messageSentStatus
    }

    fun saveMessageOnExit(text: String) {
        sendMessageUseCase.saveMessageOnExit(text)
    }

    fun retrieveStoredMessage(): String {
        return sendMessageUseCase.retrieveStoredMessage()
    }

    fun storeLocal(textMessage: String, nickname: String, callback: (ChatMessage) -> Unit) {

        // The current time in milliseconds serves as the request id and is passed both to local
        // storage and into the built message.
        val requestId = Date().time
        val localId = sendMessageUseCase.storeLocal(requestId, textMessage)
        val chatMessage = sendMessageUseCase.crateChatMsg(localId, textMessage, nickname, requestId)

        // The message is shown as sending before any network call, and the callback receives it
        // synchronously afterwards.
        messageSentStatus.value = ChatResource.sending(chatMessage)

        callback.invoke(chatMessage)
    }

    fun sendMessage(message: ChatMessage) {
        // With no channel yet, the failure goes through the same error path as a network failure,
        // using a SendBird exception with code 800101, so observers see one error shape.
        if (!this::connectedGroupChannel.isInitialized)
            onMessageSentError(SendBirdException("ERR_CONNECTION_REQUIRED", 800101), message)
        else {
            val sendMessageSubscription = sendMessageUseCase.processMessage(getConnectedChannel(), message)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onMessageSentSucceed
                            , { throwable -> onMessageSentError(throwable, message) })
            compositeDisposable.add(sendMessageSubscription)
        }
    }

    /**
     * Reading the lateinit channel before a connection succeeds throws
     * UninitializedPropertyAccessException.
     */
    fun getMemberCount(): Int {
        return getConnectedChannel().memberCount
    }

    private fun getConnectedChannel(): GroupChannel {
        return connectedGroupChannel
    }

    private fun onConnectionToChannelSucceed(groupChannel: GroupChannel) {
        connectedGroupChannel = groupChannel
        // The query is recreated for the new channel before success is posted, so observers that
        // start paging on success use this channel's query.
        resetMessageListQuery()
        isConnected = true
        groupConnectionStatus.value = GroupChannelResource.success(groupChannel)
    }

    private fun onConnectionToChannelError(throwable: Throwable) {
        isConnected = false
        groupConnectionStatus.value = GroupChannelResource.error(throwable)
    }

    private fun onMessageSentSucceed(chatMessageResource: ChatResource<ChatMessage>) {
        Timber.e("FelixDebug onMessageSentSucceed")
        // The use case hands back the sent message, or an error resource for a message that failed
        // validation; either is passed on as it came, so a refused message never shows as sent.
        messageSentStatus.value = chatMessageResource
    }

    private fun onMessageSentError(throwable: Throwable, chatMessage: ChatMessage) {
        Timber.e("FelixDebug onMessageSentError")
        Timber.e("FelixDebug Retry onMessageSentError")
        // The original message is carried with the error so observers know exactly which message
        // failed.
        messageSentStatus.value =
                ChatResource.error(throwable, chatMessage)

    }

    override fun onCleared() {
        // Clearing disposes every pending subscription, so no callback writes to LiveData after
        // the ViewModel is gone.
        compositeDisposable.clear()
        Timber.i("FelixDebug ViewModel CLEARED")
        super.onCleared()
    }

    /**
     * The callback gets valid tokens, which are also persisted, or ChatTokens.empty() when the
     * tokens are invalid or the request fails.
     */
    fun requestChatTokens(callback: (ChatTokens) -> Unit) {
        val requestTokensSubscription = repository.requestChatTokens()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ chatTokensWrapper ->
                    onRequestChatTokensSuccess(chatTokensWrapper, callback)
                }, { throwable ->
                    onRequestChatTokensError(throwable, callback)
                })

        compositeDisposable.add(requestTokensSubscription)
    }

    private fun onRequestChatTokensSuccess(chatTokensWrapper: ChatTokensWrapper, enableChatCallback: (ChatTokens) -> Unit) {
        // Invalid tokens are neither persisted nor passed on, so previously persisted tokens stay
        // in place.
        if (chatTokensWrapper.data.chatTokens.areValid()) {
            persistTokens(chatTokensWrapper.data.chatTokens)
            enableChatCallback.invoke(chatTokensWrapper.data.chatTokens)
        } else {
            enableChatCallback.invoke(ChatTokens.empty())
        }
    }

    private fun onRequestChatTokensError(throwable: Throwable, enableChatCallback: (ChatTokens) -> Unit) {
        // Failures are recorded to Crashlytics, and the caller gets empty tokens instead of an
        // exception.
        FirebaseCrashlytics.getInstance().recordException(throwable)
        enableChatCallback.invoke(ChatTokens.empty())
    }

    private fun persistTokens(chatTokens: ChatTokens) {
        repository.persistTokens(chatTokens)
    }

    fun removePersistedTokens() {
        repository.emptyChatTokens()
    }

    fun getPersistedChatTokens(): ChatTokens {
        return repository.getPersistedChatTokens()
    }

    /**
     * Any one check is enough: tokens issued an hour ago but with a blank primaryGroup still need
     * renewal.
     */
    fun areNewTokensNeeded(chatTokens: ChatTokens): Boolean {
        val areExpired = chatTokensExpired(chatTokens.validSince)

        return areExpired || chatTokens.appId.isNullOrBlank() || chatTokens.primaryGroup.isNullOrBlank()
    }

    // Tokens are considered expired one day after they were issued
    private fun chatTokensExpired(validSince: Long): Boolean {
        // Zero means no issue time was stored, so such tokens always count as expired.
        if (validSince == 0L) return true

        val diff = Date().time - validSince

        // A validSince later than now gives a negative diff, which also counts as still fresh.
        if (diff < ChatTokens.ONE_DAY_MILLISECONDS) return false

        return true
    }

    /**
     * Both flags read the persisted tokens on each call, so they follow the last persistTokens or
     * removePersistedTokens.
     */
    fun isReadonly(): Boolean {
        return getPersistedChatTokens().chatReadonly
    }

    fun isEnabled(): Boolean {
        return getPersistedChatTokens().chatEnabled
    }

    fun connectUser(chatTokens: ChatTokens, connectUserAction: (User) -> Unit) {
        // userId and sessionToken must be non-null; the !! operators throw NullPointerException
        // before any subscription is made.
        val connectionSubscription = connectUserToChat(chatTokens.userId!!, chatTokens.sessionToken!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ user ->
                    onUserConnectedToChat(user, connectUserAction)
                }, this::onErrorConnectingUserToChat)
        compositeDisposable.add(connectionSubscription)
    }

    private fun onUserConnectedToChat(user: User, connectUserAction: (User) -> Unit) {
        Timber.e("FelixDebug " + user.profileUrl)
        // The caller's action runs before push registration, and the registration result is not
        // waited for.
        connectUserAction(user)

        FirebaseInstanceId.getInstance().instanceId
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // If fetching the instance ID fails or yields no token, no push token is
                        // registered and nothing is reported.
                        task.result?.token?.let { registerChatToken(it) }
                    }
                }
    }

    private fun onErrorConnectingUserToChat(throwable: Throwable) {
        if (throwable is SendBirdException) {
            // With the limit at 2, failures seen at counts 0, 1 and 2 each post a retry signal, so
            // at most three retries are requested; other exception types never request one.
            if (tokenRetriedTimes <= TOKENS_RETRY_ATTEMPTS) {
                tokensRetry.value = true
                tokenRetriedTimes++
            }
        }
        throwable.printStackTrace()
    }

    fun retrieveMessages() {
        Timber.e("FelixDebug retrieving messages ")
        // Loading is posted before the busy check, so a call made while the query is already
        // loading leaves the loading state set and starts no second request.
        messagesFeed.value = ChatMessageStatus.loading()

        if (previousMessageListQuery.isLoading) return
        // Each call asks for 20 messages through the shared query object.
        val groupChannelMessagesSubscription = chatFeedUseCase.retrieveMessages(previousMessageListQuery, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ messages ->
                    messagesFeed.value = ChatMessageStatus.success(messages)
                    Timber.e("FelixDebug retrieving messages SUCCESS")
                    // A loaded page clears the new-message flag.
                    sendNewMessageNotification(false)
                }, { e ->
                    Timber.e("FelixDebug retrieving messages ERROR " + e.message)

                    if(e != null) {
                        messagesFeed.value = ChatMessageStatus.error(e)
                    }else{
                        messagesFeed.value = ChatMessageStatus.error(IOException("no internet"))
                    }
                    Timber.e("FelixDebug error retrieving messages "+ e.message)
                    e.printStackTrace()
                })

        compositeDisposable.add(groupChannelMessagesSubscription)
    }

    fun persistUser(user: User) {
        repository.persistUser(user)
    }

    fun getPersistedUserNickname(): String? {
        return repository.getPersistedUserNickname()
    }

    fun subscribeToLiveMessages() {
        Timber.e("FelixDebug subscribeToLiveMessages")
        // Errors on this stream are only printed; messagesFeed keeps its last value.
        val liveMessageHandlerDisposable = chatFeedUseCase.subscribeToMessages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Each live message is wrapped in a one-item list and marked as live, then the
                    // new-message flag is raised.
                    messagesFeed.value = ChatMessageStatus.successLive(mutableListOf<ChatMessage>(it))
                    Timber.e("FelixDebug3 notifying... ")
                    sendNewMessageNotification(true)
                }, { e -> e.printStackTrace() })

        compositeDisposable.add(liveMessageHandlerDisposable)
    }

    fun sendNewMessageNotification(shouldNotify: Boolean) {
        notifyNewMessages.value = shouldNotify
    }

    fun resetMessageListQuery() {
        // Without a connected user or a channel, the existing query, if any, is kept unchanged.
        if (isUserConnectedToSendbird() && this::connectedGroupChannel.isInitialized) {
            previousMessageListQuery = getConnectedChannel().createPreviousMessageListQuery()
        }
    }

    companion object {
        /**
         * Upper bound compared with <= against tokenRetriedTimes, which allows one more attempt
         * than its value.
         */
        const val TOKENS_RETRY_ATTEMPTS = 2
    }
}
