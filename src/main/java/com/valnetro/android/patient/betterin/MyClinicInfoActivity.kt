/*
 * Shows a clinic's details (logo, title, address, phone, web, email and a list of videos), each
 * item linking out to another app when tapped. onCreate injects the data source, sends a
 * screen-enter tracking event and starts the view model's load. onResume sets up the toolbar and
 * observes the view model's response, whose status picks one of three frames: loading, error or
 * data. On success the data frame is filled and the video container is rebuilt. The TimeCollector
 * holds the uuid and enter time that the exit event in onDestroy reuses, and the uuid is also
 * passed to every video item.
 */
package com.valnetro.android.patient.betterin

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient._tracking.CasparTracking
import com.valnetro.android.patient._tracking.events.EventMeta
import com.valnetro.android.patient._tracking.events.betterin.BetterInScreen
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
import com.valnetro.android.patient.data.Profile
import com.valnetro.android.patient.data.source.PatientDataSource
import com.valnetro.android.patient.text.getISOOffsetDateTimeTextAsUTC
import com.valnetro.android.patient.utils.gone
import com.valnetro.android.patient.utils.toggleVisibleAndOthersGone
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.activity_my_clinic_info.*

import java.util.Calendar

import javax.inject.Inject

class MyClinicInfoActivity : AppCompatActivity() {

    /**
     * Filled by initializeInjector, and it must be set before viewModel is first read, because the
     * lazy factory captures it.
     */
    @Inject
    lateinit var datasource: PatientDataSource

    private val preferences by lazy { PreferenceManager.getDefaultSharedPreferences(this) }

    /**
     * Lazy so it is built only after injection; ViewModelProviders hands back the same view model
     * to this activity across configuration changes.
     */
    private val viewModel: BetterInViewModel by lazy {
        ViewModelProviders.of(this,
                BetterInViewModelFactory(datasource, preferences))
                .get(BetterInViewModel::class.java)
    }

    /**
     * Shared by the enter and exit tracking events and by each video item, so all of them carry
     * the same uuid.
     */
    private val collector = TimeCollector()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_clinic_info)
        // Must run before trackEnterEvent, which reads viewModel.uuid and so builds the view model
        // from the injected datasource.
        initializeInjector()
        trackEnterEvent()
        viewModel.loadData()

    }

    override fun onResume() {
        super.onResume()
        setSupportActionBar(myClinicToolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }

        ViewCompat.setElevation(myClinicAppBarLayout, resources.getDimension(R.dimen.toolbarElevation))
        myClinicToolbar.title = resources.getString(R.string.my_clinic)

        observeViewModel()
    }

    override fun onPause() {
        // The cast assumes the container holds only MyClinicVideoItem views, which processResponse
        // alone adds; each player is released when the screen leaves the foreground.
        myClinicinfoVideosContainer.children.forEach {
            (it as MyClinicVideoItem).releasePlayer()
        }
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        trackExitEvent()
    }

    private fun observeViewModel() {
        // The !! calls rely on data being set for SUCCESS and error being set for ERROR.
        viewModel.response().observe(this, Observer<BetterInResponse> { response ->
            when (response.status) {
                BetterInStatus.SUCCESS -> {
                    processResponse(response.data!!)
                }
                BetterInStatus.LOADING -> {
                    setLoading()
                }
                BetterInStatus.ERROR -> {
                    showError(response.error!!)
                }
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow closes the screen, yet the call still falls through to super and returns
        // its result.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showError(error: Throwable) {
        frameError.toggleVisibleAndOthersGone(frameLoading, frameData)
        error.printStackTrace()
        errorText.text = error.localizedMessage
    }

    private fun setLoading() {
        frameLoading.toggleVisibleAndOthersGone(frameError, frameData)
    }

    private fun processResponse(betterIn: BetterIn) {
        Picasso.get().load(betterIn.logo).into(myClinicinfoLogo)
        myClinicInfoHeadline.text = betterIn.title

        //setup address
        val address = betterIn.address

        myClinicinfoAddressLine1.text = buildAddressLine(1, betterIn.address)
        myClinicinfoAddressLine2.text = buildAddressLine(2, betterIn.address)

        setAddressClickable(address, betterIn.title)

        val contactInfo = betterIn.contactInfo

        //setup contact info
        if (contactInfo.phoneNumber.isNullOrBlank() || contactInfo.phoneNumber == "null") {
            myClinicinfoContactLine1.gone()
        } else {
            myClinicinfoContactLine1.text = resources.getString(R.string.my_clinic_telephone, contactInfo.phoneNumber)
            setPhoneNumberClickable(contactInfo.phoneNumber!!)
        }

        if (contactInfo.web.isNullOrBlank() || contactInfo.web == "null") {
            myClinicinfoContactLine2.gone()
        } else {
            myClinicinfoContactLine2.text = contactInfo.web
            setWebClickable(contactInfo.web!!)
        }

        if (contactInfo.email.isNullOrBlank() || contactInfo.email == "null") {
            myClinicinfoContactLine3.gone()
        } else {
            myClinicinfoContactLine3.text = betterIn.contactInfo.email
            setEmailClickable(contactInfo.email!!)
        }

        //setup videos

        myClinicinfoVideosContainer.removeAllViews()

        // Videos appear in ascending video.order; the callback passed to each item takes that
        // item's id and pauses every other video in the list.
        betterIn.videosList.sortedBy { it.video.order }.forEach {
            val videoItemData = MyClinicVideoItem.Data.createFrom(it.video, it.id)
            val viewItem = MyClinicVideoItem(this)
            viewItem.bindData(videoItemData, collector.uuid) { id ->
                pauseVideos(betterIn.videosList.filter { it.id != id })
            }
            myClinicinfoVideosContainer.addView(viewItem)
        }

        // The data frame is shown only after every view has been filled.
        frameData.toggleVisibleAndOthersGone(frameLoading, frameError)
    }

    private fun setEmailClickable(email: String) {
        myClinicinfoContactLine3.setOnClickListener {
            // A mailto URI sent with ACTION_SENDTO, shown through a chooser titled "Email".
            val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null))
            startActivity(Intent.createChooser(intent, "Email"))
        }
    }

    private fun setWebClickable(web: String) {
        myClinicinfoContactLine2.setOnClickListener {
            val formattedUrl = if (web.startsWith("http://").or(web.startsWith("https://"))) web else "https://$web"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(formattedUrl))
            startActivity(intent)
        }
    }

    private fun setPhoneNumberClickable(phoneNumber: String) {
        myClinicinfoContactLine1.setOnClickListener {
            val intent = Intent()
            intent.action = Intent.ACTION_DIAL
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
            intent.data = Uri.parse("tel:$phoneNumber")
            startActivity(intent)
        }
    }

    /**
     * Only 1 and 2 are valid; any other line number throws IllegalArgumentException.
     */
    private fun buildAddressLine(line: Int, address: Profile.Address): String {
        return when (line) {
            1 -> {
                "${address.street?.let { "$it " } ?: ""}${address.streetNumber ?: ""}"
            }
            2 -> {
                "${address.postalCode?.let { "$it " } ?: ""}${address.city ?: ""}"
            }
            else -> {
                throw IllegalArgumentException("address line cannot be bigger than 2 or smaller than 1")
            }
        }
    }

    private fun setAddressClickable(address: Profile.Address, clinicName: String) {
        // One listener serves both address lines; the map query is the clinic name followed by
        // address.normalize(), and geo:0,0?q= asks for a text search rather than fixed
        // coordinates.
        val listener = View.OnClickListener {
            val location = "$clinicName ${address.normalize()}"
            val uri = Uri.parse("geo:0,0?q=$location")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Limits the intent to the Google Maps app package.
            intent.`package` = "com.google.android.apps.maps"
            startActivity(intent)
        }
        myClinicinfoAddressLine1.setOnClickListener(listener)
        myClinicinfoAddressLine2.setOnClickListener(listener)
    }

    private fun pauseVideos(videosToPause: List<BetterInVideoWrapper>) {
        videosToPause.forEach {
            findVideoComponent(it.id).pauseVideo()
        }
    }

    companion object {
        fun intent(context: Context) = Intent(context, MyClinicInfoActivity::class.java)
    }

    /**
     * first throws NoSuchElementException when no item has the id, and the check throws
     * IllegalArgumentException if it meets a view that is not a MyClinicVideoItem before finding a
     * match.
     */
    private fun findVideoComponent(videoId: String): MyClinicVideoItem {
        return myClinicinfoVideosContainer.children.first {
            if (it !is MyClinicVideoItem) {
                throw IllegalArgumentException("myClinicInfoContainer cannot contain other elements than MyClinicVideoItem")
            } else {
                it.getVideoId() == videoId
            }
        } as MyClinicVideoItem
    }

    private fun trackEnterEvent() {
        val calendar = Calendar.getInstance()
        // The enter time and the view model's uuid are stored so that trackExitEvent can report
        // the same uuid and the time spent.
        collector.timeEnter = calendar.timeInMillis
        collector.uuid = viewModel.uuid
        CasparTracking(this).trackEvent(MyClinicScreenEnter(eventMeta = EventMeta(collector.uuid, collector.timeEnter.getISOOffsetDateTimeTextAsUTC()), screen = BetterInScreen.MY_CLINIC_INFO))
    }

    private fun trackExitEvent() {
        val calendar = Calendar.getInstance()
        collector.timeExit = calendar.timeInMillis
        // timeSpent comes from collector.secondsSpent(), after timeExit is set on the line above.
        CasparTracking(this).trackEvent(MyClinicScreenExit(eventMeta = EventMeta(collector.uuid, collector.timeExit.getISOOffsetDateTimeTextAsUTC()), timeSpent = collector.secondsSpent(), screen = BetterInScreen.MY_CLINIC_INFO))
    }

    private fun initializeInjector() {
        (application as PatientApplication).applicationComponent.inject(this)
    }
}
