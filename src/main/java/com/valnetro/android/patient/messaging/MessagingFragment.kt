/*
 * Shows a group chat feed in a fragment hosted by TodaysActivitiesActivity, linking an
 * activity-scoped MessagingViewModel to a reversed RecyclerView and a message input bar.
 * onViewCreated calls configChat, which uses the view model's enabled and read-only flags to
 * decide whether the chat is set up. onResume then registers the group connection observer and
 * input listeners, and each CONNECTED status sets up the feed observers and adapter and loads the
 * first page. onStop resets the list query, empties the adapter, saves an unsent draft and removes
 * the observers, so the next resume builds them again. While offline, a non-cancelable dialog puts
 * off the step until its OK button is pressed.
 */
package com.valnetro.android.patient.messaging

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient._tracking.CasparTracking
import com.valnetro.android.patient._tracking.events.EventMeta
import com.valnetro.android.patient._tracking.events.messaging.MessagingScreenEnter
import com.valnetro.android.patient._tracking.events.messaging.MessagingScreenExit
import com.valnetro.android.patient._tracking.events.messaging.OnChatInputFocusButtonClick
import com.valnetro.android.patient._tracking.events.messaging.RetrySendMessageButtonClick
import com.valnetro.android.patient._tracking.events.messaging.SendMessageButtonClick
import com.valnetro.android.patient.core.connection.NetworkState
import com.valnetro.android.patient.messaging.data.ChatMessage
import com.valnetro.android.patient.messaging.data.ChatResource
import com.valnetro.android.patient.messaging.data.GroupChannelResource
import com.valnetro.android.patient.messaging.data.MessagesLoadState
import com.valnetro.android.patient.messaging.repository.ChatRepository
import com.valnetro.android.patient.messaging.ui.MessagesFeedAdapter
import com.valnetro.android.patient.messaging.viewmodel.MessagingViewModel
import com.valnetro.android.patient.messaging.viewmodel.MessagingViewModelFactory
import com.valnetro.android.patient.text.getISOOffsetDateTimeTextAsUTC
import com.valnetro.android.patient.todaysactivities.TodaysActivitiesActivity
import com.valnetro.android.patient.utils.afterTextChanged
import com.valnetro.android.patient.utils.onScroll
import com.valnetro.android.patient.utils.toggleVisibleAndOthersGone
import com.sendbird.android.GroupChannel

import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import timber.log.Timber

class MessagingFragment : Fragment() {

  companion object {

    /**
     * The number of items from the top of the loaded history that triggers a request for older
     * messages.
     */
    const val ITEMS_VISIBLE_THRESHOLD = 2

    /**
     * The argument key under which newInstance(messageId) stores the message id;
     * notificationIncomingMessage reads it back.
     */
    const val EXTRA_CHAT_MESSAGE_ID = "MessagingFragment.message_id"

    @JvmStatic
    fun newInstance(): MessagingFragment {
      return MessagingFragment()
    }

    @JvmStatic
    fun newInstance(messageId: Long): Fragment {
      return MessagingFragment().apply {
        arguments = Bundle().apply { putLong(EXTRA_CHAT_MESSAGE_ID, messageId) }
      }.also {
        Timber.e("JordanDebugChat will open the chat message and scroll to message id $messageId")
      }
    }
  }

  @Inject
  lateinit var repository: ChatRepository

  @Inject
  lateinit var networkState: NetworkState

  /**
   * Scoped to the host activity, so the instance outlives this fragment's view. It needs a
   * non-null activity and the injected repository, so it must not be touched before initInjector
   * has run in onCreate.
   */
  internal val viewModel by lazy {
    ViewModelProviders.of(
      activity!!,
      MessagingViewModelFactory(repository)
    ).get(MessagingViewModel::class.java)
  }

  private val adapter by lazy {
    // Gives the adapter the device's language code, for example "en".
    MessagesFeedAdapter().apply { locale = Locale.getDefault().language }
  }

  /**
   * Reads the message id that newInstance(messageId) put into the arguments.
   */
  private val notificationIncomingMessage: Long by lazy {
    (arguments?.get(EXTRA_CHAT_MESSAGE_ID) ?: -1) as Long
  }

  /**
   * True while a page of messages is being fetched, so that scrolling cannot request the same page
   * twice. The DONE and ERROR feed states clear it.
   */
  internal var isLoading = false

  /**
   * Only configChat sets this, and it only ever sets it to true; the case where the chat is
   * neither enabled nor read-only leaves it false.
   */
  private var shouldInitChat = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection has to happen before any lazy property or lifecycle step reads repository or
    // networkState.
    initInjector()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_messaging, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The send button starts disabled. Once listeners exist, the text listener enables it for
    // non-blank text.
    toggleButtonSendMessage(false)
    configChat()
  }

  /**
   * Chooses the chat mode from two flags: enabled and writable gives the full chat, while any
   * read-only mode still sets the chat up but turns the input off. When offline, the dialog's OK
   * runs the check again.
   */
  private fun configChat() {
    Timber.e("JordanDebug ++++++ configChat! ++++++")
    if (!networkState.isConnected()) {
      showNotConnectedDialog(requireContext()) {
        configChat()
        // onResume has already passed with shouldInitChat still false, so a fragment that is
        // already resumed sets the chat up here.
        if (shouldInitChat && isResumed) initChatSystem()
      }
      return
    }

    val isEnabled = viewModel.isEnabled()
    val isReadonly = viewModel.isReadonly()

    if (isEnabled && !isReadonly) {
      Timber.e("JordanDebug ++++++ configChat! ++++++ if (isEnabled && !isReadonly) {")

      shouldInitChat = true
    } else if (!isEnabled && isReadonly) {
      Timber.e("JordanDebug ++++++ configChat! ++++++ if (!isEnabled && isReadonly) {")

      shouldInitChat = true
      showEmptyFeedContainer()
      disableInputField()
    } else if (isEnabled && isReadonly) {
      Timber.e("JordanDebug ++++++ configChat! ++++++ if (isEnabled && isReadonly) {")

      shouldInitChat = true
      disableInputField()
    } else if (!isEnabled && !isReadonly) {
      showEmptyFeedContainer()
      disableInputField()
    }
  }

  /**
   * Both casts assume the host is TodaysActivitiesActivity. The blank subtitle holds the toolbar's
   * place until a loading text or member count replaces it.
   */
  override fun onResume() {
    (activity as TodaysActivitiesActivity)
      .setSupportActionBar(requireView().findViewById<Toolbar>(R.id.chatToolbar))
    (activity as TodaysActivitiesActivity).supportActionBar?.subtitle = "  "

    // The draft is read before the chat is set up: the feed observers replay the last send status,
    // and a replayed success clears the stored draft.
    val storedMessage = viewModel.retrieveStoredMessage()

    // shouldInitChat is decided in onViewCreated, which runs before onResume, or on OK in the
    // offline dialog, which then sets the chat up itself. The chat is set up again on each resume
    // after onStop has torn it down.
    if (shouldInitChat) {
      initChatSystem()
    } else {
      showEmptyFeedContainer()
    }

    setHasOptionsMenu(false)

    (storedMessage as CharSequence).let {
      // Restoring the draft happens after initChatSystem, so the text listener sees it and enables
      // the send button if the input is enabled.
      if (!it.isBlank()) requireView().findViewById<EditText>(R.id.inputMessage).setText(it)
    }

    if (adapter.itemCount > 0) {
      Timber.e("SCROLL_DEBUG onResume ---- 1")
      // Position 0 is the newest message because the layout is reversed.
      scrollTo(0)
    }

    // The enter event is paired with the exit event sent in onPause. Both carry the repository
    // uuid and a UTC timestamp.
    CasparTracking(requireContext()).trackEvent(
      MessagingScreenEnter(
        eventMeta = EventMeta(
          uuid = repository.getUuid(),
          timestamp = Calendar.getInstance().timeInMillis.getISOOffsetDateTimeTextAsUTC()
        )
      )
    )

    super.onResume()
  }

  override fun onStop() {
    super.onStop()

    // Together with emptying the adapter, this clears the feed so that the next resume's
    // loadContents fills it from its first page.
    viewModel.resetMessageListQuery()
    adapter.empty()
    // cleanUpChat saves the draft before it removes the observers.
    cleanUpChat()

    Timber.e("JordanDebugXXX onStop fragment")
  }

  override fun onPause() {
    Timber.e("JordanDebugXXX onPause fragment")
    Timber.e("JordanDebug onPause")

    CasparTracking(requireContext()).trackEvent(
      MessagingScreenExit(
        eventMeta = EventMeta(
          uuid = repository.getUuid(),
          timestamp = Calendar.getInstance().timeInMillis.getISOOffsetDateTimeTextAsUTC()
        )
      )
    )

    super.onPause()
  }

  /**
   * A blank field stores nothing, so any draft saved earlier stays in place.
   */
  private fun cleanUpChat() {
    if (!requireView().findViewById<EditText>(R.id.inputMessage).text.toString().isBlank()) {
      viewModel.saveMessageOnExit(requireView().findViewById<EditText>(R.id.inputMessage).text.toString())
    }

    // Removing the observers lets the hasObservers guards register fresh ones on the next resume.
    // Without this, the guards would skip registration and keep the observers tied to the stopped
    // feed.
    viewModel.groupConnectionStatus.removeObservers(this)
    viewModel.getMsgSentStatus().removeObservers(this)
    viewModel.messagesFeed.removeObservers(this)
    adapter.empty()
  }

  override fun onDestroy() {
    super.onDestroy()
    Timber.e("JordanDebug onDestroy")
  }

  private fun initInjector() {
    // Throws unless the activity is attached and its application is a PatientApplication.
    val patientApplication = activity?.application as PatientApplication
    patientApplication.applicationComponent.inject(this)
  }

  private fun initChatSystem() {
    // The group observer goes first; the feed and adapter are only set up once it reports
    // CONNECTED.
    initGroupObservers()
    initListeners()
  }

  private fun disableInputField() {
    requireView().findViewById<EditText>(R.id.inputMessage).apply {
      isEnabled = false
    }
    toggleButtonSendMessage(false)
    // The hint replaces the usual prompt so users can see why typing is blocked.
    requireView().findViewById<EditText>(R.id.inputMessage).hint = getString(R.string.chat_not_available)
  }

  private fun addSubtitle(text: String) {
    (activity as TodaysActivitiesActivity).supportActionBar?.subtitle = text
  }

  private fun showConnecting(groupChannelResource: GroupChannelResource<GroupChannel>) {
  }

  private fun showLoading(groupChannelResource: GroupChannelResource<GroupChannel>) {
  }

  /**
   * The send button is enabled only when the text is non-blank and the input is enabled, so a
   * read-only chat keeps it off even after a draft is restored.
   */
  private fun initListeners() {

    val inputMessage = requireView().findViewById<EditText>(R.id.inputMessage)
    inputMessage.afterTextChanged {
      toggleButtonSendMessage(!it.isBlank() && inputMessage.isEnabled)
    }

    requireView().findViewById<ImageButton>(R.id.buttonSendMessage)
      .setOnClickListener {
        // Disabling the button at once blocks a second tap before the field is cleared.
        toggleButtonSendMessage(false)
        addTypingMarker()
        val userNickname = viewModel.getPersistedUserNickname()
        // The nickname is asserted non-null, so a missing persisted nickname throws here. The
        // callback clears the field, which leaves the button disabled, and sends only after the
        // message has been stored locally.
        viewModel.storeLocal(
          textMessage = requireView().findViewById<EditText>(R.id.inputMessage).text.toString(),
          nickname = userNickname!!
        ) { chatMessageToSend ->
          trackSendMessageButtonClick(chatMessageToSend.message.length)
          requireView().findViewById<EditText>(R.id.inputMessage).text.clear()
          viewModel.sendMessage(chatMessageToSend)
        }
      }

    requireView().findViewById<EditText>(R.id.inputMessage).setOnFocusChangeListener { _, hasFocus ->
      if (hasFocus) {
        trackInputFocus()
      }
    }
  }

  /**
   * The character count comes from the stored message, for example 5 for "Hello".
   */
  internal fun trackSendMessageButtonClick(messageLength: Int) {
    CasparTracking(requireContext()).trackEvent(
      SendMessageButtonClick(
        eventMeta = EventMeta(
          uuid = repository.getUuid(),
          timestamp = Calendar.getInstance().timeInMillis.getISOOffsetDateTimeTextAsUTC()
        ),
        charCount = messageLength
      )
    )
  }

  private fun trackInputFocus() {
    CasparTracking(requireContext()).trackEvent(
      OnChatInputFocusButtonClick(
        eventMeta = EventMeta(
          uuid = repository.getUuid(),
          timestamp = Calendar.getInstance().timeInMillis.getISOOffsetDateTimeTextAsUTC()
        )
      )
    )
  }

  internal fun addTypingMarker() {
  }

  private fun initGroupObservers() {
    Timber.e("JordanDebug2 initGroupObservers")
    // Only CONNECTED leads to loading the feed; LOADING and CONNECTING change nothing on screen,
    // and ERROR shows the error container.
    viewModel.groupConnectionStatus.observe(this, Observer { groupChannelResource ->
      when (groupChannelResource.status) {
        GroupChannelResource.Status.LOADING -> showLoading(groupChannelResource)
        GroupChannelResource.Status.CONNECTING -> showConnecting(groupChannelResource)
        GroupChannelResource.Status.CONNECTED -> showConnectedAndFetchMessages()
        GroupChannelResource.Status.ERROR -> showConnectionError(groupChannelResource)
      }
    })
  }

  private fun initFeedObservers() {
    // The guard stops a second observer from being added when CONNECTED fires again while the
    // fragment stays resumed.
    if (viewModel.getMsgSentStatus().hasObservers()) return
    viewModel.getMsgSentStatus().observe(this, Observer { chatResource ->
      showMessagesContainer()
      // The SUCCESS, ERROR and SENDING states map to the adapter's Sent, Error and Loading
      // statuses. Each state requires non-null data.
      when (chatResource.status) {
        ChatResource.State.SUCCESS -> {
          addSingleMessageToAdapterWithStatus(chatResource.data!!, MessagesFeedAdapter.Companion.MessageSentStatus.Sent)
          viewModel.saveMessageOnExit("")
        }
        ChatResource.State.ERROR -> {
          addSingleMessageToAdapterWithStatus(chatResource.data!!, MessagesFeedAdapter.Companion.MessageSentStatus.Error)
        }
        ChatResource.State.SENDING -> {
          addSingleMessageToAdapterWithStatus(chatResource.data!!, MessagesFeedAdapter.Companion.MessageSentStatus.Loading)
        }
      }
    })
  }

  private fun addSingleMessageToAdapterWithStatus(
    chatMessage: ChatMessage,
    msgStatus: MessagesFeedAdapter.Companion.MessageSentStatus
  ) {
    // The status is set inside the adapter's callback, after the item is in the list, and the list
    // jumps to the newest message first.
    adapter.addSingleItem(chatMessage) {
      scrollTo(0)
      adapter.changeMessageStatus(chatMessage, msgStatus)
    }
  }

  private fun initAdapter() {
    // reverseLayout together with stackFromEnd puts index 0 at the bottom, next to the input, and
    // fills the list upward.
    val feedLayoutManager =
      LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false).apply {
        stackFromEnd = true
        isSmoothScrollbarEnabled = true
        reverseLayout = true
      }
    requireView().findViewById<RecyclerView>(R.id.recycler_group_chat).apply {
      layoutManager = feedLayoutManager
    }
    requireView().findViewById<RecyclerView>(R.id.recycler_group_chat).adapter = adapter

    adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
      override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        Timber.i("JordanDebug adapter data observer triggered (positionStart: $positionStart) (itemCount: $itemCount)")
        // Only insertions at position 0, which are new messages, scroll the list smoothly. Older
        // pages arrive at higher positions and leave the scroll position alone.
        if (positionStart == 0) {
          smoothScrollTo(0)
        }
      }
    })

    // This will detect the scroll upwards to load more messages.
    //
    // If reverse layout is set to true, scrolling upwards increases
    // the index of the chat message, contrary to the default behaviour,
    // hence the negative `dy` value.
    requireView().findViewById<RecyclerView>(R.id.recycler_group_chat).onScroll { dy ->
      if (dy < 0) {
        requireView().findViewById<RecyclerView>(R.id.recycler_group_chat).let { rcv ->
          val visibleItemCount: Int = (rcv.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
          val totalItemCount = (rcv.layoutManager as LinearLayoutManager).itemCount

          // A feed with fewer than 20 items never pages, so 15 loaded messages trigger no request.
          if (totalItemCount < 20 || isLoading) {
            return@let
          }
          // With 40 items, the request fires once the last visible position reaches 38, because 40
          // <= 38 + 2.
          if (totalItemCount <= (visibleItemCount + ITEMS_VISIBLE_THRESHOLD)) {

            if (networkState.isConnected()) {
              viewModel.retrieveMessages()
            } else {
              showNotConnectedDialog(requireContext()) {
                viewModel.retrieveMessages()
              }
            }

            // Set at once, even while the offline dialog is open, so the scroll events that follow
            // in the same gesture do not request again.
            isLoading = true
          }
        }
      }
    }

    adapter.addRetryCallback {
      // Only failed messages are resent. Posting the sending state first shows the message as
      // Loading before the network call returns.
      if (it.outboundState == MessagesFeedAdapter.Companion.MessageSentStatus.Error) {
        viewModel.getMsgSentStatus().value = ChatResource.sending(it)
        viewModel.sendMessage(it)

        CasparTracking(requireContext()).trackEvent(
          RetrySendMessageButtonClick(
            eventMeta = EventMeta(
              uuid = repository.getUuid(),
              timestamp = Calendar.getInstance().timeInMillis.getISOOffsetDateTimeTextAsUTC()
            )
          )
        )
      }
    }

    // An empty result shows the empty container. Otherwise, while the adapter holds at most 20
    // items (the first page), the list jumps to the newest message.
    val onMessagePopulatedCallback = { chatMessages: List<ChatMessage> ->
      if (chatMessages.isEmpty()) {
        showEmptyFeedContainer()
      } else {
        showMessagesContainer()
        if (adapter.itemCount <= 20) {
          scrollTo(0)
        }
      }
    }

    // With this guard, a repeated initAdapter call while resumed does not stack a second feed
    // observer.
    if (!viewModel.messagesFeed.hasObservers()) {
      viewModel.messagesFeed.observe(this, Observer { chatMsgStatus ->
        when (chatMsgStatus.status) {
          MessagesLoadState.DONE -> {
            viewModel.sendNewMessageNotification(false)
            isLoading = false

            if (chatMsgStatus.isLive) {
              // A live update adds only the first message in the list; non-live results add the
              // whole page.
              adapter.addLiveItem(chatMsgStatus.messages!!.first(),
                onMessagePopulatedCallback
              )
            } else {
              adapter.addItems(chatMsgStatus.messages!!.toTypedArray()) { onMessagePopulatedCallback(it) }
            }
          }
          MessagesLoadState.LOADING -> {
            isLoading = true
            // showLoadingContainer only replaces the list when the adapter is empty.
            showLoadingContainer()
          }
          MessagesLoadState.ERROR -> {
            isLoading = false
            showErrorContainer()
          }
        }
      })
    }
  }

  /**
   * When offline, the dialog's OK repeats this same step until a connection exists.
   */
  private fun showConnectedAndFetchMessages() {
    if (!networkState.isConnected()) {
      showNotConnectedDialog(requireContext()) {
        showConnectedAndFetchMessages()
      }
    } else {
      // Set up the messages feed and start loading its contents
      initFeedObservers()
      initAdapter()
      loadContents()
    }
  }

  private fun loadContents() {
    // Loads the first page, marks it as loading so scrolling waits, and then subscribes to live
    // messages. The error container's retry button calls this again.
    viewModel.retrieveMessages()
    isLoading = true
    viewModel.subscribeToLiveMessages()

    addMemberCount()
  }

  private fun addMemberCount() {
    // The subtitle is only written when the view model reports a connection. For a count of 3, the
    // chat_members plural is chosen for 3 and formatted with 3.
    if (viewModel.isConnected) {
      viewModel.getMemberCount().let {
        resources.getQuantityString(R.plurals.chat_members, it, it).let {
          addSubtitle(it)
        }
      }
    }
  }

  /**
   * Jumps without animation; smoothScrollTo animates instead and is also called by the adapter
   * data observer.
   */
  private fun scrollTo(position: Int) {
    requireView().findViewById<RecyclerView>(R.id.recycler_group_chat)
      .let {
        it.scrollToPosition(position)
      }
  }

  fun smoothScrollTo(position: Int) {
    requireView().findViewById<RecyclerView>(R.id.recycler_group_chat)
      .let {
        it.smoothScrollToPosition(position)
      }
  }

  private fun showConnectionError(groupChannelResource: GroupChannelResource<GroupChannel>) {
    Timber.e("JordanDebug - exception while connecting to group")
    Timber.e("JordanDebug - exception message: ${groupChannelResource.exception?.message}")
    groupChannelResource.exception?.printStackTrace()
    // showErrorContainer sets the retry button to reload the contents; the listener set just below
    // replaces it, so a failed join retries the connection instead.
    showErrorContainer()
    // Retrying a failed join joins the group channel again.
    requireView().findViewById<TextView>(R.id.error_view_retry)
      .setOnClickListener { viewModel.connectToGroupChannel() }
  }

  private fun showMessagesContainer() {
    // Passes the other three containers to toggleVisibleAndOthersGone, then refreshes the member
    // count subtitle.
    requireView().findViewById<LinearLayout>(R.id.layout_group_chat_messages)
      .toggleVisibleAndOthersGone(
        requireView().findViewById(R.id.layout_group_chat_no_messages),
        requireView().findViewById(R.id.layout_group_chat_error_loading),
        requireView()
          .findViewById(R.id.containerLoading) as LinearLayout
      )

    addMemberCount()
  }

  private fun showErrorContainer() {
    requireView().findViewById<LinearLayout>(R.id.layout_group_chat_error_loading)
      .toggleVisibleAndOthersGone(
        requireView().findViewById(R.id.layout_group_chat_no_messages),
        requireView().findViewById(R.id.layout_group_chat_messages),
        requireView()
          .findViewById(R.id.containerLoading) as LinearLayout
      )
    addMemberCount()
    // In this container, retry runs loadContents unless showConnectionError replaces the listener
    // afterwards.
    requireView().findViewById<TextView>(R.id.error_view_retry)
      .setOnClickListener {
        loadContents()
      }
  }

  private fun showEmptyFeedContainer() {
    requireView().findViewById<LinearLayout>(R.id.layout_group_chat_no_messages)
      .toggleVisibleAndOthersGone(
        requireView().findViewById(R.id.layout_group_chat_error_loading),
        requireView().findViewById(R.id.layout_group_chat_messages),
        requireView()
          .findViewById(R.id.containerLoading) as LinearLayout
      )

    addMemberCount()
  }

  private fun showLoadingContainer() {
    // The subtitle always changes, but the loading panel only replaces the view when nothing is
    // loaded, so fetching older pages keeps the current messages on screen.
    addSubtitle(getString(R.string.loading_chat_messages))
    if (adapter.itemCount <= 0) {
      requireView()
        .findViewById<LinearLayout>(R.id.containerLoading)
        .toggleVisibleAndOthersGone(
          requireView().findViewById(R.id.layout_group_chat_error_loading),
          requireView().findViewById(R.id.layout_group_chat_messages),
          requireView()
            .findViewById(R.id.layout_group_chat_no_messages) as LinearLayout
        )
    }
  }

  /**
   * The tint follows the enabled state: blue when the button can be pressed, grey otherwise.
   */
  internal fun toggleButtonSendMessage(condition: Boolean) {
    requireView().findViewById<ImageButton>(R.id.buttonSendMessage).apply { isEnabled = condition }

    val enabledColor =
      ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.button_blue))
    val disabledColor =
      ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.grey_500))

    if (condition) {
      requireView().findViewById<ImageButton>(R.id.buttonSendMessage).let {
        ImageViewCompat.setImageTintList(
          it,
          enabledColor
        )
      }
    } else {
      requireView().findViewById<ImageButton>(R.id.buttonSendMessage).let {
        ImageViewCompat.setImageTintList(
          it,
          disabledColor
        )
      }
    }
  }

  internal fun showNotConnectedDialog(context: Context, callback: () -> Unit) {
    // Because the dialog cannot be cancelled, the only way out is OK, which runs the step the
    // caller passed in for retrying.
    AlertDialog.Builder(context)
      .setCancelable(false)
      .setMessage(R.string.error_message_network_connection)
      .setPositiveButton(
        R.string.ok
      ) { dialog, _ ->
        dialog.dismiss()
        callback()
      }
      .show()
  }
}
