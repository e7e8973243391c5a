/*
 * Feeds a RecyclerView with chat messages kept newest first and picks one of three row layouts per
 * message from its custom type. Callers add a batch, a single outgoing message or a live message.
 * Each add skips duplicates, hands the whole list to a callback and then redraws every row.
 * addRetryCallback must be called before any row is bound, and locale must be set before a
 * feedback row is created. Patient rows show the send status and pass the message to the retry
 * callback on tap. Feedback rows show a localized exercise title, a rating emoji, a pain level and
 * a video marker.
 */
package com.valnetro.android.patient.messaging.ui

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valnetro.android.patient.R
import com.valnetro.android.patient.feedback.FeedbackModel.Rate
import com.valnetro.android.patient.messaging.data.ChatMessage
import com.valnetro.android.patient.messaging.data.ChatMessageMetaData
import com.valnetro.android.patient.messaging.data.MessageCustomType
import com.valnetro.android.patient.text.getMessagesFormattedDate
import com.valnetro.android.patient.utils.gone
import com.valnetro.android.patient.utils.visible
import com.valnetro.android.patient.utils.toggleVisibleAndOthersGone

import timber.log.Timber

class MessagesFeedAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for every position lookup, ordered newest first: addItems sorts it by createdAt
     * descending, and the single and live adds insert at index 0.
     */
    private val chatMessages = mutableListOf<ChatMessage>()

    private fun getItem(position: Int): ChatMessage = chatMessages[position]

    override fun getItemCount(): Int = chatMessages.size

    /**
     * Appends each incoming message not already present, matched by remoteId or by localId, then
     * re-sorts the whole list so that older batches fall into place. The callback receives this
     * same backing list, not a snapshot, and runs before the rows are redrawn.
     */
    fun addItems(items: Array<ChatMessage>, callback: (chatMessages: List<ChatMessage>) -> Unit) {

        items.forEach {
            if(!messageAlreadyInList(it)) {
                chatMessages.add(it)
            }
        }

        // A list of zero or one element has no order to fix, so the guard only skips a no-op sort.
        if (chatMessages.size > 1)
            chatMessages.sortByDescending { it.createdAt }

        callback(chatMessages)
        notifyDataSetChanged()
    }

    /**
     * Deduplicates on localId alone, so an outgoing message that has no remote id yet is still
     * recognised. It prepends without sorting, which assumes the new message is the newest one.
     */
    fun addSingleItem(chatMessage: ChatMessage, callback: (chatMessages: List<ChatMessage>) -> Unit) {

        if (!outgoingMessageAlreadyInList(chatMessage)) {
            chatMessages.add(0, chatMessage)
        }

        callback(chatMessages)
        notifyDataSetChanged()
    }

    /**
     * Deduplicates through messageAlreadyInList, so a live message that carries a remote id is
     * matched on that id rather than its localId.
     */
    fun addLiveItem(chatMessage: ChatMessage, callback: (chatMessages: List<ChatMessage>) -> Unit) {

        if(!messageAlreadyInList(chatMessage)) {
            chatMessages.add(0, chatMessage)
        }

        callback(chatMessages)
        notifyDataSetChanged()
    }

    /**
     * Check if there is already a message with same [ChatMessage.remoteId],
     * or with same [ChatMessage.localId] when the message has no remote id
     * @param message ChatMessage object to check if already exists in the list of messages
     */
    private fun messageAlreadyInList(message: ChatMessage): Boolean {
        // A remoteId of 0 counts as "no remote id". For example, a message with remoteId 42 is a
        // duplicate only if a stored message also has remoteId 42, whatever their localIds. A
        // message with remoteId 0 falls back to comparing localId.
        val item =
            if (message.remoteId != 0L)
                chatMessages.firstOrNull { it.remoteId == message.remoteId }
            else
                chatMessages.firstOrNull { it.localId == message.localId }

        return item != null
    }

    /**
     * Check if there is already an outgoing message with same [ChatMessage.localId]
     * @param chatMessage ChatMessage object to check if already exists in the list of messages
     */
    private fun outgoingMessageAlreadyInList(chatMessage: ChatMessage): Boolean =
        chatMessages.any { it.localId == chatMessage.localId }

    /**
     * Required before binding: onBindViewHolder throws IllegalStateException while this is unset.
     */
    private lateinit var retryCallback: (ChatMessage) -> Unit
    fun addRetryCallback(callback: (ChatMessage) -> Unit) {
        retryCallback = callback
    }

    fun empty() {
        chatMessages.clear()
        notifyDataSetChanged()
    }

    /**
     * Read when a feedback view holder is created, so it has to be assigned first or Kotlin throws
     * on access. It selects which title translation the feedback rows show.
     */
    lateinit var locale: String

    /**
     * Finds the last stored message with the same localId. It sets the new state on the passed
     * object and stores that object in the slot, replacing the old instance. If no localId
     * matches, neither the list nor data is changed and no redraw happens.
     */
    fun changeMessageStatus(data: ChatMessage, state: MessageSentStatus) {
        val i = chatMessages.indexOfLast { it.localId == data.localId }
        if (i > -1) {
            data.outboundState = state
            chatMessages[i] = data
            notifyDataSetChanged()
            Timber.i("DevDebug notifyDataSetChanged() after updating the state (Index: $i)")
        }

    }

    /**
     * The when covers all three MessageCustomType values, so every message maps to one of the
     * companion's view-type constants.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position).customType) {
            MessageCustomType.PATIENT -> VIEW_TYPE_PATIENT
            MessageCustomType.THERAPIST -> VIEW_TYPE_THERAPIST
            MessageCustomType.FEEDBACK -> VIEW_TYPE_PATIENT_FEEDBACK
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This check runs on every bind, so a missing callback fails at the first row shown rather
        // than later on a tap.
        if (!::retryCallback.isInitialized)
            throw IllegalStateException("Retry callback must be initialized. Please make sure you are calling adapter.addRetryCallback()")

        when (getItemViewType(position)) {
            VIEW_TYPE_PATIENT -> (holder as PatientMessageViewHolder).bind(getItem(position), retryCallback)
            VIEW_TYPE_THERAPIST -> (holder as TherapistMessageViewHolder).bind(getItem(position))
            VIEW_TYPE_PATIENT_FEEDBACK -> (holder as PatientFeedbackMessageViewHolder).bind(getItem(position))
            else -> (holder as PatientMessageViewHolder).bind(getItem(position), retryCallback)
        }
    }

    /**
     * Any view type other than therapist or feedback falls back to the patient layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)

        return when (viewType) {
            VIEW_TYPE_THERAPIST -> getTherapistTextViewHolder(inflater, viewGroup)
            VIEW_TYPE_PATIENT_FEEDBACK -> getPatientFeedbackViewHolder(inflater, viewGroup)
            else -> getPatientTextViewHolder(inflater, viewGroup)
        }
    }

    private fun getPatientTextViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): PatientMessageViewHolder {
        val view = layoutInflater.inflate(getPatientMessageLayout(), parent, false)
        return PatientMessageViewHolder(view)
    }

    private fun getTherapistTextViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): TherapistMessageViewHolder {
        val view = layoutInflater.inflate(getTherapistMessageLayout(), parent, false)
        return TherapistMessageViewHolder(view)
    }

    private fun getPatientFeedbackViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): PatientFeedbackMessageViewHolder {
        val view = layoutInflater.inflate(getPatientFeedbackMessageLayout(), parent, false)

        // The locale is captured when the holder is created, so a later change to locale only
        // affects holders inflated after it.
        return PatientFeedbackMessageViewHolder(view, locale)
    }

    private fun getPatientFeedbackMessageLayout() = R.layout.item_chat_patient_feedback_message
    private fun getPatientMessageLayout() = R.layout.item_chat_text_message_patient
    private fun getTherapistMessageLayout() = R.layout.item_chat_text_message_therapist

    /**
     * Looks up its three text views once at construction and only replaces their text on each
     * bind.
     */
    class TherapistMessageViewHolder(view: View): RecyclerView.ViewHolder(view) {
        private val therapistMessageAuthor = view.findViewById<TextView>(R.id.therapistMessageAuthor)
        private val therapistMessageDate = view.findViewById<TextView>(R.id.therapistMessageDate)
        private val therapistMessageText = view.findViewById<TextView>(R.id.therapistMessageText)

        fun bind(message: ChatMessage) {
            therapistMessageAuthor.text = message.sender
            therapistMessageDate.text = message.createdAt.getMessagesFormattedDate()
            therapistMessageText.text = message.message
        }
    }

    /**
     * Looks up its views with findViewById on every bind instead of caching them.
     */
    class PatientMessageViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(message: ChatMessage, retryCallback: (ChatMessage) -> Unit) {

            Timber.i("DevDebug PatientMessageViewHolder.bind()")

            // Holders are recycled, so every branch sets both status labels and the bubble
            // background. This keeps state from a previously bound message from showing. Loading
            // passes the error label to toggleVisibleAndOthersGone on the sending label, Error
            // does the reverse, and Sent hides both labels.
            when (message.outboundState) {

                MessageSentStatus.Loading -> {
                    Timber.i("DevDebug MessageSentStatus.Loading -> ${message.message}")

                    val sendingMessageView = view.findViewById<TextView>(R.id.sendingMessage)
                    val errorMessageView = view.findViewById<TextView>(R.id.errorMessage)
                    sendingMessageView.toggleVisibleAndOthersGone(errorMessageView)

                    view.findViewById<TextView>(R.id.messageText)
                        .setBackgroundResource(R.drawable.chat_patient_msg_bg)
                }
                MessageSentStatus.Sent -> {
                    Timber.i("DevDebug MessageSentStatus.Sent -> ${message.message}")

                    view.findViewById<TextView>(R.id.errorMessage).gone()
                    view.findViewById<TextView>(R.id.sendingMessage).gone()

                    view.findViewById<TextView>(R.id.messageText)
                        .setBackgroundResource(R.drawable.chat_patient_msg_bg)
                }
                MessageSentStatus.Error -> {
                    Timber.i("DevDebug MessageSentStatus.Error -> ${message.message}")

                    val errorMessageView = view.findViewById<TextView>(R.id.errorMessage)
                    val sendingMessageView = view.findViewById<TextView>(R.id.sendingMessage)
                    errorMessageView.toggleVisibleAndOthersGone(sendingMessageView)

                    view.findViewById<TextView>(R.id.messageText)
                        .setBackgroundResource(R.drawable.chat_patient_msg_bg_error)
                }
            }

            view.findViewById<TextView>(R.id.messageAuthor).text = message.sender
            view.findViewById<TextView>(R.id.messageDate).text = message.createdAt.getMessagesFormattedDate()
            view.findViewById<TextView>(R.id.messageText).text = message.message
            // The listener is attached in every state, including Sent, so the callback itself
            // receives every tap and must decide whether to resend.
            view.findViewById<TextView>(R.id.messageText).setOnClickListener { retryCallback(message) }
        }
    }

    /**
     * Caches all of its views at construction. The locale it uses for titles is fixed for the life
     * of the holder.
     */
    class PatientFeedbackMessageViewHolder(val view: View, val locale: String) : RecyclerView.ViewHolder(view) {
        private val title = view.findViewById<TextView>(R.id.msgFeedbackTitle)
        private val userEvaContainer = view.findViewById<ViewGroup>(R.id.msgFeedbackUserEvaluationContainer)
        private val emojiContainer = view.findViewById<ViewGroup>(R.id.emojiContainer)
        private val emojiNotGood = view.findViewById<ImageView>(R.id.msgFeedbackEmojiNotGood)
        private val emojiOk = view.findViewById<ImageView>(R.id.msgFeedbackEmojiOk)
        private val emojiVeryGood = view.findViewById<ImageView>(R.id.msgFeedbackEmojiVeryGood)
        private val painLevelIndicator = view.findViewById<TextView>(R.id.msgFeedbackPainLevel)
        private val videoPlaceholder = view.findViewById<ImageView>(R.id.msgFeedbackVideoPlaceholder)
        private val patientMessage = view.findViewById<TextView>(R.id.msgFeedbackPatientMessage)
        private val msgFeedbackMessageDate = view.findViewById<TextView>(R.id.msgFeedbackMessageDate)

        fun bind(chatMessage: ChatMessage) {
            msgFeedbackMessageDate.text = chatMessage.createdAt.getMessagesFormattedDate()

            // Without metadata only the date is set, and every other view keeps what it had from
            // its previous binding.
            val metaData: ChatMessageMetaData = chatMessage.metaData ?: return

            val fallbackTitle = "Exercise title not provided"

            // Supported codes are "de", "zh", "cn" and "en", and both "cn" and "en" read the en
            // translation. Any other code yields null.
            val localizedTitle = when (locale) {
                "de" -> metaData.exercise?.titleTranslations?.de
                "zh" -> metaData.exercise?.titleTranslations?.zh
                "cn" -> metaData.exercise?.titleTranslations?.en
                "en" -> metaData.exercise?.titleTranslations?.en
                else -> null
            }

            // For example, locale "fr" gives null here, so the exercise's plain title is used. If
            // that is also missing, the fixed fallback text is shown.
            title.text = localizedTitle ?: (metaData.exercise?.title ?: fallbackTitle)


            // The view is made visible first so that a recycled holder that hid it for an earlier
            // message shows it again. A null message then hides it and clears its text.
            var message = metaData.message
            patientMessage.visible()
            if (message == null) {
                patientMessage.gone()
                message = ""
            }

            patientMessage.text = message
            val userEvaRate = metaData.sessionValuation

            if (userEvaRate != null) {
                emojiContainer.visible()
                // If fromRate returns anything other than BAD, OK or GOOD, the container stays
                // visible and the three emoji keep their previous visibility.
                when (Rate.fromRate(userEvaRate)) {
                    Rate.BAD -> emojiNotGood.toggleVisibleAndOthersGone(emojiOk, emojiVeryGood)
                    Rate.OK -> emojiOk.toggleVisibleAndOthersGone(emojiNotGood, emojiVeryGood)
                    Rate.GOOD -> emojiVeryGood.toggleVisibleAndOthersGone(emojiNotGood, emojiOk)
                    else -> {}
                }
            } else {
                emojiContainer.gone()
            }

            if (metaData.painLevelId != null && metaData.painLevel != null) {
                painLevelIndicator.visible()
                // painLevelId is one-based against the feedback_colors array, so id 3 reads entry
                // 2, and 0 is used if that entry has no colour. The TypedArray is recycled once
                // the colour is read.
                val painLevelColors = view.context.resources.obtainTypedArray(R.array.feedback_colors)
                painLevelIndicator.background.setColorFilter(painLevelColors.getColor(metaData.painLevelId - 1, 0), PorterDuff.Mode.SRC)
                painLevelIndicator.text = metaData.painLevel.toString()
                painLevelColors.recycle()
            } else {
                painLevelIndicator.gone()
            }

            // The outer container is hidden only when rating, pain id and pain level are all
            // absent. If only one of the two pain fields is present, the container stays visible
            // while the pain indicator is hidden.
            if(userEvaRate == null && metaData.painLevelId == null && metaData.painLevel == null) {
                userEvaContainer.gone()
            } else {
                userEvaContainer.visible()
            }

            // Both branches set visibility explicitly so that a recycled row never keeps the
            // previous message's placeholder state.
            if (!metaData.hasVideo) {
                videoPlaceholder.gone()
            } else {
                videoPlaceholder.visible()
            }
        }
    }

    /**
     * getItemViewType returns these constants, and onCreateViewHolder and onBindViewHolder match
     * on them.
     */
    companion object {
        const val VIEW_TYPE_PATIENT = 1
        const val VIEW_TYPE_THERAPIST = 2
        const val VIEW_TYPE_PATIENT_FEEDBACK = 3

        /**
         * Send state stored in a message's outboundState. The patient holder switches on it and
         * changeMessageStatus sets it.
         */
        enum class MessageSentStatus {
            Loading,
            Sent,
            Error
        }
    }
}
