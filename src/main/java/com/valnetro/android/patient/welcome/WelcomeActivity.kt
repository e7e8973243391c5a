/*
 * Runs a three-page welcome pager with a dot indicator and next, start and login buttons, and
 * serves as the WelcomeContract.View that the other welcome classes drive. onCreate injects
 * dependencies, builds the layout and then wires the view model, whose moveOnRequest and
 * startLoginRequest feed MoveOnObserver and StartLoginObserver. Swipes reach
 * OnWelcomePageChangeListener, which blends backgrounds while scrolling and, on selection, updates
 * the indicator, colors, buttons and page animation.
 */
package com.valnetro.android.patient.welcome

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.core.bus.RxBus
import com.valnetro.android.patient.core.util.ColorUtil
import com.valnetro.android.patient.databinding.ActivityWelcomeBinding
import com.valnetro.android.patient.navigation.Navigator
import javax.inject.Inject

class WelcomeActivity : AppCompatActivity(), WelcomeContract.View {

    companion object {
        /**
         * Page count. It is also the offscreen limit and the dot count, and PAGE_SIZE - 1 (2) is
         * the last page index.
         */
        private const val PAGE_SIZE = 3

        private const val lightTextColor = Color.WHITE
        private val firstBackgroundColor = Color.parseColor("#3B3B94")
        private val secondBackgroundColor = Color.parseColor("#CAEEEC")
        private val thirdBackgroundColor = Color.parseColor("#A9E4E0")
        private val darkTextColor = Color.parseColor("#565656")

        /**
         * Indexed by pager position 0 to 2, so each array needs PAGE_SIZE entries or the
         * ByPosition setters throw.
         */
        private val backgroundColors = arrayOf(firstBackgroundColor, secondBackgroundColor, thirdBackgroundColor)
        private val loginButtonTextColors = arrayOf(lightTextColor, darkTextColor, darkTextColor)
        private val nextButtonTextColors = arrayOf(lightTextColor, darkTextColor, darkTextColor)
    }

    /**
     * Added to the lifecycle in onCreate and removed in onDestroy; it relays RxBus color events to
     * this view.
     */
    @Inject
    lateinit var lifecycleObserver: WelcomeLifecycleObserver

    @Inject
    lateinit var viewModelFactory: WelcomeViewModelFactory

    @Inject
    lateinit var rxBus: RxBus

    @Inject
    lateinit var navigator: Navigator

    private lateinit var viewModel: WelcomeViewModel
    private lateinit var binding: ActivityWelcomeBinding
    private lateinit var welcomePagerAdapter: WelcomePagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Order matters: injection fills rxBus and viewModelFactory, and the layout must exist
        // before initializeViewModel sets binding.viewModel.
        initializeInjector()
        initializeLayout()
        initializeViewModel()

        lifecycle.addObserver(lifecycleObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(lifecycleObserver)
    }

    private fun initializeViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(WelcomeViewModel::class.java)

        // Both observers follow this activity's lifecycle, so they stop receiving once it is
        // destroyed.
        viewModel.moveOnRequest.observe(this, MoveOnObserver(this))
        viewModel.startLoginRequest.observe(this, StartLoginObserver(this))

        binding.viewModel = viewModel
    }

    private fun initializeInjector() {
        // Gives the activity itself as the WelcomeContract.View; the cast fails if the application
        // is not a PatientApplication.
        DaggerWelcomeComponent.builder()
                .applicationComponent((application as PatientApplication).applicationComponent)
                .welcomePresenterModule(WelcomePresenterModule(this))
                .build()
                .inject(this)
    }

    private fun initializeLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome)
        welcomePagerAdapter = WelcomePagerAdapter(supportFragmentManager, rxBus)
        // With three pages, a limit of 3 keeps every page loaded, so none is destroyed and
        // recreated while swiping.
        binding.viewPager.offscreenPageLimit = PAGE_SIZE
        binding.viewPager.adapter = welcomePagerAdapter
        binding.viewPager.addOnPageChangeListener(OnWelcomePageChangeListener(this))
        binding.dotIndicator.setCount(PAGE_SIZE)
        // Set here because onPageSelected is not called for the page shown first.
        binding.dotIndicator.setCurrentPosition(0)
    }

    override fun setBackgroundColor(currentPosition: Int, color: Int) {
        welcomePagerAdapter.setBackgroundColor(currentPosition, color)
    }

    override fun setCurrentIndicatorPosition(position: Int) {
        binding.dotIndicator.setCurrentPosition(position)
    }

    override fun setBackgroundColorByPosition(position: Int) {
        // For example, position 1 gives secondBackgroundColor; a position outside 0 to 2 throws.
        welcomePagerAdapter.setBackgroundColorByPosition(position, backgroundColors[position])
    }

    override fun setLoginButtonTextColorByPosition(position: Int) {
        binding.loginButton.setTextColor(loginButtonTextColors[position])
    }

    override fun setNextButtonTextColorByPosition(position: Int) {
        binding.nextButton.setTextColor(nextButtonTextColors[position])
    }

    override fun setLoginButtonTextColor(color: Int) {
        binding.loginButton.setTextColor(color)
    }

    override fun setNextButtonTextColor(color: Int) {
        binding.nextButton.setTextColor(color)
    }

    override fun startAnimationByPosition(position: Int) {
        welcomePagerAdapter.startAnimation(position)
    }

    override fun resetAnimationByPosition(position: Int) {
        welcomePagerAdapter.resetAnimation(position)
    }

    override fun resetAllAnimation() {
        welcomePagerAdapter.resetAllAnimation()
    }

    override fun moveOn() {
        // Does nothing on page 2. From page 0 it moves to page 1, and the pager reports that to
        // the page change listener.
        if(binding.viewPager.currentItem == PAGE_SIZE - 1) return
        binding.viewPager.currentItem = binding.viewPager.currentItem + 1
    }

    override fun isLastPage(): Boolean {
        return binding.viewPager.currentItem == PAGE_SIZE - 1
    }

    override fun startLogin() {
        navigator.navigateToLogin(this)
    }

    override fun setNextButtonVisibility(visibility: Int) {
        binding.nextButton.visibility = visibility
    }

    override fun setStartButtonVisibility(visibility: Int) {
        binding.startButton.visibility = visibility
    }

    /**
     * A nested, not inner, class: it reaches the activity only through the view it is given.
     */
    class OnWelcomePageChangeListener(
            private val view: WelcomeContract.View
    ) : ViewPager.OnPageChangeListener {
        private var prevPosition = 0
        /**
         * Set while resting on page 1 or 2, so that page's animation is reset once, on the first
         * scroll frame away from it.
         */
        private var needToResetAnimationForSecondPage = false
        private var needToResetAnimationForThirdPage = false

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            // Resting on a page: remember which page's animation must be reset once scrolling starts
            if(positionOffset == 0f && positionOffsetPixels == 0) {
                needToResetAnimationForSecondPage = (position == 1)
                needToResetAnimationForThirdPage = (position == 2)
                return
            }
            // Each flag is cleared after its reset, so later frames of the same scroll don't
            // repeat it.
            if(needToResetAnimationForSecondPage) {
                view.resetAnimationByPosition(1)
                needToResetAnimationForSecondPage = false
            }
            if(needToResetAnimationForThirdPage) {
                view.resetAnimationByPosition(2)
                needToResetAnimationForThirdPage = false
            }

            // Blend the background between the current and the next page's color
            if(position == 0) {
                // positionOffset runs from 0 to 1 as page 0 gives way to page 1. Page 2 has no
                // next page, so no blend is set for it.
                view.setBackgroundColor(position, ColorUtil.calculateNeutralColor(firstBackgroundColor, secondBackgroundColor, positionOffset))
            } else if(position == 1) {
                view.setBackgroundColor(position, ColorUtil.calculateNeutralColor(secondBackgroundColor, thirdBackgroundColor, positionOffset))
            }
        }

        override fun onPageSelected(position: Int) {
            // Colors come from position-indexed arrays, so position must be 0 to 2.
            view.setCurrentIndicatorPosition(position)
            view.setBackgroundColorByPosition(position)
            view.setLoginButtonTextColorByPosition(position)
            view.setNextButtonTextColorByPosition(position)
            // Same button rule as MoveOnObserver, so swipes also update the buttons.
            if(view.isLastPage()) {
                view.setNextButtonVisibility(View.GONE)
                view.setStartButtonVisibility(View.VISIBLE)
            } else {
                view.setNextButtonVisibility(View.VISIBLE)
                view.setStartButtonVisibility(View.GONE)
            }
            // Only the selected page's animation starts; pages 1 and 2 are reset later through the
            // flags above.
            view.startAnimationByPosition(position)
            prevPosition = position
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }
}
