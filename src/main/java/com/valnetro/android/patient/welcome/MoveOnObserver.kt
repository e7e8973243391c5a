/*
 * Advances the welcome pager one page on every emission, whatever its value, and then swaps the
 * next and start buttons.
 */
package com.valnetro.android.patient.welcome

import android.view.View
import androidx.lifecycle.Observer

class MoveOnObserver(private val view: WelcomeContract.View) : Observer<Boolean> {

    override fun onChanged(t: Boolean?) {
        view.moveOn()
        // Checked after moveOn, so it sees the page just moved to.
        if(view.isLastPage()) {
            view.setNextButtonVisibility(View.GONE)
            view.setStartButtonVisibility(View.VISIBLE)
        } else {
            view.setNextButtonVisibility(View.VISIBLE)
            view.setStartButtonVisibility(View.GONE)
        }
    }
}
