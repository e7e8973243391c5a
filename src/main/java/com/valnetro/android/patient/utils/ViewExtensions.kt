/*
 * View extensions for setting and flipping visibility, plus shorter listener wiring for EditText
 * text changes and RecyclerView scrolls.
 */
package com.valnetro.android.patient.utils

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.isGone(): Boolean {
    return visibility == View.GONE
}

fun View.isVisible(): Boolean {
    return visibility == View.VISIBLE
}

fun View.isInvisible(): Boolean {
    return visibility == View.INVISIBLE
}

/**
 * Swaps only between VISIBLE and GONE, so an INVISIBLE view is left unchanged; the other two
 * toggles follow the same rule for their own pair.
 */
fun View.toggleVisibleGone() {
    if (isGone()) {
        visible()
    } else if (isVisible()) {
        gone()
    }
}

fun View.toggleVisibleInvisible() {
    if (isInvisible()) {
        visible()
    } else if (isVisible()) {
        invisible()
    }
}

fun View.toggleGoneInvisible() {
    if (isInvisible()) {
        gone()
    } else if (isGone()) {
        invisible()
    }
}

/**
 * If this view is also among others, it ends up GONE, because hiding runs after showing.
 */
fun View.toggleVisibleAndOthersGone(vararg others: View) {
    visible()
    others.forEach { it.gone() }
}

fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // A null Editable reaches the callback as the text "null", since toString is called on
            // a nullable receiver.
            afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

@SuppressWarnings("SpreadOperator")
fun RecyclerView.onScroll(function: (position: Int) -> Unit) {
    addOnScrollListener(object: RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, yPosition: Int) {
            super.onScrolled(recyclerView, dx, yPosition)
            // The third argument is the vertical scroll amount since the previous callback, not an
            // absolute position, and that is what the callback receives.
            function.invoke(yPosition)
        }
    })
}
