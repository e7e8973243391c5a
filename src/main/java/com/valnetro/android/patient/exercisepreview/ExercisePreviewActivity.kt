/*
 * Portrait-only screen that hosts ExercisePreviewFragment for the ExerciseDay passed in the
 * intent. The activity hands back presses to that fragment.
 */
package com.valnetro.android.patient.exercisepreview

import android.content.pm.ActivityInfo
import android.os.Bundle
import com.valnetro.android.patient.R
import com.valnetro.android.patient.data.ExerciseDay
import com.valnetro.android.patient.view.activity.BaseActivity

class ExercisePreviewActivity : BaseActivity() {

  override fun initializeOrientation() {
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
  }

  override fun setContentViewInternal() {
    setContentView(R.layout.activity_exercise_preview)
  }

  override val screenName: String get() {
    return ExercisePreviewActivity::class.java.simpleName
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // After recreation, the fragment manager restores the fragment itself, so it is added only on
    // a fresh start to avoid a duplicate.
    if (savedInstanceState == null) {
      val exerciseDay: ExerciseDay = intent.getParcelableExtra(INTENT_EXTRA_PARAM_EXERCISE_DAY)
      addFragment(R.id.content_frame,
          ExercisePreviewFragment.newInstance(exerciseDay),
          FRAGMENT_TAG_EXERCISE_PREVIEW)
    }
  }

  /**
   * super is not called, so the fragment alone decides what back does, including whether the
   * activity finishes.
   */
  override fun onBackPressed() {
    val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_EXERCISE_PREVIEW) as ExercisePreviewFragment
    fragment.onBackPressed()
  }

  companion object {
    /**
     * Key under which callers put the ExerciseDay parcelable that onCreate reads.
     */
    const val INTENT_EXTRA_PARAM_EXERCISE_DAY = "com.valnetro.android.patient.INTENT_EXTRA_PARAM_EXERCISE_DAY"
    private const val FRAGMENT_TAG_EXERCISE_PREVIEW = "com.valnetro.android.patient.FRAGMENT_TAG_EXERCISE_PREVIEW"
  }
}
