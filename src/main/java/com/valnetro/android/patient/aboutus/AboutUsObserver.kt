package com.valnetro.android.patient.aboutus

import androidx.lifecycle.Observer

/**
 * Passes each new URL from the LiveData to the view.
 */
class AboutUsObserver(private val view: AboutUsContract.View): Observer<String> {

  override fun onChanged(t: String?) {
    // The observer's value is nullable, so it is unwrapped before loading
    view.loadHtml(t!!)
  }
}
