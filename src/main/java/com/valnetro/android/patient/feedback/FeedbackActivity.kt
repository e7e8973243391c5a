/*
 * Hosts the feedback screen as a portrait-only BaseActivity. It inflates activity_feedback through
 * data binding and supplies the screen name and toolbar title. On a first start it reads the
 * exercise result id extra.
 */
package com.valnetro.android.patient.feedback

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import com.valnetro.android.patient.R
import com.valnetro.android.patient.databinding.ActivityFeedbackBinding
import com.valnetro.android.patient.view.activity.BaseActivity

class FeedbackActivity : BaseActivity() {
  private lateinit var binding: ActivityFeedbackBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The extra is read only on a first creation; a recreation that brings a saved bundle skips
    // this block.
    if (
      savedInstanceState == null
    ) {
      // Yields -1 when the intent carries no such extra.
      intent.getLongExtra(INTENT_EXTRA_PARAM_EXERCISE_RESULT_ID, -1L)
    }
  }

  override val screenName: String get() = FeedbackActivity::class.java.simpleName

  override fun setContentViewInternal() {
    // binding is lateinit, so reading it before this method runs throws.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback)
  }

  override fun initializeOrientation() {
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
  }

  @get:StringRes
  override val toolbarTitleResId get() = R.string.toolbar_title_feedback

  companion object {
    private const val FRAGMENT_TAG_FEEDBACK = "com.valnetro.android.patient.FRAGMENT_TAG_FEEDBACK"
    const val INTENT_EXTRA_PARAM_EXERCISE_RESULT_ID = "com.valnetro.android.patient.INTENT_EXTRA_PARAM_EXERCISE_RESULT_ID"
    const val INTENT_EXTRA_PARAM_EXERCISE_CONFIG = "com.valnetro.android.patient.INTENT_EXTRA_PARAM_EXERCISE_CONFIG"
  }
}
