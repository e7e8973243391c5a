/*
 * Shows the preview of one exercise day: the day comes in through the arguments, the layout builds
 * a toolbar and a tabbed pager, and the presenter is started once the view exists. When the
 * presenter calls back with setExerciseConfig, the fragment sets the title, picks the bottom
 * buttons and hands the config to the pager adapter. The presenter also drives a non-cancelable
 * health check dialog through show, notice and close calls, and the dialog sends its button clicks
 * back to that presenter through its target fragment. Leaving through back or the home arrow asks
 * the presenter to abort results unless the config is an exercise.
 */
package com.valnetro.android.patient.exercisepreview

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.data.ExerciseConfig
import com.valnetro.android.patient.data.ExerciseDay
import com.valnetro.android.patient.databinding.FragmentDialogPatientHealthCheckBinding
import com.valnetro.android.patient.databinding.FragmentExercisePreviewBinding
import com.valnetro.android.patient.view.fragment.BaseFragment
import java.util.Date
import javax.inject.Inject

class ExercisePreviewFragment : BaseFragment(), ExercisePreviewContract.View {

    companion object {
        /**
         * newInstance stores the ExerciseDay parcelable under this key, and initializeData reads
         * it back.
         */
        private const val ARGUMENT_KEY_EXERCISE_DAY =
            "com.valnetro.android.patient.ARGUMENT_KEY_EXERCISE_DAY"

        /**
         * The dialog is shown under this tag, so onCreateViewInternal can find it again by the
         * same tag.
         */
        private const val FRAGMENT_TAG_PATIENT_HEALTH_CHECK_INFO_DIALOG =
            "com.valnetro.android.patient.FRAGMENT_TAG_PATIENT_HEALTH_CHECK_INFO_DIALOG"

        /**
         * The day is kept in the arguments bundle rather than a field, so the framework hands it
         * back when it recreates the fragment.
         */
        fun newInstance(exerciseDay: ExerciseDay) = ExercisePreviewFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARGUMENT_KEY_EXERCISE_DAY, exerciseDay)
            }
        }
    }

    /**
     * Filled by initializeInjector, whose module receives this fragment as the view. It must be
     * set before onCreateViewInternal reads it.
     */
    @Inject
    lateinit var presenter: ExercisePreviewPresenter

    private lateinit var binding: FragmentExercisePreviewBinding
    private lateinit var exerciseDay: ExerciseDay
    private lateinit var exerciseConfig: ExerciseConfig
    private lateinit var exercisePreviewAdapter: ExercisePreviewPagerAdapter
    /**
     * Null when no dialog is tracked. showPatientHealthCheckDialog sets it and
     * closePatientHealthCheckDialog clears it.
     */
    private var patientHealthCheckDialog: PatientHealthCheckDialog? = null

    override fun onCreateViewInternal(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this the fragment would not receive the home arrow in onOptionsItemSelected.
        setHasOptionsMenu(true)

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_exercise_preview, container, false)
        // The layout's bindings call the presenter directly, so it is bound before the view is
        // returned.
        binding.setPresenter(presenter)
        // A health check dialog restored with the screen is the one the presenter closes.
        patientHealthCheckDialog = fragmentManager?.findFragmentByTag(
            FRAGMENT_TAG_PATIENT_HEALTH_CHECK_INFO_DIALOG) as? PatientHealthCheckDialog
        // Started last, so any view callback the presenter makes from here already finds the
        // binding and any restored dialog in place.
        presenter.start()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the start in onCreateViewInternal, so every view creation is paired with one
        // stop.
        presenter.stop()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home arrow only reports an abort here; super's result is still returned, so
            // default handling runs too.
            android.R.id.home -> requestExerciseResultAbortForEducation()
        }

        return super.onOptionsItemSelected(item)
    }

    fun onBackPressed() {
        requestExerciseResultAbortForEducation()
        // The abort request goes out before the hosting activity is finished.
        activity!!.finish()
    }

    override fun initializeInjector() {
        DaggerExercisePreviewComponent.builder()
            .applicationComponent((activity!!.application as PatientApplication).applicationComponent)
            .exercisePreviewPresenterModule(ExercisePreviewPresenterModule(this))
            .build()
            .inject(this)
    }

    override fun initializeData() {
        // Both !! throw when the fragment was not built through newInstance.
        exerciseDay = arguments!!.getParcelable(ARGUMENT_KEY_EXERCISE_DAY)!!
    }

    override fun initializeLayout() {
        // Change status bar icons to dark color & change its background color
        activity!!.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setStatusBarBackgroundColor(
            ContextCompat.getColor(context!!, R.color.status_bar_background_exercise_preview))

        // toolbar
        setSupportActionBar(binding.toolbar)
        setActionBarBackgroundColor(Color.WHITE)
        addBackArrowToActionBar()

        // toolbar title: will be set to exercise title in setExerciseConfig()
        setToolbarTitle("")

        // view pager adapter & tabs
        exercisePreviewAdapter =
            ExercisePreviewPagerAdapter(activity!!.supportFragmentManager, context!!)
        binding.viewPager.apply {
            // A limit equal to the page count keeps every page alive while the user swipes between
            // tabs.
            offscreenPageLimit = exercisePreviewAdapter.count
            adapter = exercisePreviewAdapter
        }
        // The tabs take their titles from the adapter, so this runs after the adapter is attached.
        binding.tabs.setupWithViewPager(binding.viewPager)
    }

    /**
     * Both values come from the day argument and are read by the presenter through the contract.
     */
    override val exerciseConfigId: Long get() = exerciseDay.exerciseConfigId

    override val sessionNumber: Int get() = exerciseDay.sessionNumber

    /**
     * The field is assigned first because layoutBottomView reads it.
     */
    override fun setExerciseConfig(exerciseConfig: ExerciseConfig) {
        this.exerciseConfig = exerciseConfig

        setToolbarTitle(exerciseConfig.title ?: "")
        layoutBottomView()
        exercisePreviewAdapter.setExerciseConfig(this.exerciseConfig)
    }

    private fun layoutBottomView() {
        // Cases are tried in order. An inactive day, or a config that is neither exercise nor
        // education, hides the whole bar. For an active day with both flags true, the exercise
        // button wins because its case comes before education.
        when {
            presenter.isInactiveExerciseDay(exerciseDay) ||
                    !exerciseConfig.isExercise && !exerciseConfig.isEducation ->

                layoutBottomViewInactive()

            exerciseConfig.isExercise -> layoutBottomViewExercise()

            exerciseConfig.isEducation -> layoutBottomViewEducation()
        }
    }

    private fun layoutBottomViewExercise() {
        binding.performExerciseButton.visibility = View.VISIBLE
        binding.doneEducationButton.visibility = View.GONE
    }

    private fun layoutBottomViewEducation() {
        binding.performExerciseButton.visibility = View.GONE
        binding.doneEducationButton.visibility = View.VISIBLE
    }

    private fun layoutBottomViewInactive() {
        // Only the container is hidden; the two buttons keep the visibility they had.
        binding.bottomLayout.visibility = View.GONE
    }

    /**
     * Valid only after setExerciseConfig has assigned the lateinit field.
     */
    override fun getExerciseConfig(): ExerciseConfig = exerciseConfig

    /**
     * The pager adapter keeps the start time, and it may be null.
     */
    override val educationStartedAt: Date? get() = exercisePreviewAdapter.getEducationStartedAt()

    override fun setDoneEducationButtonEnabled(enabled: Boolean) {
        binding.doneEducationButton.isEnabled = enabled
    }

    /**
     * Exercise configs report nothing. Any other config sends the current time to the presenter as
     * the abort time.
     */
    private fun requestExerciseResultAbortForEducation() {
        if (exerciseConfig.isExercise) {
            return
        }

        val abortedAt = Date()
        presenter.requestExerciseResultsAbort(abortedAt)
    }

    override fun showPatientHealthCheckDialog() {
        // Any tracked dialog is dismissed first, so at most one is shown by this fragment.
        closePatientHealthCheckDialog()

        patientHealthCheckDialog = PatientHealthCheckDialog.newInstance(this)

        with(patientHealthCheckDialog!!) {
            // Back presses and outside taps cannot dismiss it. It goes away through
            // closePatientHealthCheckDialog.
            isCancelable = false
            // With no fragment manager the method returns here without showing the new dialog.
            show(this@ExercisePreviewFragment.fragmentManager ?: return,
                FRAGMENT_TAG_PATIENT_HEALTH_CHECK_INFO_DIALOG)
        }
    }

    override fun closePatientHealthCheckDialog() {
        // Does nothing when no dialog is tracked, and the field is cleared in both cases.
        patientHealthCheckDialog?.dismiss()
        patientHealthCheckDialog = null
    }

    override fun showNoticeMessageOnPatientHealthCheckDialog() {
        // Expects the field to be set, either by showPatientHealthCheckDialog or by the lookup in
        // onCreateViewInternal.
        patientHealthCheckDialog!!.animateChangingToNotice()
    }

    /**
     * Holds no presenter of its own; every click is passed to the target fragment's presenter.
     */
    class PatientHealthCheckDialog : DialogFragment() {

        // Read from the target fragment, so a dialog the system restores reaches the recreated
        // screen's presenter.
        private val presenter: ExercisePreviewPresenter
            get() = (targetFragment as ExercisePreviewFragment).presenter

        companion object {
            /**
             * Each fade lasts 1000 ms.
             */
            private const val ANIMATION_DURATION: Long = 1000

            /**
             * The target fragment is the only link back to the screen, so this factory is the way
             * to build a working dialog.
             */
            fun newInstance(exerciseFragment: ExercisePreviewFragment): PatientHealthCheckDialog {
                val instance = PatientHealthCheckDialog()
                // The presenter is reached through this target; request code 0 is never read.
                instance.setTargetFragment(exerciseFragment, 0)
                return instance
            }
        }

        private lateinit var binding: FragmentDialogPatientHealthCheckBinding

        /**
         * The dialog window exists by onStart. It is stretched to full width here, with height
         * following the content.
         */
        override fun onStart() {
            super.onStart()

            dialog?.window?.run {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            // The title bar is removed before the content view is inflated and attached.
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

            binding = FragmentDialogPatientHealthCheckBinding.inflate(
                inflater, container, false)
            // The dialog makes no decisions; each of the three buttons forwards straight to the
            // presenter.
            binding.yesButton.setOnClickListener { presenter.onPatientHealthCheckYesClick() }
            binding.noButton.setOnClickListener { presenter.onPatientHealthCheckNoClick() }
            binding.understandButton.setOnClickListener { presenter.onPatientHealthCheckUnderstandClick() }

            return binding.root
        }

        /**
         * Animates the view's alpha from the first value to the second over the given duration.
         */
        private fun createAlphaAnimator(
            view: View, from: Float, to: Float, animationDuration: Long): ObjectAnimator {
            return ObjectAnimator.ofFloat(view, View.ALPHA, from, to).apply {
                duration = animationDuration
            }
        }

        /**
         * All six fades in the set run at once for 1000 ms: the info image and text and the yes
         * and no buttons fade out, while the notice image and text fade in. The understand button
         * fades in only after the yes fade ends, so the full change takes about 2000 ms.
         */
        fun animateChangingToNotice() {
            val infoImageAnimator = createAlphaAnimator(
                binding.infoImage, 1f, 0f, ANIMATION_DURATION)

            val infoMessageAnimator = createAlphaAnimator(
                binding.infoMessageText, 1f, 0f, ANIMATION_DURATION)

            val noticeImageAnimator = createAlphaAnimator(
                binding.noticeImage, 0f, 1f, ANIMATION_DURATION)

            val noticeMessageAnimator = createAlphaAnimator(
                binding.noticeMessageText, 0f, 1f, ANIMATION_DURATION)

            val noButtonAnimator = createAlphaAnimator(
                binding.noButton, 1f, 0f, ANIMATION_DURATION)
                .apply {
                    addListener(object: Animator.AnimatorListener {
                        override fun onAnimationStart(animator: Animator?) {
                        }

                        override fun onAnimationRepeat(animator: Animator?) {
                        }

                        override fun onAnimationEnd(animator: Animator?) {
                            // A view at alpha 0 can still be tapped, so the no button is hidden
                            // once faded. INVISIBLE rather than GONE keeps its space and the
                            // layout does not shift.
                            binding.noButton.visibility = View.INVISIBLE
                        }

                        override fun onAnimationCancel(animator: Animator?) {
                        }
                    })
                }

            val yesButtonAnimator = createAlphaAnimator(
                binding.yesButton, 1f, 0f, ANIMATION_DURATION)
                .apply {
                    addListener(object: Animator.AnimatorListener {
                        override fun onAnimationStart(animator: Animator?) {}

                        override fun onAnimationRepeat(animator: Animator?) {}

                        override fun onAnimationEnd(animator: Animator?) {
                            binding.yesButton.visibility = View.INVISIBLE
                            // Chained here rather than placed in the set, so the understand button
                            // appears only after the yes button has gone.
                            animateShowingUnderstandButton()
                        }

                        override fun onAnimationCancel(animator: Animator?) {}
                    })
                }

            // Fade out the info content and buttons while fading in the notice
            AnimatorSet().apply {
                playTogether(
                    infoImageAnimator,
                    infoMessageAnimator,
                    noticeImageAnimator,
                    noticeMessageAnimator,
                    noButtonAnimator,
                    yesButtonAnimator)
                start()
            }
        }

        /**
         * The button is made VISIBLE when the fade starts, so it appears from alpha 0 and becomes
         * clickable as it fades in.
         */
        private fun animateShowingUnderstandButton() {
            createAlphaAnimator(
                binding.understandButton, 0f, 1f, ANIMATION_DURATION)
                .apply {
                    addListener(object: Animator.AnimatorListener {
                        override fun onAnimationStart(animator: Animator?) {
                            binding.understandButton.visibility = View.VISIBLE
                        }

                        override fun onAnimationRepeat(animator: Animator?) {}

                        override fun onAnimationCancel(animator: Animator?) {}

                        override fun onAnimationEnd(animator: Animator?) {}
                    })
                }.start()
        }
    }
}
