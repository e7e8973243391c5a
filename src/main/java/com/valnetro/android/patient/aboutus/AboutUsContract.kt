/*
 * Lets the view model's observer tell the screen which URL to load.
 */
package com.valnetro.android.patient.aboutus

interface AboutUsContract {
  interface View {

    fun loadHtml(urlString: String)
  }
}
