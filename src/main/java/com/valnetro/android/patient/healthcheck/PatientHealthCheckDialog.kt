/*
 * Shows a full-width dialog without a title that asks a health question. Yes reports the current
 * time to ExercisePreviewUIHelper and closes the dialog. No cross-fades the question into a
 * notice, hides both answer buttons, and then fades in an understand button that also reports the
 * time and closes. Injection happens in onStart, after onCreateView has bound the listeners. Those
 * listeners read the helper only when clicked, so it is set by then. The understand button's fade
 * starts only when the yes button's fade-out ends.
 */
package com.valnetro.android.patient.healthcheck

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.databinding.FragmentDialogPatientHealthCheckBinding
import com.valnetro.android.patient.exercisepreview.ExercisePreviewUIHelper
import java.util.Date
import javax.inject.Inject

class PatientHealthCheckDialog : DialogFragment() {

    @Inject
    lateinit var exercisePreviewUiHelper: ExercisePreviewUIHelper

    private lateinit var binding: FragmentDialogPatientHealthCheckBinding

    override fun onStart() {
        super.onStart()

        // Injection must finish before any click reads exercisePreviewUiHelper. activity!! throws
        // if the fragment is not attached.
        initializeInjector()

        // Full width, height wraps the content
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        // This is applied here because the dialog's window exists by now. When dialog is null, no
        // size is set.
        dialog?.window?.setLayout(width, height)
    }

    private fun initializeInjector() {
        (activity!!.application as PatientApplication)
            .applicationComponent
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The title feature must be requested before the window's content is set, so this comes
        // before the view is inflated and returned.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // attachToRoot is false because the fragment framework adds the returned root to the
        // window itself.
        binding = FragmentDialogPatientHealthCheckBinding
            .inflate(inflater, container, false)

        bindViews()

        return binding.root
    }

    private fun bindViews() {
        binding.yesButton.setOnClickListener {
            // Both closing paths report the moment of closing before dismissing.
            exercisePreviewUiHelper.onHealthCheckDialogClose(Date(System.currentTimeMillis()))
            dismiss()
        }

        binding.noButton.setOnClickListener {
            // No does not close the dialog; it only switches the content to the notice.
            animateChangingToNotice()
        }

        binding.understandButton.setOnClickListener {
            exercisePreviewUiHelper.onHealthCheckDialogClose(Date(System.currentTimeMillis()))
            dismiss()
        }
    }

    private fun createAlphaAnimator(
        view: View,
        from: Float,
        to: Float,
        animationDuration: Long
    ): ObjectAnimator {
        // Animates the view's alpha from one value to the other over animationDuration
        // milliseconds. The start value is applied when the animator starts, so the view first
        // jumps to from.
        return ObjectAnimator
            .ofFloat(view, View.ALPHA, from, to)
            .apply {
                duration = animationDuration
            }
    }

    private fun animateChangingToNotice() {
        val infoImageFadeOutAnim = createAlphaAnimator(
            view = binding.infoImage,
            from = 1f,
            to = 0f,
            animationDuration = ANIMATION_DURATION
        )
        val infoMessageTextFadeOutAnim = createAlphaAnimator(
            view = binding.infoMessageText,
            from = 1f,
            to = 0f,
            animationDuration = ANIMATION_DURATION
        )
        val noticeImageFadeInAnim = createAlphaAnimator(
            view = binding.noticeImage,
            from = 0f,
            to = 1f,
            animationDuration = ANIMATION_DURATION
        )
        val noticeMessageTextFadeInAnim = createAlphaAnimator(
            view = binding.noticeMessageText,
            from = 0f,
            to = 1f,
            animationDuration = ANIMATION_DURATION
        )
        val noButtonFadeOutAnim = createAlphaAnimator(
            view = binding.noButton,
            from = 1f,
            to = 0f,
            animationDuration = ANIMATION_DURATION
        ).apply {
            addListener(object: Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    // At alpha 0 the button would still take clicks, so it is made invisible once
                    // its fade-out ends.
                    binding.noButton.visibility = View.INVISIBLE
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationRepeat(animation: Animator?) {
                }
            })
        }
        val yesButtonFadeOutAnim = createAlphaAnimator(
            view = binding.yesButton,
            from = 1f,
            to = 0f,
            animationDuration = ANIMATION_DURATION
        ).apply {
            addListener(object: Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    binding.yesButton.visibility = View.INVISIBLE
                    // Chaining from this end starts the understand button only after the 1000 ms
                    // fades finish, so it appears about 2000 ms after No is pressed.
                    animateShowingUnderstandButton()
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationRepeat(animation: Animator?) {
                }
            })
        }

        // All six animations share one duration and start together, so the question and the notice
        // cross-fade while the answer buttons vanish.
        AnimatorSet().apply {
            playTogether(
                infoImageFadeOutAnim,
                infoMessageTextFadeOutAnim,
                noticeImageFadeInAnim,
                noticeMessageTextFadeInAnim,
                noButtonFadeOutAnim,
                yesButtonFadeOutAnim
            )
            start()
        }
    }

    private fun animateShowingUnderstandButton() {
        createAlphaAnimator(
            view = binding.understandButton,
            from = 0f,
            to = 1f,
            animationDuration = ANIMATION_DURATION
        ).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                    // Visibility is switched on as the fade starts, when alpha has been set to 0,
                    // so the button appears gradually.
                    binding.understandButton.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator?) {
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationRepeat(animation: Animator?) {
                }

            })
            start()
        }
    }

    companion object {
        /**
         * Creates a dialog with no arguments; its collaborators come only from injection in
         * onStart.
         */
        fun newInstance(): PatientHealthCheckDialog {
            return PatientHealthCheckDialog()
        }

        /**
         * In milliseconds, and used for every fade in the dialog.
         */
        private const val ANIMATION_DURATION = 1000L
    }
}
