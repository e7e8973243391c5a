/*
 * Epoxy row model for one text field with an uppercased hint, an error message and an optional
 * email check. bind keeps the holder, fills the field and then attaches the shared watcher; unbind
 * clears the error, drops the holder and detaches the watcher. On each edit the watcher passes the
 * text to onChange and then checks it. An email field whose text does not match the address
 * pattern gets an error on the field. Otherwise any error is cleared and, if one was showing, the
 * row is redrawn 400 ms later.
 */
package com.valnetro.android.patient.userdetails

import android.graphics.PorterDuff
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import butterknife.BindView
import butterknife.ButterKnife
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.valnetro.android.patient.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale

@EpoxyModelClass(layout = R.layout.fragment_user_details_field)
abstract class FieldItem : EpoxyModelWithHolder<FieldItem.Holder>() {

    @EpoxyAttribute
    lateinit var hint: String

    @EpoxyAttribute
    lateinit var defaultValue: String

    @EpoxyAttribute
    var editable: Boolean = false

    @EpoxyAttribute
    lateinit var onChange: (String) -> Unit

    @EpoxyAttribute
    var error: String? = null

    @EpoxyAttribute
    var emailType: Boolean = false

    /**
     * Set in bind and cleared in unbind; while it is null, the watcher's view updates do nothing.
     */
    private var holder: Holder? = null

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            onChange(s.toString())
            // Non-email fields always take this branch; an email field takes it only when the
            // whole text matches, so empty text counts as invalid.
            if (Patterns.EMAIL_ADDRESS.matcher(s.toString()).matches() ||
                    !emailType) {
                // Read before clearing, so the delayed redraw happens only when an error was
                // actually removed.
                val hasError = holder?.text?.error != null
                holder?.text?.error = null
                if (hasError) {
                    // An unattached layout has no handler, in which case no redraw is posted.
                    holder?.inputLayout?.handler?.postDelayed({
                        try {
                            holder?.view?.invalidate()
                        } catch (e: Throwable) {

                        }
                    }, 400)
                }
            } else {
                // This error goes on the text field, where the branch above clears it.
                holder?.text?.error = holder?.inputLayout?.resources?.getString(R.string.error_message_invalid_email_address) ?: ""
            }
        }
    }

    override fun bind(holder: Holder) {
        super.bind(holder)

        this.holder = holder
        holder.apply {
            val asHint = hint.uppercase(Locale.getDefault())
            inputLayout.hint = asHint
            inputLayout.error = error
            // This runs before the watcher is attached below, so the default value is not reported
            // through onChange. (On a new view, setting the input type below sets the text again
            // through the single-line transformation, so a valid stored email turns Save on.)
            text.setText(SpannableStringBuilder(defaultValue))
            text.isEnabled = editable

            text.addTextChangedListener(textWatcher)

            if (emailType){
                text.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }else{
                text.inputType = InputType.TYPE_CLASS_TEXT
            }

            // Caps input at 300 characters and replaces any filters already on the view.
            text.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(300))
        }

    }

    override fun unbind(holder: Holder) {

        /**
         * Clear any error left on the layout before the holder is released.
         */

        holder.inputLayout.error = ""


        super.unbind(holder)
        this.holder = null
        // Epoxy reuses holders, so leaving the watcher attached would send another row's edits to
        // this model's onChange.
        holder.text.removeTextChangedListener(textWatcher)
    }

    class Holder : EpoxyHolder() {
        @BindView(R.id.input_layout)
        lateinit var inputLayout: TextInputLayout

        @BindView(R.id.text)
        lateinit var text: TextInputEditText

        lateinit var view: View

        override fun bindView(itemView: View) {
            this.view = itemView
            ButterKnife.bind(this, itemView)
            with(text) {
                maxLines = 1
                // mutate() gives this field its own background drawable, so the grey tint does not
                // reach other views sharing it.
                background.mutate().setColorFilter(resources.getColor(R.color.grey_400), PorterDuff.Mode.SRC_ATOP)
            }
        }
    }
}
