/*
 * Supplies a view pager with three welcome pages and lets the host recolour page backgrounds and
 * start or reset each page's animation by position. The adapter keeps one WelcomePageFragment per
 * position and swaps in whatever instance the base instantiateItem returns, so forwarded calls
 * reach the attached fragment. Each page builds an AnimatorSet in startAnimation and keeps it in a
 * field; resetAnimation cancels it and restores the views' start values, and startAnimation calls
 * resetAnimation first so repeated starts do not stack. The second page also posts button
 * text-colour events on the shared RxBus and loops a blink outside its set.
 */
package com.valnetro.android.patient.welcome

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.valnetro.android.patient.R
import com.valnetro.android.patient.core.bus.RxBus
import com.valnetro.android.patient.welcome.event.ChangeLoginButtonTextColor
import com.valnetro.android.patient.welcome.event.ChangeNextButtonTextColor

/**
 * Valid positions are 0 to 2, the size of the fragment list; any other index passed to the
 * forwarding methods throws IndexOutOfBoundsException.
 */
class WelcomePagerAdapter(fm: FragmentManager, rxBus: RxBus): FragmentPagerAdapter(fm) {

    /**
     * The adapter holds these three instances, each replaced by the fragment instantiateItem
     * returns for its position, so the colour and animation calls below reach the fragment the
     * pager shows.
     */
    private val fragments = mutableListOf(
            FirstFragment.newInstance(),
            SecondFragment.newInstance(rxBus),
            ThirdFragment.newInstance())

    /**
     * FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment for this
     * position, so the prebuilt instance is handed over at most once per attach.
     */
    override fun getItem(position: Int): Fragment = fragments[position]

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The base call returns either the fragment already registered in the FragmentManager or
        // the one from getItem; the cast holds because every entry in the list is a
        // WelcomePageFragment subclass.
        val fragment = super.instantiateItem(container, position) as WelcomePageFragment
        // A SecondFragment rebuilt from saved state comes from its no-argument constructor, so its
        // lateinit rxBus is unset; the bus is copied from the list entry. The identity check skips
        // the copy when the pager returned the list's own instance.
        if (fragment is SecondFragment && fragment !== fragments[position]) {
            fragment.rxBus = (fragments[position] as SecondFragment).rxBus
        }
        // Replacing the entry makes later colour and animation calls target the fragment the pager
        // actually shows, not an unattached one.
        fragments[position] = fragment
        return fragment
    }

    override fun getCount(): Int = fragments.size

    /**
     * Colours the current page and the one after it. A currentPosition of 2, or any other value,
     * matches no branch and changes nothing, since no page follows the last. Each targeted
     * fragment must already have run onCreateView, because setBackgroundColor writes to a lateinit
     * view.
     */
    fun setBackgroundColor(currentPosition: Int, color: Int) {
        when (currentPosition) {
            0 -> { // Set background color for the first and second page
                fragments[0].setBackgroundColor(color)
                fragments[1].setBackgroundColor(color)
            }
            1 -> { // Set background color for the second and third page
                fragments[1].setBackgroundColor(color)
                fragments[2].setBackgroundColor(color)
            }
        }
    }

    /**
     * No range check: position must be 0, 1 or 2, and that page's view must exist.
     */
    fun setBackgroundColorByPosition(position :Int, color: Int) {
        fragments[position].setBackgroundColor(color)
    }


    fun startAnimation(position: Int) {
        fragments[position].startAnimation()
    }

    fun resetAnimation(position: Int) {
        fragments[position].resetAnimation()
    }

    /**
     * Requires all three views to have been created, since every resetAnimation touches lateinit
     * views. The reset on the second page also sends the dark text-colour events.
     */
    fun resetAllAnimation() {
        fragments.forEach { it.resetAnimation() }
    }

    /**
     * All three methods act on views bound in onCreateView, so they must only be called once that
     * has run for the fragment.
     */
    abstract class WelcomePageFragment: Fragment() {
        abstract fun setBackgroundColor(color: Int)
        abstract fun startAnimation()
        abstract fun resetAnimation()
    }

    /**
     * Drops an image into place from 450 pixels above while fading it in, and starts this itself
     * when its view is created.
     */
    class FirstFragment : WelcomePageFragment() {

        private lateinit var backgroundView: View
        private lateinit var handyImageView: ImageView
        private var animatorSet: AnimatorSet? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            val layout = inflater.inflate(R.layout.fragment_welcome_page_first, container, false)
            backgroundView = layout.findViewById(R.id.root_view)
            handyImageView = layout.findViewById(R.id.handy_image)
            // Runs after the views are bound, because startAnimation first calls resetAnimation,
            // which writes to handyImageView. The other two pages wait for the adapter's
            // startAnimation instead.
            startAnimation()
            return layout
        }

        override fun setBackgroundColor(color: Int) {
            backgroundView.setBackgroundColor(color)
        }

        override fun startAnimation() {
            resetAnimation()

            // Timeline: the fade has no delay and runs 0 to 500 ms, while this move waits 500 ms
            // and runs 500 to 1000 ms, so the image is fully visible before it starts to move.
            val moveHandyUp = ObjectAnimator.ofFloat(handyImageView, View.TRANSLATION_Y, HANDY_Y_START, HANDY_Y_END).apply {
                startDelay = ANIMATION_START_DELAY
                duration =  ANIMATION_DURATION
                interpolator = LinearInterpolator()
            }

            val fadeInHandy = ObjectAnimator.ofFloat(handyImageView, View.ALPHA, HANDY_ALPHA_START, HANDY_ALPHA_END).apply {
                duration = ANIMATION_DURATION
            }

            animatorSet = AnimatorSet().apply {
                playTogether(moveHandyUp, fadeInHandy)
            }
            animatorSet!!.start()
        }

        /**
         * Cancelling leaves the properties wherever the animators stopped, so translationY and
         * alpha are written back to their start values explicitly.
         */
        override fun resetAnimation() {
            animatorSet?.cancel()
            animatorSet = null
            handyImageView.run {
                translationY = HANDY_Y_START
                alpha = HANDY_ALPHA_START
            }
        }

        companion object {
            fun newInstance(): FirstFragment = FirstFragment()

            private const val ANIMATION_START_DELAY: Long = 500
            private const val ANIMATION_DURATION: Long = 500

            private const val HANDY_ALPHA_START = 0f
            private const val HANDY_ALPHA_END = 1f

            private const val HANDY_Y_START = -450f
            private const val HANDY_Y_END = 0f
        }
    }

    /**
     * Animates a day-to-night change: the background shifts colour, day views fade out, night
     * views fade in, stars twinkle indefinitely, and the eyes image blinks in a loop.
     */
    class SecondFragment : WelcomePageFragment() {

        private lateinit var backgroundView: View
        private lateinit var dayWindowImageView: View
        private lateinit var stars01ImageView: View
        private lateinit var stars02ImageView: View
        private lateinit var catEyesImageView: View
        private lateinit var dayMessageTextView: TextView
        private lateinit var nightMessageTextView: TextView

        private var animatorSet: AnimatorSet? = null
        private var blinkEyesAnimator: ObjectAnimator? = null

        /**
         * Set through newInstance, or by the adapter's instantiateItem on an instance the pager
         * restores; otherwise the first use of rxBus in resetAnimation or startAnimation throws.
         */
        lateinit var rxBus: RxBus

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            val layout =  inflater.inflate(R.layout.fragment_welcome_page_second, container, false)
            backgroundView = layout.findViewById(R.id.root_view)
            dayWindowImageView = layout.findViewById(R.id.day_window_image)
            stars01ImageView = layout.findViewById(R.id.stars_01_image)
            stars02ImageView = layout.findViewById(R.id.stars_02_image)
            catEyesImageView = layout.findViewById(R.id.cat_eyes_image)
            dayMessageTextView = layout.findViewById(R.id.day_message_text)
            nightMessageTextView = layout.findViewById(R.id.night_message_text)
            return layout
        }

        override fun setBackgroundColor(color: Int) {
            backgroundView.setBackgroundColor(color)
        }

        override fun startAnimation() {
            resetAnimation()

            // The property name makes ObjectAnimator call the view's setBackgroundColor.
            // ArgbEvaluator blends each colour channel; without it the packed integers would be
            // interpolated as plain numbers. The listener switches the button text to light when
            // this animator starts.
            val backgroundColor = ObjectAnimator.ofInt(backgroundView, "backgroundColor", dayBackgroundColor, nightBackgroundColor).apply {
                startDelay = START_DELAY_NIGHT_FALLS
                duration = DURATION_NIGHT_FALLS
                setEvaluator(ArgbEvaluator())
                addListener(SecondPageAnimatorListener(rxBus))
            }

            val fadeOutDayWindow = ObjectAnimator.ofFloat(dayWindowImageView, View.ALPHA, 1f, 0f).apply {
                // On API 23 and below the day window fades from 0 ms; above 23 it waits 3000 ms,
                // the same delay the background colour uses on every version.
                startDelay = if (Build.VERSION.SDK_INT <= 23) 0 else START_DELAY_NIGHT_FALLS
                duration = DURATION_NIGHT_FALLS
            }

            val fadeInStars = ObjectAnimator.ofFloat(stars01ImageView, View.ALPHA, 0f, 1f).apply {
                startDelay = if (Build.VERSION.SDK_INT > 23) START_DELAY_STARS_MARSHMALLOW else START_DELAY_STARS
                duration = DURATION_STARS
            }

            // When this fade ends, blinkCatEyes begins the repeating blink. With the delays below,
            // the fade runs 5000 to 5500 ms above API 23, or 2000 to 2500 ms otherwise.
            val fadeInCatEyes = ObjectAnimator.ofFloat(catEyesImageView, View.ALPHA, 0f, 1f).apply {
                startDelay = if (Build.VERSION.SDK_INT > 23) START_DELAY_CAT_EYES_MARSHMALLOW else START_DELAY_CAT_EYES
                duration = DURATION_CAT_EYES
                addListener(object: Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {}
                    override fun onAnimationCancel(animation: Animator?) {}
                    override fun onAnimationStart(animation: Animator?) {}
                    override fun onAnimationEnd(animation: Animator?) {
                        blinkCatEyes()
                    }
                })
            }

            val fadeOutDayMessage = ObjectAnimator.ofFloat( dayMessageTextView, View.ALPHA, 1f, 0f).apply {
                startDelay = if (Build.VERSION.SDK_INT > 23) START_DELAY_MESSAGE_TEXT_MARSHMALLOW else START_DELAY_MESSAGE_TEXT
                duration = DURATION_MESSAGE
            }

            val fadeInNightMessage = ObjectAnimator.ofFloat(nightMessageTextView, View.ALPHA, 0f, 1f).apply {
                startDelay = if (Build.VERSION.SDK_INT > 23) START_DELAY_MESSAGE_TEXT_MARSHMALLOW else START_DELAY_MESSAGE_TEXT
                duration = DURATION_MESSAGE
            }

            // The two star layers start in opposite states, 1 to 0 and 0 to 1. With infinite
            // REVERSE repeats they swap visibility every 2000 ms, after a delay of 8000 ms above
            // API 23 or 5000 ms otherwise.
            val twinkleStars01 = getTwinkleStarsAnimator(stars01ImageView, 1f, 0f)
            val twinkleStars02 = getTwinkleStarsAnimator(stars02ImageView, 0f, 1f)

            animatorSet = AnimatorSet().apply {
                playTogether(backgroundColor, fadeOutDayWindow, fadeInStars, fadeInCatEyes,
                        fadeOutDayMessage, fadeInNightMessage, twinkleStars01, twinkleStars02)
            }
            animatorSet!!.start()
        }

        /**
         * One repeat in REVERSE mode makes a blink: alpha goes 1 to 0, then back to 1, over 600
         * ms. Each restart waits the start delay again, so above API 23 a blink begins every 8600
         * ms.
         */
        private fun blinkCatEyes() {
            blinkEyesAnimator = ObjectAnimator.ofFloat(catEyesImageView, View.ALPHA, 1f, 0f).apply {
                repeatCount = 1
                repeatMode = ValueAnimator.REVERSE

                startDelay = if (Build.VERSION.SDK_INT > 23) START_DELAY_BLINK_CAT_EYES_MARSHMALLOW else START_DELAY_BLINK_CAT_EYES
                duration = DURATION_BLINK_CAT_EYES

                addListener(object: Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {}
                    override fun onAnimationCancel(animation: Animator?) {}
                    override fun onAnimationStart(animation: Animator?) {}
                    override fun onAnimationEnd(animation: Animator?) {
                        // Restarting from onAnimationEnd makes the blink loop until cancelled;
                        // resetAnimation nulls blinkEyesAnimator before cancelling it, and the null
                        // check stops this callback from restarting a cleared animator.
                        blinkEyesAnimator?.start() // Blinking repeatedly after shown Cat Eyes
                    }
                })
            }
            blinkEyesAnimator!!.start()
        }

        private fun getTwinkleStarsAnimator(starsImageView: View, fromValue: Float, toValue: Float): ObjectAnimator {
            return ObjectAnimator.ofFloat(starsImageView, View.ALPHA, fromValue, toValue).apply {
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                startDelay = if (Build.VERSION.SDK_INT > 23) START_DELAY_TWINKLE_STARS_MARSHMALLOW else START_DELAY_TWINKLE_STARS
                duration = DURATION_TWINKLE
            }
        }

        /**
         * Called at the start of every startAnimation, so each start first restores the day state
         * and dark button text before night falls again.
         */
        override fun resetAnimation() {
            animatorSet?.cancel()
            animatorSet = null

            val blinkAnimator = blinkEyesAnimator
            blinkEyesAnimator = null
            blinkAnimator?.cancel()

            // Requires rxBus to be set; these events undo the light text colour that
            // SecondPageAnimatorListener sends when night falls.
            rxBus.send(ChangeLoginButtonTextColor(darkTextColor))
            rxBus.send(ChangeNextButtonTextColor(darkTextColor))

            // The background is reset directly here, since the colour animator only runs after its
            // 3000 ms delay.
            backgroundView.setBackgroundColor(dayBackgroundColor)

            dayWindowImageView.alpha = 1f

            stars01ImageView.alpha = 0f
            stars02ImageView.alpha = 0f
            catEyesImageView.alpha = 0f

            dayMessageTextView.alpha = 1f
            nightMessageTextView.alpha = 0f
        }

        /**
         * As a nested class it has no access to the fragment, so the bus comes in through the
         * constructor. Only the start callback acts; the end and cancel callbacks leave the text
         * light.
         */
        class SecondPageAnimatorListener(private val rxBus: RxBus) : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}
            override fun onAnimationEnd(animation: Animator?) {}
            override fun onAnimationCancel(animation: Animator?) {}
            override fun onAnimationStart(animation: Animator?) {
                rxBus.send(ChangeLoginButtonTextColor(lightTextColor))
                rxBus.send(ChangeNextButtonTextColor(lightTextColor))
            }
        }

        companion object {
            /**
             * The only factory path that sets rxBus; an instance created any other way relies on
             * the adapter's instantiateItem to supply it.
             */
            fun newInstance(rxBus: RxBus): SecondFragment {
                return SecondFragment().apply {
                    this.rxBus = rxBus
                }
            }

            /**
             * In each delay pair, the plain value is exactly 3000 ms, START_DELAY_NIGHT_FALLS,
             * less than the MARSHMALLOW value. For example, stars fade in at 1500 ms on API 23 and
             * below, and at 4500 ms above it.
             */
            private const val START_DELAY_NIGHT_FALLS: Long = 3000
            private const val START_DELAY_STARS: Long = 1500
            private const val START_DELAY_STARS_MARSHMALLOW: Long = 4500
            private const val START_DELAY_CAT_EYES: Long = 2000
            private const val START_DELAY_CAT_EYES_MARSHMALLOW: Long = 5000
            private const val START_DELAY_MESSAGE_TEXT: Long = 250
            private const val START_DELAY_MESSAGE_TEXT_MARSHMALLOW: Long = 3250
            private const val START_DELAY_TWINKLE_STARS: Long = 5000
            private const val START_DELAY_TWINKLE_STARS_MARSHMALLOW: Long = 8000
            private const val START_DELAY_BLINK_CAT_EYES: Long = 5000
            private const val START_DELAY_BLINK_CAT_EYES_MARSHMALLOW: Long = 8000

            private const val DURATION_NIGHT_FALLS: Long = 1000
            private const val DURATION_STARS: Long = 500
            private const val DURATION_CAT_EYES: Long = 500
            private const val DURATION_MESSAGE: Long = 500
            private const val DURATION_TWINKLE: Long = 2000
            private const val DURATION_BLINK_CAT_EYES: Long = 300

            /**
             * Parsed once in the companion object and shared by every instance. The day colour is
             * both the colour animator's start value and the colour resetAnimation restores.
             */
            private val dayBackgroundColor = Color.parseColor("#CAEEEC")
            private val nightBackgroundColor = Color.parseColor("#282884")

            private const val lightTextColor = Color.WHITE
            private val darkTextColor = Color.parseColor("#565656")
        }
    }

    /**
     * Tilts and enlarges a hand image, then fades in two bubble images one after the other, the
     * second sliding into place.
     */
    class ThirdFragment : WelcomePageFragment() {

        private lateinit var backgroundView: View
        private lateinit var handImageView: View
        private lateinit var patientBubbleImageView: View
        private lateinit var therapistBubbleImageView: View

        private var animatorSet: AnimatorSet? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            val layout = inflater.inflate(R.layout.fragment_welcome_page_third, container, false)
            backgroundView = layout.findViewById(R.id.root_view)
            handImageView = layout.findViewById(R.id.hand_image)
            patientBubbleImageView = layout.findViewById(R.id.patient_bubble_image)
            therapistBubbleImageView = layout.findViewById(R.id.therapist_bubble_image)
            return layout
        }

        override fun setBackgroundColor(color: Int) {
            backgroundView.setBackgroundColor(color)
        }

        override fun startAnimation() {
            resetAnimation()

            val handRotation = ObjectAnimator.ofFloat(handImageView, View.ROTATION, HAND_ROTATION_START, HAND_ROTATION_END).apply {
                startDelay = START_DELAY_HAND_ROTATION
                duration = DURATION_HAND
            }
            val handScalingX = ObjectAnimator.ofFloat(handImageView, View.SCALE_X, HAND_SCALE_START, HAND_SCALE_END).apply {
                // Above API 23 the scaling waits 500 ms like the rotation; on API 23 and below it
                // starts at 0 ms while the rotation still waits 500 ms.
                startDelay = if (Build.VERSION.SDK_INT > 23) START_DELAY_HAND_ROTATION else 0
                duration = DURATION_HAND
            }
            val handScalingY = ObjectAnimator.ofFloat(handImageView, View.SCALE_Y, HAND_SCALE_START, HAND_SCALE_END).apply {
                startDelay = if (Build.VERSION.SDK_INT > 23) START_DELAY_HAND_ROTATION else 0
                duration = DURATION_HAND
            }

            val showPatientBubble = ObjectAnimator.ofFloat( patientBubbleImageView, View.ALPHA, 0f, 1f).apply {
                startDelay = START_DELAY_PATIENT_BUBBLE
                duration = DURATION_PATIENT_BUBBLE
            }

            val showTherapistBubble = ObjectAnimator.ofFloat( therapistBubbleImageView, View.ALPHA, 0f, 1f).apply {
                interpolator = FastOutSlowInInterpolator()
                startDelay = START_DELAY_THERAPIST_BUBBLE
                duration = DURATION_THERAPIST_BUBBLE
            }
            // The therapist bubble moves from 30 pixels right and 20 pixels up back to its layout
            // position, over the same 1500 to 2000 ms window as its fade.
            val movingTherapistBubbleX = ObjectAnimator.ofFloat( therapistBubbleImageView, View.TRANSLATION_X, 30f, 0f).apply {
                startDelay = START_DELAY_THERAPIST_BUBBLE
                duration = DURATION_THERAPIST_BUBBLE
            }
            val movingTherapistBubbleY = ObjectAnimator.ofFloat( therapistBubbleImageView, View.TRANSLATION_Y, -20f, 0f).apply {
                startDelay = START_DELAY_THERAPIST_BUBBLE
                duration = DURATION_THERAPIST_BUBBLE
            }

            // Timeline above API 23: hand 500 to 1000 ms, patient bubble 1000 to 1500 ms,
            // therapist bubble 1500 to 2000 ms.
            animatorSet = AnimatorSet().apply {
                playTogether(handRotation, handScalingX, handScalingY, showPatientBubble, showTherapistBubble,
                        movingTherapistBubbleX, movingTherapistBubbleY)
            }

            animatorSet!!.start()
        }

        /**
         * Restores the hand's rotation and scale and hides both bubbles, so a restarted animation
         * begins from these values rather than wherever the cancelled one stopped.
         */
        override fun resetAnimation() {
            animatorSet?.cancel()
            animatorSet = null

            handImageView.rotation = HAND_ROTATION_START
            handImageView.scaleX = HAND_SCALE_START
            handImageView.scaleY = HAND_SCALE_START

            patientBubbleImageView.alpha = 0f
            therapistBubbleImageView.alpha = 0f
        }

        companion object {
            fun newInstance(): ThirdFragment = ThirdFragment()

            private const val START_DELAY_HAND_ROTATION: Long = 500
            private const val START_DELAY_PATIENT_BUBBLE: Long = 1000
            private const val START_DELAY_THERAPIST_BUBBLE: Long = 1500

            private const val DURATION_HAND: Long = 500
            private const val DURATION_PATIENT_BUBBLE: Long = 500
            private const val DURATION_THERAPIST_BUBBLE: Long = 500

            private const val HAND_ROTATION_START = 0f
            private const val HAND_ROTATION_END = -5f

            private const val HAND_SCALE_START = 1f
            private const val HAND_SCALE_END = 1.08F
        }
    }

}
