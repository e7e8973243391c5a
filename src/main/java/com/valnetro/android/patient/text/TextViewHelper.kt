/*
 * Turns labels inside a TextView's current text into clickable spans. Each ClickableTextData pairs
 * a label with the span to attach. makeClickableLinks finds each label in a spannable copy of the
 * text, attaches its span, then installs LinkMovementMethod so taps reach the spans.
 */
package com.valnetro.android.patient.text

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.widget.TextView

class TextViewHelper {

    class ClickableTextData(
        var label: String,
        var clickableSpan: ClickableSpan
    )

    fun makeClickableLinks(
        textView: TextView,
        clickableTextDataArray: List<ClickableTextData>
    ) {
        val textViewString = textView.text.toString()
        val ss = SpannableString(textViewString)

        clickableTextDataArray.forEach {
            // Only the first occurrence of each label is linked. The label must be present in the
            // text, because indexOf returns -1 otherwise and setSpan would receive an invalid
            // range.
            val startIndexOfLink = textViewString.indexOf(it.label)

            ss.setSpan(
                it.clickableSpan,
                startIndexOfLink,
                startIndexOfLink + it.label.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        /**
         * Without this movement method, taps on the spans would not trigger their click handlers.
         */
        textView.movementMethod = LinkMovementMethod.getInstance()
        /**
         * Replaces the text with the spanned copy; any spans the old text carried are lost,
         * because it was rebuilt from a plain string.
         */
        textView.setText(ss, TextView.BufferType.SPANNABLE)
    }

}
