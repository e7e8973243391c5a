/*
 * Builds About us, Settings and Change password with Robolectric. It checks two things: the About
 * us WebView's last loaded URL matches the about_us_html_file_path string, and each of the three
 * screens still has DISPLAY_HOME_AS_UP set after setup followed by recreate().
 */
package com.valnetro.android.patient.aboutus

import android.webkit.WebView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import com.valnetro.android.patient.changepassword.ChangePasswordActivity
import com.valnetro.android.patient.changepassword.PasswordUpdateType
import com.valnetro.android.patient.settings.SettingsActivity
import com.valnetro.android.patient.view.activity.IntentProvider
import com.valnetro.android.patient.R
import com.valnetro.stub.host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** About us: the WebView loads the page its string resource names; screens recreated from saved state keep the up arrow. */
@RunWith(RobolectricTestRunner::class)
class AboutUsTest {

    @Test
    fun aboutUsLoadsThePageOfItsStringResource() {
        val activity = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        Host.settle()
        val webView = activity.findViewById<WebView>(R.id.web_view)
        // The URL comes from Robolectric's WebView shadow, which records the last loadUrl
        // argument, so no page is fetched.
        assertEquals(activity.getString(R.string.about_us_html_file_path), shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun screensRecreatedFromSavedStateKeepTheirUpArrow() {
        // Change password is the only screen here that needs an extra, so its intent is built
        // through IntentProvider with type CHANGE.
        val change = IntentProvider().getChangePasswordIntent(RuntimeEnvironment.getApplication(), PasswordUpdateType.CHANGE)
        listOf(Robolectric.buildActivity(AboutUsActivity::class.java), Robolectric.buildActivity(SettingsActivity::class.java),
                Robolectric.buildActivity(ChangePasswordActivity::class.java, change)).forEach { controller ->
            val activity = controller.setup().recreate().get() as AppCompatActivity
            // The simple class name is the failure message, so a failure names the screen that
            // lost the flag. The bitwise and is needed because displayOptions packs several flags.
            // supportActionBar!! makes a screen without an action bar throw instead of failing the
            // assertion.
            assertTrue(activity.javaClass.simpleName, activity.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
        }
    }
}
