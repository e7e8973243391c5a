/*
 * Holds the About Us page URL as LiveData, read from a string resource through the application
 * context, so it survives configuration changes.
 */
package com.valnetro.android.patient.aboutus

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valnetro.android.patient.R

class AboutUsViewModel(application: Application) : AndroidViewModel(application) {

  private val _htmlUrlString = MutableLiveData<String>()

  internal val htmlUrlString: LiveData<String>
    get() = _htmlUrlString

  internal fun setHtmlUrlString(urlString: String) {
    // Assigning value sets it synchronously, so callers must be on the main thread.
    _htmlUrlString.value = urlString
  }

  internal fun initializeHtmlUrlString() {
    val urlString = getHtmlUrlStringFromResources()
    setHtmlUrlString(urlString)
  }

  private fun getHtmlUrlStringFromResources(): String {
    return getApplication<Application>().getString(R.string.about_us_html_file_path)
  }
}
