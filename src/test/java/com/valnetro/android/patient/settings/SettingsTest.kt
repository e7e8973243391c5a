/*
 * Checks two settings entries. Clearing cached data deletes the .mp4 files in RecordedVideos, but
 * only after Delete is chosen, and leaves other files in place. The licences entry opens a dialog
 * whose WebView loads the licence page from the app's assets. Host.settle() is called after every
 * UI step before any state is read.
 */
package com.valnetro.android.patient.settings

import android.content.DialogInterface
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.valnetro.android.patient.PatientApplication
import com.valnetro.stub.host.Host
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Settings: clearing cached data deletes the recorded videos (only after Delete); licences show the asset page. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Test
    fun clearCachedDataDeletesRecordedVideosAndLicencesShowTheAssetPage() {
        // The video directory is created under the external files dir, where the clear action
        // looks for recorded videos.
        val videos = File(PatientApplication.getInstance().getExternalFilesDir(null), "RecordedVideos").apply { mkdirs() }
        val video = File(videos, "101_01012024_120000000.mp4").apply { writeText("video") }
        // A file that is not .mp4 is placed in the same directory to show that deletion filters by
        // extension.
        val other = File(videos, "notes.txt").apply { writeText("kept") }
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        Host.settle()
        val fragment = activity.supportFragmentManager.findFragmentByTag(SettingsPreferenceFragment.FRAGMENT_TAG_SETTINGS) as PreferenceFragmentCompat

        // Clicks the preference, then the chosen dialog button; if the dialog has no such button,
        // it is dismissed instead.
        fun choose(key: String, button: Int) {
            fragment.findPreference<Preference>(key)!!.performClick()
            Host.settle()
            (Host.dialog() as AlertDialog).let { dialog -> dialog.getButton(button)?.performClick() ?: dialog.dismiss() }
            Host.settle()
        }
        // Cancel is tried first, so the same video must survive it before Delete removes it.
        choose("clear_cached_data", DialogInterface.BUTTON_NEGATIVE)
        assertTrue("Cancel keeps the video", video.exists())
        choose("clear_cached_data", DialogInterface.BUTTON_POSITIVE)
        assertFalse("Delete removes the video", video.exists())
        assertTrue("only .mp4 files are removed", other.exists())

        fragment.findPreference<Preference>("open_source_licenses")!!.performClick()
        Host.settle()
        val webView = Host.dialog()!!.findViewById<WebView>(com.valnetro.android.patient.R.id.web_view)
        // The shadow records the last URL loaded, which here must be the asset page.
        assertEquals("file:///android_asset/open_source_licenses.html", shadowOf(webView).lastLoadedUrl)
    }
}
