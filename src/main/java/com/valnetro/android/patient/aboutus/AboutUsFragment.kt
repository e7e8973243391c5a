/*
 * Shows the About Us page in a data-bound WebView. After the view is inflated, it gets its
 * AboutUsViewModel, observes the URL LiveData through AboutUsObserver, and asks the view model to
 * read the URL from resources, which the observer then passes to loadHtml.
 */
package com.valnetro.android.patient.aboutus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.valnetro.android.patient.R
import com.valnetro.android.patient.databinding.FragmentAboutUsBinding

class AboutUsFragment : Fragment(), AboutUsContract.View {

  private lateinit var binding: FragmentAboutUsBinding
  private lateinit var viewModel: AboutUsViewModel

  companion object {
    const val FRAGMENT_TAG_ABOUT_US = "com.valnetro.android.patient.FRAGMENT_TAG_ABOUT_US"

    fun newInstance() = AboutUsFragment()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = DataBindingUtil.inflate<FragmentAboutUsBinding>(inflater, R.layout.fragment_about_us, container, false)
    return binding.root
  }


  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    initializeViewModel()
  }

  /**
   * Observing before initializeHtmlUrlString means the value set there reaches loadHtml once this
   * fragment is at least started.
   */
  private fun initializeViewModel() {
    viewModel = ViewModelProviders.of(this).get(AboutUsViewModel::class.java)
    viewModel.htmlUrlString.observe(this, AboutUsObserver(this))
    viewModel.initializeHtmlUrlString()
  }

  override fun loadHtml(urlString: String) {
    this.binding.webView.loadUrl(urlString)
  }

  /**
   * Only valid after onCreateView, since binding is lateinit until then.
   */
  internal fun setJavaScriptEnabled(enabled: Boolean) {
    this.binding.webView.settings.javaScriptEnabled = enabled
  }
}
