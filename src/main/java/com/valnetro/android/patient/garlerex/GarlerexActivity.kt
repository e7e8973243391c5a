/*
 * Activity that links a wearable source through the partner connector. onCreate injects the data
 * source and starts one chain: generatePartnerUuid runs on an io thread and is mapped into a
 * Connector, whose token is also read there. On the main thread the progress view is hidden and
 * the connector drives the WebView. Any failure logs, shows a toast and closes the activity, and
 * onDestroy clears the chain.
 */
package com.valnetro.android.patient.garlerex

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.garlerex.connector.Connector
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.data.source.PatientDataSource

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

/**
 * Connects a wearable data source: asks the backend for the patient's partner uuid, opens the data
 * source connector with it and shows the connector's page in the WebView.
 */
class GarlerexActivity : AppCompatActivity() {

    @Inject
    lateinit var patientDataSource: PatientDataSource

    private val compositeDisposable = CompositeDisposable()

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, GarlerexActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_garlerex)
        (application as PatientApplication).applicationComponent.inject(this)
        connectDataSource()
    }

    private fun connectDataSource() {
        val webView = findViewById<WebView>(R.id.garlerexWebView)
        // The progress view stays shown until one of the two callbacks hides it.
        val progress = findViewById<View>(R.id.garlerexProgress)
        // The access token is fetched over the network, so the connector is built and asked off the
        // main thread; only the WebView work comes back to it.
        val subscription = patientDataSource.generatePartnerUuid()
                .map { wrapper ->
                    // A failing load of Connector is an Error, which RxJava throws on the io thread (a crash)
                    // instead of handing it to the error handler below: pass it on as an exception.
                    val connector = try {
                        Connector(applicationContext, getString(R.string.garlerex_app_id),
                                wrapper.data.attributes.partnerUserUuid)
                    } catch (e: LinkageError) { throw IllegalStateException(e) }
                    // Fetches and keeps the access token the connector page is opened with.
                    connector.accessToken
                    connector
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ connector ->
                    progress.visibility = View.GONE
                    connector.handleDataSourceConnection(webView)
                }, { throwable ->
                    Timber.e(throwable)
                    progress.visibility = View.GONE
                    Toast.makeText(this, R.string.garlerex_connection_failed, Toast.LENGTH_LONG).show()
                    // Without a connection there is nothing to show, so the activity closes after
                    // the toast.
                    finish()
                })
        // Kept so that onDestroy can cancel a request still in flight.
        compositeDisposable.add(subscription)
    }

    override fun onDestroy() {
        // Clearing before super.onDestroy stops the subscribe callbacks from touching the views of
        // a destroyed activity.
        compositeDisposable.clear()
        super.onDestroy()
    }
}
