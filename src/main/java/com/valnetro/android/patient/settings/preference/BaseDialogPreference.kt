/*
 * Builds the dialog directly from the DialogPreference's attributes and keeps the positive-button
 * result in a local flag, which the dismiss listener reads. Subclasses customise it by overriding
 * onCreateDialogView for the content and onDialogClosed for the result, and they can reach the
 * hosting screen through activity.
 */
package com.valnetro.android.patient.settings.preference

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.DialogPreference

/**
 * A dialog preference for the settings screen (PreferenceFragmentCompat) that shows its own
 * dialog on click: the dialog title, the dialog layout or else the dialog message, and the two
 * buttons. When the dialog goes away, onDialogClosed reports whether the positive button was
 * pressed.
 */
open class BaseDialogPreference : DialogPreference {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : super(context)

    /**
     * The activity hosting the preference screen, found by unwrapping the preference's context;
     * null when no activity is behind it.
     */
    val activity: AppCompatActivity?
        get() {
            // Walks down the wrapper chain. An activity is itself a ContextWrapper, so it is found
            // on the way, and a base context that is not a wrapper ends the loop with null.
            var current: Context? = context
            while (current is ContextWrapper) {
                if (current is AppCompatActivity) {
                    return current
                }
                current = current.baseContext
            }
            return null
        }

    override fun onClick() {
        // Starts false, so any dismissal without the positive button, such as back or a tap
        // outside, reports false; the negative button has no listener and only dismisses the
        // dialog.
        var positiveResult = false
        val builder = AlertDialog.Builder(context)
            .setTitle(dialogTitle)
            .setIcon(dialogIcon)
            .setPositiveButton(positiveButtonText) { _, _ -> positiveResult = true }
            .setNegativeButton(negativeButtonText, null)
        // A layout resource of 0 means no layout is set, so the message is shown instead.
        if (dialogLayoutResource != 0) {
            builder.setView(onCreateDialogView())
        } else {
            builder.setMessage(dialogMessage)
        }
        // Runs after a button's listener, so a positive click is already recorded.
        builder.setOnDismissListener { onDialogClosed(positiveResult) }
        builder.show()
    }

    /**
     * Inflates the dialog layout; only called when a layout is set.
     */
    protected open fun onCreateDialogView(): View {
        // Inflated with no parent, so the layout parameters that the root declares in XML are not
        // applied.
        return LayoutInflater.from(context).inflate(dialogLayoutResource, null)
    }

    open fun onDialogClosed(positiveResult: Boolean) {
    }
}
