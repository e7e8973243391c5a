/*
 * Hosts the About Us screen: it injects its helper, shows the back arrow, adds AboutUsFragment on
 * first creation and closes when the home arrow is tapped.
 */
package com.valnetro.android.patient.aboutus

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.core.ui.ActivityHelper
import javax.inject.Inject

class AboutUsActivity : AppCompatActivity() {

  @Inject
  lateinit var activityHelper: ActivityHelper

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_about_us)
    // Must run before activityHelper is used below, since reading an uninjected lateinit throws.
    initializeInjector()

    // The action bar is new on every creation, so it gets the back arrow each time.
    activityHelper.addBackArrowToActionBar(this)
    // On recreation the system restores the existing fragment, so it is only added when there is
    // no saved state.
    if (savedInstanceState == null) {
      activityHelper.replaceFragment(this, AboutUsFragment.newInstance(), R.id.content_frame, AboutUsFragment.FRAGMENT_TAG_ABOUT_US)
    }
  }

  private fun initializeInjector() {
    (application as PatientApplication).applicationComponent.inject(this)
  }

  override fun onOptionsItemSelected(item: MenuItem?): Boolean {
    if (item!!.itemId == android.R.id.home) {
      finish()
      return true
    }
    return super.onOptionsItemSelected(item)
  }
}
