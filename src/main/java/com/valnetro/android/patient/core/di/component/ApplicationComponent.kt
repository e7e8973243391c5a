/*
 * Declares the application-wide Dagger graph, built from ApplicationModule and RxModule under the
 * Singleton scope. Bindings marked Singleton are created once per component instance, so the app
 * should keep one instance alive. The interface does three jobs. Methods that return a component
 * type create child graphs for screens. Methods named inject fill the annotated fields of objects
 * the framework creates itself. The remaining no-argument getters expose single bindings, which
 * are the only bindings that dependent components can see.
 */
package com.valnetro.android.patient.core.di.component

import android.content.Context
import android.content.SharedPreferences

import com.valnetro.android.patient.aboutus.AboutUsActivity
import com.valnetro.android.patient.betterin.MyClinicInfoActivity
import com.valnetro.android.patient.betterin.MyClinicIntroActivity
import com.valnetro.android.patient.camera.CameraHelper
import com.valnetro.android.patient.contentview.ContentViewFragment
import com.valnetro.android.patient.contentview.ContentViewFragmentComponent
import com.valnetro.android.patient.contentview.VideoItem
import com.valnetro.android.patient.core.bus.RxBus
import com.valnetro.android.patient.core.date.DateHelper
import com.valnetro.android.patient.core.di.module.ApplicationModule
import com.valnetro.android.patient.core.di.module.RxModule
import com.valnetro.android.patient.core.executor.PostExecutionThread
import com.valnetro.android.patient.core.executor.ThreadExecutor
import com.valnetro.android.patient.core.security.AESEncryptor
import com.valnetro.android.patient.core.security.AndroidKeyStoreEncryptor
import com.valnetro.android.patient.core.ui.ActivityHelper
import com.valnetro.android.patient.core.video.PlayerProvider
import com.valnetro.android.patient.core.video.VideoAndAudioPlayer
import com.valnetro.android.patient.data.source.ApplicationDataSource
import com.valnetro.android.patient.data.source.PatientDataSource
import com.valnetro.android.patient.data.source.TokenDataSource
import com.valnetro.android.patient.data.source.remote.APILanguageProvider
import com.valnetro.android.patient.data.source.remote.PatientApiFactory
import com.valnetro.android.patient.exercisecountdown.ExerciseCountdownComponent
import com.valnetro.android.patient.exercisecountdown.ExerciseCountdownFragment
import com.valnetro.android.patient.exerciseexec.ExerciseExecutionActivity
import com.valnetro.android.patient.exerciseexec.ExerciseInfoFragment
import com.valnetro.android.patient.exerciseexecution.ExerciseExecutionFragment
import com.valnetro.android.patient.exerciseexecution.ExerciseExecutionFragmentComponent
import com.valnetro.android.patient.exerciseexecution.commands.EndCommand
import com.valnetro.android.patient.exercisepreview.ExercisePreviewDescriptionPageFragment
import com.valnetro.android.patient.exercisepreview.ExercisePreviewInstructionsPageFragment
import com.valnetro.android.patient.feedback.FeedbackFragment
import com.valnetro.android.patient.file.FileHelper
import com.valnetro.android.patient.file.S3FileUploader
import com.valnetro.android.patient.healthcheck.PatientHealthCheckDialog
import com.valnetro.android.patient.legal.LegalFragment
import com.valnetro.android.patient.legal.LegalFragmentComponent
import com.valnetro.android.patient.messaging.MessagingFragment
import com.valnetro.android.patient.more.MoreComponent
import com.valnetro.android.patient.more.MoreFragment
import com.valnetro.android.patient.navigation.Navigator
import com.valnetro.android.patient.overview.OverviewFragment
import com.valnetro.android.patient.overview.OverviewFragmentComponent
import com.valnetro.android.patient.patientactivity.AddStepsActivity
import com.valnetro.android.patient.patientactivity.StepsWeeklyReviewActivity
import com.valnetro.android.patient.service.ExerciseResultFileUploadService
import com.valnetro.android.patient.settings.SettingsActivity
import com.valnetro.android.patient.settings.SettingsPreferenceFragment
import com.valnetro.android.patient.settings.preference.ClearCachedDataPreference
import com.valnetro.android.patient.splash.SplashActivity
import com.valnetro.android.patient.text.MessageProvider
import com.valnetro.android.patient.text.StringFormatter
import com.valnetro.android.patient.text.StringValidator
import com.valnetro.android.patient.therapyweek.TherapyWeekComponent
import com.valnetro.android.patient.therapyweek.TherapyWeekFragment
import com.valnetro.android.patient.garlerex.GarlerexActivity
import com.valnetro.android.patient.todaysactivities.TodayActivitiesComponent
import com.valnetro.android.patient.todaysactivities.TodaysActivitiesActivity
import com.valnetro.android.patient.todaysactivities.TodaysActivitiesFragment
import com.valnetro.android.patient.traininginfo.TrainingInfoActivity
import com.valnetro.android.patient.trainingweek.ExerciseViewHolder
import com.valnetro.android.patient.userdetails.UserDetailsFragmentComponent
import com.valnetro.android.patient.view.UIHelper
import com.valnetro.android.patient.view.activity.BaseActivity
import com.valnetro.android.patient.view.activity.IntentProvider
import com.valnetro.android.patient.view.activity.RequestedOrientationInitializer

import dagger.Component

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Singleton

/**
 * A component whose lifetime is the life of the application.
 */
@Singleton
@Component(modules = [ApplicationModule::class, RxModule::class])
interface ApplicationComponent {

    /**
     * Dagger treats a component method that takes arguments and returns another component type as
     * a subcomponent factory, and each argument must be a module instance. The fragment passed
     * here therefore serves as the module for its own child graph. Passing a different instance
     * changes what that graph provides.
     */
    fun provideContentViewComponent(module: ContentViewFragment): ContentViewFragmentComponent

    /**
     * Takes no argument, so anything the child graph needs must come from modules that Dagger can
     * construct itself or from bindings in this parent.
     */
    fun provideTodayActivitiesFragmentComponent(): TodayActivitiesComponent

    fun provideMoreComponent(): MoreComponent

    /**
     * Works like the content view factory above: the fragment argument is installed as the child
     * graph's module.
     */
    fun provideLegalComponent(module: LegalFragment): LegalFragmentComponent

    /**
     * Works like the content view factory above, with the week fragment acting as the child
     * graph's module.
     */
    fun provideTherapyWeekComponent(module: TherapyWeekFragment): TherapyWeekComponent

    fun provideUserDetailsComponent(): UserDetailsFragmentComponent

    /**
     * Works like the content view factory above; the overview fragment supplies the child graph's
     * module bindings.
     */
    fun provideOverviewFragmentComponent(module: OverviewFragment): OverviewFragmentComponent

    /**
     * Works like the content view factory above: the countdown fragment is installed as that
     * graph's module.
     */
    fun provideExerciseCountdownComponent(exerciseCountdownModule: ExerciseCountdownFragment): ExerciseCountdownComponent

    /**
     * Works like the content view factory above: the execution fragment is installed as that
     * graph's module.
     */
    fun provideExerciseExecutionComponent(exerciseExecutionModule: ExerciseExecutionFragment): ExerciseExecutionFragmentComponent

    //RxJava related stuff
    fun threadExecutor(): ThreadExecutor

    /**
     * Exposed so dependent components can obtain the scheduler pairing without redeclaring it in
     * their own modules.
     */
    fun postExecutionThread(): PostExecutionThread

    /**
     * Returns whatever CompositeDisposable binding RxModule or ApplicationModule declares, and its
     * scope decides whether callers share one container.
     */
    fun rxBusDisposables(): CompositeDisposable

    //Application Component related stuff
    fun context(): Context

    /**
     * Exposed to dependent components, which cannot see module bindings that are not returned by a
     * provision method.
     */
    fun defaultSharedPreferences(): SharedPreferences

    /**
     * Members injection is resolved against the declared parameter type. Only fields declared on
     * BaseActivity and its superclasses get filled, even when a subclass instance is passed. A
     * subclass needing its own fields requires an inject overload for that subclass.
     */
    fun inject(activity: BaseActivity)

    /**
     * Services are instantiated by the framework, so their fields must be filled through this call
     * rather than by constructor injection.
     */
    fun inject(service: ExerciseResultFileUploadService)

    fun inject(activity: AboutUsActivity)

    /**
     * Provision method so that child and dependent graphs reach the same bus binding declared in
     * the modules.
     */
    fun rxBus(): RxBus

    fun inject(activity: SplashActivity)

    /**
     * The inject overloads for fragments, dialogs, commands and holders fill fields on objects
     * created outside Dagger. Each must be called before the injected fields are read.
     */
    fun inject(fragment: ExerciseInfoFragment)
    fun inject(activity: ExerciseExecutionActivity)
    fun inject(endCommand: EndCommand)
    /**
     * A nested holder type gets its own overload because Dagger needs the exact static type to
     * find its injectable fields.
     */
    fun inject(holder: VideoItem.Holder)
    fun inject(fragment: PatientHealthCheckDialog)
    fun inject(fragment: ExercisePreviewDescriptionPageFragment)
    fun inject(fragment: ExercisePreviewInstructionsPageFragment)

    /**
     * Exposed for use outside the inject targets, for example by dependent graphs.
     */
    fun requestedOrientationInitializer(): RequestedOrientationInitializer

    fun inject(activity: TodaysActivitiesActivity)

    fun inject(fragment: MoreFragment)

    fun inject(fragment: MessagingFragment)

    fun inject(fragment: TodaysActivitiesFragment)

    fun inject(activity: AddStepsActivity)

    fun inject(activity: TrainingInfoActivity)

    fun inject(activity: StepsWeeklyReviewActivity)

    fun inject(activity: SettingsActivity)

    fun inject(activity: MyClinicInfoActivity)

    fun inject(activity: MyClinicIntroActivity)

    /**
     * Preference screens are created by the framework too, so their fields also need an explicit
     * inject call.
     */
    fun inject(preferenceFragment: SettingsPreferenceFragment)

    fun inject(fragment: FeedbackFragment)

    /**
     * A single preference item is injected separately from its hosting fragment, because injecting
     * the fragment does not reach objects the fragment creates.
     */
    fun inject(preference: ClearCachedDataPreference)

    fun inject(fragment: OverviewFragment)

    /**
     * Like the video holder above, this list holder is built by adapter code, so it must call
     * inject itself.
     */
    fun inject(holder: ExerciseViewHolder)

    fun activityHelper(): ActivityHelper

    fun uiHelper(): UIHelper

    fun inject(activity: GarlerexActivity)

    /**
     * The data source, security, API, text, media, date and helper getters below each expose one
     * module binding to dependent graphs. None of them constructs anything itself.
     */
    fun tokenLocalDataSource(): TokenDataSource

    fun applicationLocalDataSource(): ApplicationDataSource

    /**
     * The two encryptor getters are exposed side by side so that dependent graphs can request
     * either implementation by its concrete type.
     */
    fun aesEncryptor(): AESEncryptor

    fun androidKeyStoreEncryptor(): AndroidKeyStoreEncryptor

    fun patientApiFactory(): PatientApiFactory

    fun apiLanguageProvider(): APILanguageProvider

    fun s3FileUploader(): S3FileUploader

    fun messageProvider(): MessageProvider

    fun stringFormatter(): StringFormatter

    fun stringValidator(): StringValidator

    fun navigator(): Navigator

    fun cameraHelper(): CameraHelper

    fun fileHelper(): FileHelper

    fun playerProvider(): PlayerProvider

    fun videoAndAudioPlayer(): VideoAndAudioPlayer

    fun intentProvider(): IntentProvider

    fun dateHelper(): DateHelper

    fun patientRemoteDataSource(): PatientDataSource

    /**
     * Compile-time string constants, usable as annotation arguments such as binding qualifiers.
     * Any binding and injection point keyed by one of them must use the same constant, or Dagger
     * reports a missing binding.
     */
    companion object {
        const val BACKGROUND_SCHEDULER = "Background_Scheduler"
        const val EXERCISE_COUNTDOWN_LENGTH = "Exercise_countdown_length"
        const val EXERCISE_RESTORE_TIMEOUT = "EXERCISE_RESTORE_TIMEOUT"
        const val PACKAGE_NAME = "Package_Name_Key"

    }


}
