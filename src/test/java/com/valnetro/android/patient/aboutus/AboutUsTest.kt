/*
 * Checks that the About us screen's WebView loads exactly the URL held in its string resource.
 */
package com.valnetro.android.patient.aboutus

import android.webkit.WebView
import com.valnetro.android.patient.R
import com.valnetro.stub.host.Host
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** About us: the WebView loads the page its string resource names. */
@RunWith(RobolectricTestRunner::class)
class AboutUsTest {

    @Test
    fun aboutUsLoadsThePageOfItsStringResource() {
        val activity = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        // Lets pending work finish before the WebView is read.
        Host.settle()
        val webView = activity.findViewById<WebView>(R.id.web_view)
        // lastLoadedUrl is the last URL passed to loadUrl, compared as exact text.
        assertEquals(activity.getString(R.string.about_us_html_file_path), shadowOf(webView).lastLoadedUrl)
    }
}
