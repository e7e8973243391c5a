/*
 * Shows the clinic intro screen. After injection, it asks the view model to load data, and each
 * response switches the layout between the loading, error and data frames. A successful response
 * marks the current user as visited through BetterInController, fills the headline and motto, and
 * binds the video with the lowest order. Screen enter, button clicks and exit are sent to
 * tracking, all under the id copied from the view model into the TimeCollector at creation.
 */
package com.valnetro.android.patient.betterin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient._tracking.CasparTracking
import com.valnetro.android.patient._tracking.events.EventMeta
import com.valnetro.android.patient._tracking.events.betterin.BetterInButton
import com.valnetro.android.patient._tracking.events.betterin.BetterInScreen
import com.valnetro.android.patient._tracking.events.betterin.ButtonClickEvent
import com.valnetro.android.patient._tracking.events.betterin.MyClinicScreenEnter
import com.valnetro.android.patient._tracking.events.betterin.MyClinicScreenExit
import com.valnetro.android.patient._tracking.utils.TimeCollector
import com.valnetro.android.patient.betterin.data.BetterIn
import com.valnetro.android.patient.betterin.data.BetterInResponse
import com.valnetro.android.patient.betterin.data.BetterInStatus
import com.valnetro.android.patient.betterin.data.BetterInVideoWrapper
import com.valnetro.android.patient.betterin.data.BetterInViewModel
import com.valnetro.android.patient.betterin.data.BetterInViewModelFactory
import com.valnetro.android.patient.betterin.videoutils.MyClinicVideoItem
import com.valnetro.android.patient.data.source.PatientDataSource
import com.valnetro.android.patient.text.getISOOffsetDateTimeTextAsUTC
import com.valnetro.android.patient.utils.gone
import com.valnetro.android.patient.utils.toggleVisibleAndOthersGone
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class MyClinicIntroActivity : AppCompatActivity() {

    /**
     * Set by initializeInjector; reading it earlier, including through the lazy viewModel, throws
     * because it is lateinit.
     */
    @Inject lateinit var datasource: PatientDataSource

    private val preferences by lazy { PreferenceManager.getDefaultSharedPreferences(this) }

    /**
     * Holds the enter and exit times and the tracking id shared by every event this screen sends.
     */
    private val collector = TimeCollector()

    private val viewModel: BetterInViewModel by lazy {
        ViewModelProviders.of(this, BetterInViewModelFactory(datasource, preferences))
                .get(BetterInViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_clinic_intro)
        // Injection must come before trackEnterEvent, whose read of viewModel.uuid builds the view
        // model with datasource.
        initializeInjector()
        trackEnterEvent()
        setListeners()
        viewModel.loadData()
    }

    override fun onResume() {
        super.onResume()
        // The observer is bound to this activity's lifecycle, so it receives values only while the
        // activity is at least started.
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.response().observe(this@MyClinicIntroActivity, Observer { res: BetterInResponse ->
            when (res.status) {
                // The non-null assertions expect a SUCCESS response to carry data and an ERROR
                // response to carry an error; a null there throws.
                BetterInStatus.SUCCESS -> processResponse(res.data!!)
                BetterInStatus.ERROR -> showError(res.error!!)
                BetterInStatus.LOADING -> setLoading()
            }
        })
    }

    override fun onPause() {
        // The player is released on every pause, before the superclass call.
        findViewById<MyClinicVideoItem>(R.id.clinicVideoItem).releasePlayer()
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Exit is tracked on destroy, so together with the enter event it covers the activity's
        // whole life, including time spent paused.
        trackExitEvent()
    }

    private fun showError(error: Throwable) {
        findViewById<LinearLayout>(R.id.frameError).toggleVisibleAndOthersGone(findViewById(R.id.frameLoading), findViewById(R.id.frameData))
        findViewById<TextView>(R.id.errorText).text = error.localizedMessage
    }

    private fun setLoading() {
        findViewById<LinearLayout>(R.id.frameLoading).toggleVisibleAndOthersGone(findViewById(R.id.frameError), findViewById(R.id.frameData))
    }

    private fun processResponse(betterIn: BetterIn) {
        // Every successful load adds the stored user uuid to the visited set, so
        // shouldShowBetterIn returns false for that user from then on.
        BetterInController(this).updateBetterInVisited()
        findViewById<TextView>(R.id.myClinicIntroHeadline).text = resources.getString(R.string.better_in_welcome, betterIn.title)

        // A motto that is blank or is the literal text "null" hides the subheadline instead of
        // showing it.
        if (betterIn.motto.isBlank() || betterIn.motto == "null") {
            findViewById<TextView>(R.id.myClinicIntroSubheadline).gone()
        } else {
            findViewById<TextView>(R.id.myClinicIntroSubheadline).text = betterIn.motto
        }

        // The lowest order value picks the video, and the id passed below is taken from that same
        // list entry.
        val videoWrapper: BetterInVideoWrapper? = betterIn.videosList.minByOrNull { it.video.order }
        val video = videoWrapper?.video
        // The let block runs only when video is non-null, which requires videoWrapper to be
        // non-null too.
        val videoData = video?.let { MyClinicVideoItem.Data.createFrom(betterInVideoItem = it, id = videoWrapper!!.id) }
        val videoView = findViewById<MyClinicVideoItem>(R.id.clinicVideoItem)
        // An empty video list leaves videoData null and the video is not bound.
        videoData?.let { videoView.bindData(it, collector.uuid) {} }
        // The data frame is shown even when no video was bound.
        findViewById<LinearLayout>(R.id.frameData).toggleVisibleAndOthersGone(findViewById(R.id.frameLoading), findViewById(R.id.frameError))
    }

    private fun setListeners() {
        findViewById<TextView>(R.id.btnMoreInfo).setOnClickListener {
            trackButtonEvent(BetterInButton.BETTER_IN_MORE_INFO_BUTTON)
            startActivity(MyClinicInfoActivity.intent(this))
            // Finishing here means leaving the info screen does not return to this intro.
            finish()
        }
        findViewById<TextView>(R.id.btnNotNow).setOnClickListener {
            trackButtonEvent(BetterInButton.BETTER_IN_NOT_NOW_BUTTON)
            finish()
        }
    }

    private fun trackButtonEvent(betterInButton: BetterInButton) {
        // Click events are stamped with the time of the click, not the time the screen was
        // entered.
        CasparTracking(this).trackEvent(ButtonClickEvent(eventMeta = EventMeta(collector.uuid, Date().getISOOffsetDateTimeTextAsUTC()), button = betterInButton))
    }

    private fun trackEnterEvent() {
        collector.timeEnter = Calendar.getInstance().timeInMillis
        // This is the first access to viewModel, so the view model is created here.
        collector.uuid = viewModel.uuid
        CasparTracking(this).trackEvent(MyClinicScreenEnter(eventMeta = EventMeta(collector.uuid, collector.timeEnter.getISOOffsetDateTimeTextAsUTC()), screen = BetterInScreen.MY_CLINIC_INTRO))
    }

    private fun trackExitEvent() {
        collector.timeExit = Calendar.getInstance().timeInMillis
        // The exit event is stamped with the exit time; the time on screen travels in
        // secondsSpent.
        CasparTracking(this).trackEvent(MyClinicScreenExit(eventMeta = EventMeta(collector.uuid, collector.timeExit.getISOOffsetDateTimeTextAsUTC()), timeSpent = collector.secondsSpent(), screen = BetterInScreen.MY_CLINIC_INTRO))
    }

    private fun initializeInjector() {
        (application as PatientApplication).applicationComponent.inject(this)
    }

    companion object {
        /**
         * The intent carries no extras; the screen loads everything it needs through the view
         * model.
         */
        fun intent(context: Context) = Intent(context, MyClinicIntroActivity::class.java)
    }

}
