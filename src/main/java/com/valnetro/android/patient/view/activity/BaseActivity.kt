/*
 * Base screen that runs a fixed setup sequence in onCreate: set the content view, inject
 * dependencies, set orientation, load data, lay out views, title the toolbar and look up the
 * loading spinner. It then subscribes to the app event bus, so FinishActivity and StartTermsScreen
 * events finish the screen or open terms. The subscription is cleared in onDestroy. Fragment
 * helpers name each back stack entry after its tag. Back and home handling, the spinner and toasts
 * implement BaseView for subclasses. Injected fields exist only after initializeInjector, so
 * subclass hooks that run earlier must not touch them.
 */
package com.valnetro.android.patient.view.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.Toast
import androidx.annotation.AnimRes
import androidx.annotation.CallSuper
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.core.bus.RxBus
import com.valnetro.android.patient.core.bus.event.Events
import com.valnetro.android.patient.core.executor.PostExecutionThread
import com.valnetro.android.patient.core.executor.ThreadExecutor
import com.valnetro.android.patient.core.mvp.BaseView
import com.valnetro.android.patient.navigation.Navigator
import com.valnetro.android.patient.terms.event.StartTermsScreen
import com.valnetro.android.patient.text.StringFormatter
import com.valnetro.android.patient.view.UIHelper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

// ------------------------------------------------------------------------------------------------

abstract class BaseActivity : AppCompatActivity(), BaseView {

    @Inject
    lateinit var uiHelper: UIHelper
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var stringFormatter: StringFormatter
    @Inject
    lateinit var rxBus: RxBus
    @Inject
    lateinit var threadExecutor: ThreadExecutor
    @Inject
    lateinit var postExecutionThread: PostExecutionThread
    @Inject
    lateinit var requestedOrientationInitializer: RequestedOrientationInitializer

    /**
     * Holds only the bus subscription. It is cleared before each resubscribe and on destroy.
     */
    private val disposables = CompositeDisposable()

    /**
     * This is looked up again before every use, so it follows the current content view. It stays
     * null when the layout has no view with that id.
     */
    private var loadingCircularProgress: ProgressBar? = null

    // --------------------------------------------------------------------------------------------

    override val baseActivity
        get() = this

    // --------------------------------------------------------------------------------------------

    internal open val toolbarTitleResId: Int
        /**
         * The default of 0 means no title, and initializeToolbar then sets an empty string.
         */
        @StringRes
        get() = NULL_TOOLBAR_TITLE_RES_ID

    abstract val screenName: String

    // --------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before injection, so setContentViewInternal cannot use injected fields. It
        // must also run before findLoadingCircularProgress, which searches the content view.
        setContentViewInternal()
        // Injection has to come before initializeOrientation and subscribeBus, because both read
        // injected fields.
        initializeInjector()
        initializeOrientation()
        initializeData()
        initializeLayout()
        initializeToolbar()
        findLoadingCircularProgress()
        // The bus is subscribed on every creation, including recreation from saved state, so
        // each instance receives FinishActivity and StartTermsScreen events.
        subscribeBus()
    }

    protected abstract fun setContentViewInternal()

    protected open fun initializeData() {}

    protected open fun initializeLayout() {}

    override fun onDestroy() {
        super.onDestroy()
        // Clearing stops bus events from reaching a destroyed activity. Unlike dispose, clear
        // leaves the composite usable for later adds.
        unsubscribeBus()
    }

    // --------------------------------------------------------------------------------------------

    private fun subscribeBus() {
        // Clearing first means a repeated call cannot leave two live subscriptions that would each
        // handle every event.
        unsubscribeBus()
        disposables.add(
                rxBus.toObservable()
                        .subscribeOn(Schedulers.from(threadExecutor))
                        .observeOn(postExecutionThread.scheduler)
                        .subscribe(BusConsumer(this)))
    }

    private fun unsubscribeBus() {
        disposables.clear()
    }

    // --------------------------------------------------------------------------------------------

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The up arrow that addBackArrowToActionBar enables arrives here. It finishes the activity
        // instead of popping fragments.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {

        val fragmentManager = supportFragmentManager

        // Accounts for the case when there is one or no fragment in the backstack. In that
        // scenario, we want to finish the activity.
        if (fragmentManager.backStackEntryCount <= 1) {
            finish()
        } else {
            // Otherwise, we pop the back stack.
            fragmentManager.popBackStack()
        }
    }

    protected fun addFragment(frameId: Int, fragment: Fragment, tag: String) {
        // Passing -1 for all four animation ids makes the full overload skip setCustomAnimations.
        addFragment(frameId, fragment, tag, NO_ANIM_RES_ID, NO_ANIM_RES_ID, NO_ANIM_RES_ID, NO_ANIM_RES_ID)
    }

    protected fun addFragment(
            frameId: Int,
            fragment: Fragment,
            tag: String,
            @AnimRes enter: Int,
            @AnimRes exit: Int,
            @AnimRes popEnter: Int,
            @AnimRes popExit: Int) {

        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()

        // Custom animations apply only when all four ids are set. If any one is -1, the
        // transaction uses none.
        if (NO_ANIM_RES_ID != enter && NO_ANIM_RES_ID != exit && NO_ANIM_RES_ID != popEnter && NO_ANIM_RES_ID != popExit) {
            transaction.setCustomAnimations(enter, exit, popEnter, popExit)
        }

        // The tag is also the back stack entry name, and showFragment matches entries by that
        // name.
        transaction.add(frameId, fragment, tag).addToBackStack(tag).commit()
    }

    protected fun replaceFragment(frameId: Int, fragment: Fragment, tag: String) {

        val fm = supportFragmentManager

        // Any fragment already holding this tag is removed in its own committed transaction before
        // the replace.
        val oldFragment = fm.findFragmentByTag(tag)
        if (null != oldFragment) {
            fm.beginTransaction().remove(oldFragment).commit()
        }

        val transaction = fm.beginTransaction()
                .replace(frameId, fragment, tag)
                .addToBackStack(tag)
        transaction.commit()
    }

    protected fun showFragment(frameId: Int, fragment: Fragment, tag: String) {
        showFragment(frameId, fragment, tag, NO_ANIM_RES_ID, NO_ANIM_RES_ID, NO_ANIM_RES_ID, NO_ANIM_RES_ID)
    }

    protected fun showFragment(
            frameId: Int,
            fragment: Fragment,
            tag: String,
            @AnimRes enter: Int,
            @AnimRes exit: Int,
            @AnimRes popEnter: Int,
            @AnimRes popExit: Int) {

        val fm = supportFragmentManager
        // Example: entries named A, B, C, D at indices 0 to 3, showing B. Indices 3 and 2 yield D
        // and C, takeWhile stops at B, and two pops leave A, B. Showing A checks indices 3 to 1,
        // finds no match, and three pops leave only A. The eager map reads every name before any
        // pop is queued.
        val startIndex = fm.backStackEntryCount
        // When a fragment with this tag already exists, entries above the most recent entry with
        // this tag are popped, instead of adding a second copy.
        // The loop stops at index 1, so the bottom entry is never counted.
        if (fragmentExists(tag)) {
            (startIndex - 1 downTo 1)
                    .map { fm.getBackStackEntryAt(it) }
                    .map { it.name }
                    .takeWhile { it != tag }
                    .forEach { _ -> fm.popBackStack() }
        } else {
            // The tag is new, so the fragment is added and pushed onto the back stack with the
            // given animations.
            addFragment(frameId, fragment, tag, enter, exit, popEnter, popExit)
        }
    }

    private fun fragmentExists(tag: String): Boolean {
        // The search covers fragments the manager holds by tag, not back stack entry names.
        return null != supportFragmentManager.findFragmentByTag(tag)
    }

    // --------------------------------------------------------------------------------------------

    @CallSuper
    protected open fun initializeOrientation() {
        requestedOrientationInitializer.initialize(this)
    }

    @CallSuper
    protected open fun initializeInjector() {
        // The cast throws ClassCastException if the application object is not a
        // PatientApplication.
        val applicationComponent = (application as PatientApplication).applicationComponent
        applicationComponent.inject(this)
    }

    @CallSuper
    protected open fun initializeToolbar() {

        val actionBar = supportActionBar
        // The open getter is read once into a local, so both branches see the same value.
        val toolbarTitleResId = this.toolbarTitleResId

        if (null != actionBar) {
            if (NULL_TOOLBAR_TITLE_RES_ID == toolbarTitleResId) {
                // With no title resource, the title is set to empty rather than keeping whatever
                // the action bar showed.
                actionBar.setTitle("")
            } else {
                actionBar.setTitle(toolbarTitleResId)
            }
        }
    }

    fun addBackArrowToActionBar() {
        // Both flags are set so the arrow shows. Tapping it reaches onOptionsItemSelected as
        // android.R.id.home.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    fun removeBackArrowOnActionBar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(false)
    }

    override fun addFlagKeepScreenOn() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun clearFlagKeepScreenOn() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun showLoadingCircularProgress() {
        // A fresh lookup makes this act on the spinner in the current layout. If there is none,
        // the call does nothing.
        findLoadingCircularProgress()
        loadingCircularProgress?.visibility = View.VISIBLE
    }

    override fun hideLoadingCircularProgress() {
        findLoadingCircularProgress()
        loadingCircularProgress?.visibility = View.GONE
    }

    override fun isLoadingCircularProgressVisible(): Boolean {
        findLoadingCircularProgress()
        // This returns false when the layout has no spinner with that id.
        return null != loadingCircularProgress && View.VISIBLE == loadingCircularProgress?.visibility
    }

    private fun findLoadingCircularProgress() {
        loadingCircularProgress = findViewById<ProgressBar>(R.id.loading_circular_progress)
    }

    // --------------------------------------------------------------------------------------------

    override fun showToast(@StringRes resId: Int) {
        showToast(getString(resId))
    }

    override fun showToast(@PluralsRes resId: Int, quantity: Int, vararg formatArgs: Any?) {
        // The quantity picks the plural form, and formatArgs fill its placeholders. For example,
        // quantity 3 with argument 3 selects the "other" form and formats the number into it.
        showToast(resources.getQuantityString(resId, quantity, *formatArgs))
    }

    override fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun showDebugToast(message: String) {
    }

    // --------------------------------------------------------------------------------------------

    class BusConsumer(private val activity: BaseActivity) : Consumer<Events.Event> {

        /**
         * Events of any other type are ignored. The consumer keeps a strong reference to the
         * activity until onDestroy clears the subscription.
         */
        @Throws(Exception::class)
        override fun accept(e: Events.Event) {
            if (e is Events.FinishActivity) {
                activity.finish()
            } else if (e is StartTermsScreen) {
                activity.navigator.navigateToTerms(activity)
            }
        }
    }

    // --------------------------------------------------------------------------------------------

    companion object {

        /**
         * 0 is never a valid resource id, so it can mark the absence of a toolbar title.
         */
        private const val NULL_TOOLBAR_TITLE_RES_ID = 0
        /**
         * -1 marks an animation argument as unset.
         */
        private const val NO_ANIM_RES_ID = -1
    }
}
