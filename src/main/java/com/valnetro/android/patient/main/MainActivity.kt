/*
 * Hosts the main screen: a navigation drawer whose main items swap fragments in the content frame
 * and whose option items hand off to the presenter. The injected presenter and the data binding
 * are assigned in initializeInjector and setContentViewInternal. onCreate then wires the binding,
 * builds the table from menu id to fragment and starts the presenter. The selected main menu is
 * held both in currentMenuIdRes and in presenter.currentMainMenu, and onResume reads the
 * presenter's value back to re-check the matching drawer item. Logout goes through a confirmation
 * dialog that sends a Logout event on the RxBus and finishes the activity.
 */
package com.valnetro.android.patient.main

import android.app.Dialog
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.util.SparseArray
import android.view.MenuItem
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.core.bus.RxBus
import com.valnetro.android.patient.core.bus.event.Events
import com.valnetro.android.patient.data.MainMenu
import com.valnetro.android.patient.databinding.ActivityMainBinding
import com.valnetro.android.patient.trainingweek.TrainingWeekFragment
import com.valnetro.android.patient.view.activity.BaseActivity
import com.valnetro.android.patient.view.fragment.BaseFragment
import com.google.android.material.navigation.NavigationView
import javax.inject.Inject

class MainActivity : BaseActivity(),
    NavigationView.OnNavigationItemSelectedListener,
    MainContract.View {

    companion object {

        /**
         * Reverse lookup used by onResume to turn the presenter's MainMenu into a drawer item id;
         * a MainMenu missing from this map falls back to the training week.
         */
        private val MAIN_MENU_MAP =  mapOf(
            MainMenu.TRAINING_WEEK to R.id.nav_training_week
        )
        /**
         * Ids that switch the content fragment; onNavigationItemSelected tests membership here
         * before reading mainMenuItems.
         */
        private val MAIN_MENU_IDS = arrayOf(
            R.id.nav_training_week
        )
        /**
         * Ids that open other screens through the presenter; an id in neither array only closes
         * the drawer.
         */
        private val OPTION_MENU_IDS = arrayOf(
            R.id.nav_settings,
            R.id.nav_help_feedback,
            R.id.nav_about_us
        )

        private const val FRAGMENT_TAG_TRAINING_WEEK = "com.valnetro.android.patient.FRAGMENT_TAG_TRAINING_WEEK"
        private const val FRAGMENT_TAG_LOGOUT_DIALOG = "com.valnetro.android.patient.FRAGMENT_TAG_LOGOUT_DIALOG"
        private const val DEFAULT_MENU_CHECK_DELAY_MILLIS = 200L

        private fun isMainMenuId(menuId: Int): Boolean {
            return MAIN_MENU_IDS.contains(menuId)
        }

        private fun isOptionMenuId(menuId: Int): Boolean {
            return OPTION_MENU_IDS.contains(menuId)
        }
    }

    /**
     * Both lateinit fields throw if read before setContentViewInternal and initializeLayout have
     * assigned them.
     */
    private lateinit var binding: ActivityMainBinding
    private lateinit var emailText: TextView

    @Inject
    lateinit var presenter: MainPresenter

    /**
     * Keyed by drawer item id; holds one prebuilt fragment per main menu entry.
     */
    private val mainMenuItems = SparseArray<MainMenuItem>()
    private var currentMenuIdRes = R.id.nav_training_week

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding and presenter are only assigned in setContentViewInternal and
        // initializeInjector, so both must have run before this line or it throws.
        binding.presenter = presenter

        initializeMenu()

        // Only a fresh start adds the initial fragment; after recreation the fragment manager
        // restores it. The injected presenter is new either way, so it is started each time.
        if (savedInstanceState == null) {
            initializeFragment()
        }
        presenter.start()
    }

    override fun onResume() {
        super.onResume()

        val currentMainMenu = presenter.currentMainMenu
        // For example, if the presenter reports a MainMenu that has no drawer item, both the local
        // id and the presenter are reset to the training week so they stay in agreement.
        if (MAIN_MENU_MAP.containsKey(currentMainMenu)) {
            currentMenuIdRes = MAIN_MENU_MAP[currentMainMenu]!!
        } else {
            currentMenuIdRes = R.id.nav_training_week
            presenter.currentMainMenu = MainMenu.TRAINING_WEEK
        }

        setPrevMenuCheckedDelayed(currentMenuIdRes, true)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Runs before presenter.stop, so the upload notification is cleared even though the
        // presenter is no longer needed.
        uiHelper.cancelFileUploadNotification()

        presenter.stop()
    }

    override fun onBackPressed() {
        // Back first closes an open drawer; otherwise it finishes the activity directly.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            finish()
        }
    }

    override fun initializeOrientation() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun initializeInjector() {
        DaggerMainComponent.builder()
            .applicationComponent((application as PatientApplication).applicationComponent)
            .mainPresenterModule(MainPresenterModule(this))
            .build()
            .inject(this)
    }

    override fun initializeLayout() {
        setSupportActionBar(binding.appBarMain!!.toolbar)
        // The anonymous subclass adds no behaviour; syncState sets the toolbar's drawer icon to
        // the drawer's current open or closed state.
        val toggle = object: ActionBarDrawerToggle(
            this, binding.drawerLayout, binding.appBarMain!!.toolbar,
            R.string.navigation_drawer_open, R.string.navigation_drawer_close) {}
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()

        // Header view 0 is the drawer header that holds the email field filled in by setEmail.
        emailText = binding.navView.getHeaderView(0).findViewById(R.id.email)

        binding.navView.setNavigationItemSelectedListener(this)
    }

    override fun setContentViewInternal() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (isMainMenuId(itemId)) {
            // Shows the prebuilt fragment and records the choice both locally and in the
            // presenter, so onResume can restore the same checked item.
            mainMenuItems[itemId].let {
                showFragment(R.id.content_frame, it.fragment, it.fragmentKey)
                it.fragment.resetToolbarTitle()
                currentMenuIdRes = itemId
                presenter.currentMainMenu = it.mainMenu
            }
        } else if (isOptionMenuId(itemId)) {
            when (itemId) {
                R.id.nav_settings -> { presenter.navigateToSettings() }
                R.id.nav_help_feedback -> { presenter.navigateToFeedbackEmail() }
                R.id.nav_about_us -> { presenter.navigateToAboutUs() }
            }
            // Option items open other screens, so keep the current main item checked
            setPrevMenuCheckedDelayed(currentMenuIdRes, true)
        }
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        // Returning true lets the NavigationView mark the tapped item as selected, which is why
        // option taps re-check the previous item.
        return true
    }

    override val screenName: String get() {
        // Evaluates to "MainActivity".
        return MainActivity::class.java.simpleName
    }

    private fun initializeMenu() {
        // Clearing first means a repeated call replaces entries rather than keeping old fragments;
        // each call builds a new TrainingWeekFragment.
        if (mainMenuItems.size() > 0) {
            mainMenuItems.clear()
        }
        mainMenuItems.put(
            R.id.nav_training_week,
            MainMenuItem(TrainingWeekFragment.newInstance(), FRAGMENT_TAG_TRAINING_WEEK, R.id.nav_training_week, MainMenu.TRAINING_WEEK))
    }

    private fun initializeFragment() {
        // Uses the entry built by initializeMenu, so initializeMenu must run first.
        mainMenuItems[R.id.nav_training_week].let {
            addFragment(R.id.content_frame, it.fragment, it.fragmentKey)
        }
    }

    private fun setPrevMenuCheckedDelayed(@IdRes itemId: Int, checked: Boolean) {
        setPrevMenuCheckedDelayed(itemId, checked, DEFAULT_MENU_CHECK_DELAY_MILLIS)
    }

    private fun setPrevMenuCheckedDelayed(@IdRes itemId: Int, checked: Boolean, delayMillis: Long) {
        // Handler() binds to the calling thread's looper, here the main thread. The delay makes
        // this check land after the NavigationView has handled the tap, overriding the option item
        // it marked with the previous main item.
        Handler().postDelayed({
            binding.navView.menu.findItem(itemId).let {
                it.isChecked = checked
                binding.navView.invalidate()
            }
        }, delayMillis)
    }

    override fun setEmail(email: String) {
        emailText.text = email
    }

    override fun showLogoutDialog() {
        // Removing an existing dialog with the same tag in the same transaction keeps a single
        // logout dialog on screen. The back stack entry lets Back pop the whole transaction.
        supportFragmentManager.beginTransaction().let { transaction ->
            supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_LOGOUT_DIALOG)?.let {
                transaction.remove(it)
            }
            transaction.addToBackStack(null)
            LogoutDialog.newInstance(rxBus).show(transaction,
                FRAGMENT_TAG_LOGOUT_DIALOG
            )
        }
    }

    /**
     * menuId repeats the SparseArray key under which the item is stored.
     */
    private class MainMenuItem(
        internal val fragment: BaseFragment,
        internal val fragmentKey: String,
        @IdRes internal val menuId: Int,
        internal val mainMenu: MainMenu)

    /**
     * rxBus is passed through the constructor rather than arguments; a dialog the system
     * recreates from saved state gets the application's bus through the default.
     */
    class LogoutDialog(private val rxBus: RxBus = PatientApplication.instance.applicationComponent.rxBus()) : DialogFragment() {
        companion object {
            fun newInstance(rxBus: RxBus): LogoutDialog {
                return LogoutDialog(rxBus)
            }
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Requires the dialog to be attached to an activity; the host is cast to BaseActivity
            // and finished right after the Logout event is sent. The negative button has no
            // listener, so it only dismisses.
            return AlertDialog.Builder(activity!!)
                .setTitle(R.string.dialog_title_logout_confirmation)
                .setMessage(R.string.dialog_message_logout_confirmation)
                .setPositiveButton(android.R.string.yes) { _, _ ->
                    (activity as BaseActivity).let {
                        rxBus.send(Events.Logout())
                        it.finish()
                    }
                }
                .setNegativeButton(android.R.string.no, null)
                .create()
        }
    }
}
