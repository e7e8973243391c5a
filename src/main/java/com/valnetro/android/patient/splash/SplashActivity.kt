/*
 * Runs the splash flow. In onCreate it checks Google Play Services, starts a Firebase instance-id
 * request that only logs its outcome, injects dependencies and connects the SplashViewModel
 * LiveData to observers that set the layout and navigate. On every resume it fetches update rules
 * from Remote Config as JSON, then shows a mandatory or optional update dialog or schedules
 * navigation. Navigation goes through initApp, which asks the view model for the next screen after
 * one second. NextScreenObserver then calls startNextScreen and finishes the activity. Without
 * Play Services the view model is never created, so initApp does nothing.
 */
package com.valnetro.android.patient.splash

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders

import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.changepassword.PasswordUpdateType
import com.valnetro.android.patient.core.googleplay.getCurrentBuildNumber
import com.valnetro.android.patient.core.googleplay.openGooglePlayIntent
import com.valnetro.android.patient.navigation.Navigator
import com.valnetro.android.patient.splash.deprecation.AppUpdate
import com.valnetro.android.patient.splash.deprecation.AppUpdatesCollection
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson

import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

/**
 * Remote Config key whose string value holds the update rules as JSON.
 */
private const val FORCE_UPDATE_KEY = "deprecation"
private const val FORCE_UPDATE_KEY_DEBUG = "deprecation_debug"

class SplashActivity : AppCompatActivity(), SplashContract.View {

    /**
     * Assigned in initRemoteConfig on each resume; fetchRemoteConfigParameters must run after it,
     * or the lateinit access throws.
     */
    private lateinit var remoteConfig: FirebaseRemoteConfig

    @Inject
    lateinit var viewModelFactory: SplashViewModelFactory

    private lateinit var viewModel: SplashViewModel

    @Inject
    lateinit var navigator: Navigator

    companion object {
        /**
         * Delay between the update check passing and resolving the next screen; one second
         * converts to 1000 ms.
         */
        private val SPLASH_DISPLAY_MILLIS = TimeUnit.SECONDS.toMillis(1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If Google Play Services are not available we stop here.
        if(!firebaseConfig())
            return

        // The injector and view model are set up on every creation, including recreation, so the
        // observers and layout are attached to this instance.
        initializeInjector()
        initializeViewModel()
    }


    /**
     * Runs on every resume, including after onCreate returned early, so coming back from the Play
     * Store repeats the update check and can show the dialog again.
     */
    override fun onResume() {
        super.onResume()

        initRemoteConfig()
        fetchRemoteConfigParameters()

    }


    private fun initRemoteConfig(){
        remoteConfig = Firebase.remoteConfig
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
            // Within this 43200-second window, fetchAndActivate serves cached values instead of
            // contacting the server.
            minimumFetchIntervalInSeconds = 43200 // 12 hours
        })
        // The "{}" default yields no update entries, so when no remote value exists both dialog
        // chains find nothing and initApp runs.
        remoteConfig.setDefaultsAsync(mapOf(FORCE_UPDATE_KEY to "{}"))
    }


    private fun fetchRemoteConfigParameters(){
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isComplete){
                    // Reads the last activated value, falling back to the "{}" default.
                    val forceUpdateFirebase = remoteConfig.getString(FORCE_UPDATE_KEY)

                    //Parsed object
                    val forceUpdate = parseForceUpdate(forceUpdateFirebase)
                    val currentBuild = getCurrentBuildNumber(this)

                    //launch mandatory dialogs
                    forceUpdate
                        .appUpdateList
                        ?.sortedByDescending { it.buildMaxNumber }
                        ?.firstOrNull { it.force }
                        ?.also {
                            // The forced entry with the highest buildMaxNumber decides. For
                            // example, forced entries 110 and 120 with current build 115 pick 120,
                            // and since 120 > 115 the non-cancelable dialog shows and initApp is
                            // skipped.
                            if (it.buildMaxNumber > currentBuild) {
                                showUpdateDialogMandatory(it)
                                return@addOnCompleteListener
                            }
                        }

                    //launch optional dialogs
                    forceUpdate
                        .appUpdateList
                        ?.sortedByDescending { it.buildMaxNumber }
                        ?.firstOrNull { !it.force }
                        ?.also {
                            // Reached only when no forced entry is above the current build. For
                            // example, forced 100, optional 130, build 125: 100 is not above 125
                            // but 130 is, so the cancelable dialog shows and initApp waits for its
                            // negative button.
                            if (it.buildMaxNumber > currentBuild) {
                                showUpdateDialogOptional(it)
                                return@addOnCompleteListener
                            }
                        }
                    // No applicable update, so navigation is scheduled directly.
                    initApp()
                }
            }
    }



    private fun showUpdateDialogOptional(appUpdate: AppUpdate){
        val isCancelable = true
        showUpdateDialog(appUpdate,
            isCancelable)
    }

    private fun showUpdateDialogMandatory(appUpdate: AppUpdate){
        // Mandatory dialogs cannot be dismissed and offer no way to continue, so the user can only
        // go to the store.
        val isCancelable = false
        showUpdateDialog(appUpdate,
            isCancelable)
    }

    /**
     * The positive button opens the store for both kinds of dialog. Only the cancelable kind gets
     * a negative button, and only that button continues into the app through initApp.
     */
    private fun showUpdateDialog(appUpdate: AppUpdate,
                                 cancelable: Boolean = false){
        // German device language gets the de text; any other language falls back to en.
        val message = if (isGerman()) appUpdate.message.de else appUpdate.message.en
        val context = this@SplashActivity
        AlertDialog.Builder(context).apply {
            setCancelable(cancelable)
            setTitle(R.string.force_update_title)
            setMessage(message)

            setPositiveButton(R.string.force_update_positive_button) { dialog, which ->
                startActivity(openGooglePlayIntent(context))
            }

            if (cancelable) {
                setNegativeButton(R.string.force_update_negative_button_optional) { dialog, which ->
                    initApp()
                }
            }
            create().show()
        }
    }

    /**
     * Compares only language codes, so de-DE, de-AT and de-CH all count as German.
     */
    private fun isGerman(): Boolean {
        val defaultLocale = Locale.getDefault()
        val german = Locale("de")
        return defaultLocale.language == german.language
    }

    private fun parseForceUpdate(forceUpdateString: String): AppUpdatesCollection {
        // Gson returns null for empty input; the default set in initRemoteConfig keeps the value
        // from being empty.
        return Gson().fromJson<AppUpdatesCollection>(forceUpdateString, AppUpdatesCollection::class.java)
    }

    private fun initApp(){

        // Navigation is scheduled only once viewModel has been initialized.
        if (::viewModel.isInitialized) {
            // Each call posts another delayed lookup; its result reaches NextScreenObserver, which
            // navigates and finishes the activity.
            val runnable = object : Runnable {
                override fun run() {
                    viewModel.findNextScreen()
                }
            }

            Handler().postDelayed(runnable, SPLASH_DISPLAY_MILLIS)
        }

    }

    /**
     * Returns a boolean depending if the firebase service is available or not.
     *
     * If the firebase service is available, also starts to retrieve a firebase token.
     */
    private fun firebaseConfig(): Boolean {
        // Returns true as soon as Play Services are present; the token request is asynchronous and
        // its outcome does not affect the result.
        return if (checkPlayServices()) {
            val firebaseInstanceId = FirebaseInstanceId.getInstance()
            firebaseInstanceId
                .instanceId
                .addOnCompleteListener(
                    object : OnCompleteListener<InstanceIdResult> {
                        override fun onComplete(task: Task<InstanceIdResult>) {

                            Timber.e("HenrikDebugToken Firebase:  firebaseInstanceId on complete listener " )


                            if (!task.isSuccessful) {
                                Timber.e("HenrikDebugToken Firebase:  getInstanceId failed  " + task.exception)


                                Timber.e("Firebase:  getInstanceId failed, " + task.exception)
                                return
                            }

                            // Only whether a token arrived is logged, never the token value.
                            val token = task.result?.token
                            Timber.e("HenrikDebugToken Firebase:  firebaseInstanceId on complete listener token received: " + (token != null))


                            val msg = "Firebase: [[ InstanceID Token received: ${token != null} ]]"

                            Timber.e("token, $msg")
                        }
                    })
            true
        } else {
            false
        }
    }

    private fun checkPlayServices(): Boolean {
        val apiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = apiAvailability.isGooglePlayServicesAvailable(this)
        return if (resultCode != ConnectionResult.SUCCESS) {
            // A resolvable error gets a dialog whose Close button finishes the activity, while an
            // unsupported device only gets a log entry. Both cases return false, so onCreate stops
            // before injection.
            if (apiAvailability.isUserResolvableError(resultCode)) {
                val alertDialog = with(AlertDialog.Builder(this)) {
                    setMessage("Google Play Services are required and they are not installed. Please install them to continue.")
                    setNegativeButton("Close",
                        DialogInterface.OnClickListener { dialog, _ -> finish() })
                    create()
                }
                alertDialog.show()
                Timber.i("Firebase: isUserResolvableError.")
                false

            } else {
                Timber.i("Firebase: This device is not supported.")
                false
            }
        } else {
            true
        }
    }

    private fun initializeViewModel() {
        viewModel = ViewModelProviders
            .of(this, viewModelFactory)
            .get(SplashViewModel::class.java)

        // Observers are attached before findLayoutResourceId sets a value, so the layout id is
        // delivered once the activity is started.
        viewModel.layoutResourceId
            .observe(this, LayoutResourceIdObserver(this))
        viewModel.nextScreen
            .observe(this, NextScreenObserver(this))

        viewModel.findLayoutResourceId()

    }

    /**
     * Called by NextScreenObserver before it finishes the activity; WELCOME and LOGIN both lead to
     * the login screen.
     */
    override fun startNextScreen(screen: Screen) {

        when(screen){


            Screen.WELCOME -> {
                navigator.navigateToLogin(this)
            }

            Screen.CHANGE_PASSWORD -> {
                navigator.navigateToChangePassword(
                    context = this,
                    passwordUpdateType = PasswordUpdateType.FORCE
                )
            }

            Screen.MAIN -> {
                navigator.navigateToMain(this)
            }

            Screen.LOGIN -> {
                navigator.navigateToLogin(this)
            }
        }
    }

    /**
     * Fills viewModelFactory and navigator; it must precede initializeViewModel, which reads
     * viewModelFactory.
     */
    private fun initializeInjector() {
        (application as PatientApplication)
            .applicationComponent
            .inject(this)
    }
}
