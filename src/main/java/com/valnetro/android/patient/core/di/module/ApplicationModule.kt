/*
 * A Dagger module that builds the app's object graph from the PatientApplication passed to its
 * constructor. Context and PatientApplication both resolve to that one instance, and the package
 * name is read from it. Most providers are @Singleton, so each builds its object once per
 * component. Unscoped ones, such as the player pair, the Room databases and the exercise timings,
 * run again on every injection. Constants in the companion feed named Int and Long bindings that
 * other providers take as arguments. Remote access runs from GsonFactory and HttpClientFactory
 * through PatientApiFactory into PatientRemoteDataSource, which also takes the token store and
 * language provider, and on into ChatRepository.
 */
package com.valnetro.android.patient.core.di.module

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import androidx.room.Room

import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.camera.CameraHelper
import com.valnetro.android.patient.camera.VideoSetting
import com.valnetro.android.patient.core.bus.RxBus
import com.valnetro.android.patient.core.date.DateHelper
import com.valnetro.android.patient.core.executor.JobExecutor
import com.valnetro.android.patient.core.executor.PostExecutionThread
import com.valnetro.android.patient.core.executor.ThreadExecutor
import com.valnetro.android.patient.core.executor.UIThread
import com.valnetro.android.patient.core.locale.LocaleProvider
import com.valnetro.android.patient.core.security.AESEncryptor
import com.valnetro.android.patient.core.security.AndroidKeyStoreEncryptor
import com.valnetro.android.patient.core.time.TimeUtil
import com.valnetro.android.patient.core.time.TimeUtilImpl
import com.valnetro.android.patient.core.ui.ActivityHelper
import com.valnetro.android.patient.core.video.PlayerProvider
import com.valnetro.android.patient.core.video.VideoAndAudioPlayer
import com.valnetro.android.patient.data.source.ApplicationDataSource
import com.valnetro.android.patient.data.source.PatientDataSource
import com.valnetro.android.patient.data.source.TokenDataSource
import com.valnetro.android.patient.data.source.database.ValneTroDatabase
import com.valnetro.android.patient.data.source.database.ConversionRuleDao
import com.valnetro.android.patient.data.source.local.ApplicationLocalDataSource
import com.valnetro.android.patient.data.source.local.TokenLocalDataSource
import com.valnetro.android.patient.data.source.remote.APILanguageProvider
import com.valnetro.android.patient.data.source.remote.GsonFactory
import com.valnetro.android.patient.data.source.remote.HttpClientFactory
import com.valnetro.android.patient.data.source.remote.PatientApi
import com.valnetro.android.patient.data.source.remote.PatientApiFactory
import com.valnetro.android.patient.data.source.remote.PatientRemoteDataSource
import com.valnetro.android.patient.file.FileHelper
import com.valnetro.android.patient.file.S3FileUploader
import com.valnetro.android.patient.messaging.db.MessagingDatabase
import com.valnetro.android.patient.messaging.repository.ChatRepository
import com.valnetro.android.patient.navigation.Navigator
import com.valnetro.android.patient.text.MessageProvider
import com.valnetro.android.patient.text.StringFormatter
import com.valnetro.android.patient.text.StringValidator
import com.valnetro.android.patient.view.UIHelper
import com.valnetro.android.patient.view.activity.IntentProvider
import com.valnetro.android.patient.view.activity.PhoneRequestedOrientationInitializer
import com.valnetro.android.patient.view.activity.RequestedOrientationInitializer
import com.valnetro.android.patient.view.activity.TabletRequestedOrientationInitializer

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.Locale

import javax.inject.Named
import javax.inject.Singleton

@Module
class ApplicationModule(private val application: PatientApplication) {

    companion object {
        /**
         * Three Chinese-language locales, one per region, handed together as an array to
         * LocaleProvider further down.
         */
        private val LOCALE_SINGAPORE: Locale = Locale("zh", "SG")
        private val LOCALE_HONG_KONG: Locale = Locale("zh", "HK")
        private val LOCALE_MACAO: Locale = Locale("zh", "MO")


        /**
         * Exposed as the named Ints minPasswordLength and maxPasswordLength, so StringValidator
         * and StringFormatter always receive the same pair.
         */
        private const val MIN_PASSWORD_LENGTH: Int = 8
        private const val MAX_PASSWORD_LENGTH: Int = 72

        /**
         * 9000 ms is 9 seconds, exposed as the named Long Exercise_countdown_length.
         */
        private const val EXERCISE_COUNTDOWN_MS: Long = 9000
        /**
         * 10 * 60 * 1000 = 600000 ms, ten minutes, exposed under the qualifier
         * EXERCISE_RESTORE_TIMEOUT even though this constant says resume.
         */
        private const val EXERCISE_RESUME_TIMEOUT_MS: Long = 10 * 60 * 1000
    }

    @Singleton
    @Provides
    fun provideContext(): Context {
        // Because the application is returned, every injected Context is the application context,
        // so singletons that keep it never hold an Activity.
        return application
    }

    /**
     * One preferences instance is shared by ApplicationLocalDataSource and ChatRepository.
     */
    @Singleton
    @Provides
    fun provideDefaultSharedPreferences(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Appends RecordedVideos to the app-specific external files directory. The !! throws a
     * NullPointerException if getExternalFilesDir returns null, as it does when shared storage is
     * unavailable. This same FileHelper is handed to S3FileUploader.
     */
    @Singleton
    @Provides
    fun provideRecordedVideosDir(context: Context) =
        FileHelper(File(context.getExternalFilesDir(null)!!.absolutePath + "/RecordedVideos"))

    /**
     * UIHelper and CameraHelper both receive the singleton VideoSetting below.
     */
    @Singleton
    @Provides
    fun provideUIHelper(
        context: Context,
        videoSetting: VideoSetting
    ): UIHelper {
        return UIHelper(context, videoSetting)
    }

    @Singleton
    @Provides
    fun provideActivityHelper(): ActivityHelper {
        return ActivityHelper()
    }

    @Singleton
    @Provides
    fun provideNavigator(
        intentProvider: IntentProvider,
        stringFormatter: StringFormatter
    ): Navigator {
        return Navigator(intentProvider, stringFormatter)
    }

    @Singleton
    @Provides
    fun provideIntentProvider(): IntentProvider {
        return IntentProvider()
    }

    @Singleton
    @Provides
    fun provideMessageProvider(
        context: Context
    ): MessageProvider {
        return MessageProvider(context)
    }

    @Singleton
    @Provides
    fun provideStringValidator(
        @Named("minPasswordLength") minPasswordLength: Int,
        @Named("maxPasswordLength") maxPasswordLength: Int
    ): StringValidator {
        return StringValidator(
            minPasswordLength,
            maxPasswordLength
        )
    }

    @Singleton
    @Provides
    fun provideStringFormatter(
        context: Context,
        @Named("versionName") versionName: String,
        @Named("versionCode") versionCode: Int,
        @Named("minPasswordLength") minPasswordLength: Int,
        @Named("maxPasswordLength") maxPasswordLength: Int,
        localeProvider: LocaleProvider
    ): StringFormatter {
        return StringFormatter(
            context,
            versionName = versionName,
            versionCode = versionCode,
            minPasswordLength = minPasswordLength,
            maxPasswordLength = maxPasswordLength,
            localeProvider = localeProvider
        )
    }

    @Singleton
    @Provides
    fun provideVideoSetting(): VideoSetting {
        // At 3,000,000 bits per second, the 100,000,000-byte cap (800,000,000 bits) is reached
        // after about 267 seconds, roughly four and a half minutes. Audio and container overhead
        // make that sooner.
        return VideoSetting(
            longerSideRatio = 16,
            shorterSideRatio = 9,
            frameRate = 16,
            encodingBitRate = 3000000,
            maxDurationMillis = 0, // no time limit: the file size below bounds a recording
            maxFileSizeBytes = 100000000L /* its almost 100 megabytes*/
        )
    }

    @Singleton
    @Provides
    fun provideCameraHelper(videoSetting: VideoSetting): CameraHelper {
        return CameraHelper(videoSetting)
    }

    @Singleton
    @Provides
    fun provideDateHelper() = DateHelper()

    @Singleton
    @Provides
    fun provideRxBus(): RxBus {
        return RxBus()
    }

    /**
     * Consumers depend on the ThreadExecutor interface, so replacing JobExecutor here changes the
     * implementation for all of them at once.
     */
    @Singleton
    @Provides
    fun provideThreadExecutor(): ThreadExecutor {
        return JobExecutor()
    }

    /**
     * Same pattern: every PostExecutionThread consumer gets this one UIThread.
     */
    @Singleton
    @Provides
    fun providePostExecutionThread(): PostExecutionThread {
        return UIThread()
    }

    @Singleton
    @Provides
    fun providePatientApiFactory(
        gsonFactory: GsonFactory,
        clientFactory: HttpClientFactory
    ): PatientApiFactory {
        return PatientApiFactory(
            gsonFactory = gsonFactory,
            clientFactory = clientFactory
        )
    }

    @Singleton
    @Provides
    fun provideAESEncryptor(): AESEncryptor {
        return AESEncryptor()
    }

    @Singleton
    @Provides
    fun provideAndroidKeyStoreEncryptor(context: Context): AndroidKeyStoreEncryptor {
        return AndroidKeyStoreEncryptor(context = context)
    }

    /**
     * Bound under the TokenDataSource interface. PatientRemoteDataSource asks for it by that type,
     * so both share this single instance along with its two encryptors.
     */
    @Singleton
    @Provides
    fun provideTokenLocalDataSource(
        context: Context,
        aesEncryptor: AESEncryptor,
        androidKeyStoreEncryptor: AndroidKeyStoreEncryptor
    ): TokenDataSource {
        return TokenLocalDataSource(
            context = context,
            aesEncryptor = aesEncryptor,
            androidKeyStoreEncryptor = androidKeyStoreEncryptor
        )
    }

    /**
     * Bound as ApplicationDataSource and backed by the shared default preferences.
     */
    @Singleton
    @Provides
    fun provideApplicationLocalDataSource(sharedPreferences: SharedPreferences): ApplicationDataSource {
        return ApplicationLocalDataSource(sharedPreferences = sharedPreferences)
    }

    @Singleton
    @Provides
    fun providePatientRemoteDataSource(
        patientApiFactory: PatientApiFactory,
        tokenLocalDataSource: TokenDataSource,
        apiLanguageProvider: APILanguageProvider
    ): PatientDataSource {
        // System.getProperty returns the second argument when apiBaseUrl is unset. As a singleton,
        // this reads the property once, at first injection.
        return PatientRemoteDataSource(
            baseUrl = System.getProperty("apiBaseUrl", "https://backend.clinic-app.example/api/"),
            patientApiFactory = patientApiFactory,
            tokenLocalDataSource = tokenLocalDataSource,
            apiLanguageProvider = apiLanguageProvider
        )
    }

    @Singleton
    @Provides
    fun provideAPILanguageProvider(): APILanguageProvider {
        return APILanguageProvider()
    }

    @Singleton
    @Provides
    fun provideS3FileUploader(
        context: Context,
        fileHelper: FileHelper
    ): S3FileUploader {
        // Initialize the Amazon Cognito credentials provider
        val credentialsProvider = CognitoCachingCredentialsProvider(
            context,
            "YOUR_COGNITO_IDENTITY_POOL_ID", // Identity pool ID
            Regions.EU_CENTRAL_1 // Region
        )
        // The client signs requests with Cognito credentials. The explicit endpoint keeps it on
        // the same region as the identity pool; the setting s3Endpoint points it at another S3 endpoint.
        val client = AmazonS3Client(credentialsProvider)
        client.setEndpoint(System.getProperty("s3Endpoint", "s3.eu-central-1.amazonaws.com"))
        // TransferUtility wraps the configured client together with the context. S3FileUploader
        // then receives it along with the FileHelper for recorded videos.
        val transferUtility = TransferUtility(client, context)

        return S3FileUploader(
            bucketName = "YOUR_S3_BUCKET",
            transferUtility = transferUtility,
            fileHelper = fileHelper
        )
    }

    @Singleton
    @Provides
    fun provideRequestedOrientationInitializer(uiHelper: UIHelper): RequestedOrientationInitializer {
        // The tablet check runs once, at first injection. As a singleton, the chosen initializer
        // is then kept for the life of the component.
        return if (uiHelper.isTablet())
            TabletRequestedOrientationInitializer()
        else
            PhoneRequestedOrientationInitializer()
    }

    /**
     * Receives the package name as its second argument. This one provider also creates the players
     * for every VideoAndAudioPlayer below.
     */
    @Singleton
    @Provides
    fun providePlayerProvider(context: Context) =
        PlayerProvider(context, context.packageName)

    @Singleton
    @Provides
    fun provideLocaleProvider(): LocaleProvider {
        return LocaleProvider(arrayOf(LOCALE_SINGAPORE, LOCALE_HONG_KONG, LOCALE_MACAO))
    }

    // Not a singleton: every consumer gets its own pair of players
    @Provides
    fun provideVideoAndAudioPlayer(playerProvider: PlayerProvider): VideoAndAudioPlayer {
        // Makes two createSimpleExoPlayer calls, one per constructor slot, and then passes the
        // provider itself.
        return VideoAndAudioPlayer(
            playerProvider.createSimpleExoPlayer(),
            playerProvider.createSimpleExoPlayer(),
            playerProvider
        )
    }

    @Singleton
    @Provides
    fun provideTimeUtil(): TimeUtil {
        return TimeUtilImpl()
    }

    @Singleton
    @Named("Package_Name_Key")
    @Provides
    fun providePackageName(): String {
        // This is the same value PlayerProvider receives through context.packageName.
        return application.packageName
    }

    @Named("Background_Scheduler")
    @Provides
    fun provideGeneralOpBackgroundScheduler(): Scheduler {
        // Although unscoped, Schedulers.computation() returns RxJava's shared computation
        // scheduler, whose pool is sized to the available processors. So every injection gets the
        // same scheduler.
        return Schedulers.computation()
    }

    @Provides
    fun provideApplication(): PatientApplication {
        // Although unscoped, this always returns the constructor's instance, the same object
        // provideContext hands out.
        return application
    }

    @Provides
    @Singleton
    fun provideApiSource(
        factory: PatientApiFactory
    ): PatientApi {
        // The base URL must match the one given to PatientRemoteDataSource above; both read the
        // setting apiBaseUrl.
        return factory.create(
            baseUrl = System.getProperty("apiBaseUrl", "https://backend.clinic-app.example/api/")
        )
    }

    /**
     * Unscoped, so each injection calls build() again and gets a new Room database object over the
     * same named file. The file name ties instances to the stored data, so renaming it opens an
     * empty database.
     */
    @Provides
    fun providesAppDatabase(context: Context): ValneTroDatabase =
        Room.databaseBuilder(
            context,
            ValneTroDatabase::class.java, "caspar-health-database"
        ).allowMainThreadQueries().build()

    @Provides
    fun providesConversionRuleDao(database: ValneTroDatabase): ConversionRuleDao {
        // Takes whichever ValneTroDatabase instance the graph supplies for this injection.
        return database.conversionRuleDao()
    }

    @Provides
    fun providesChatDatabase(context: Context): MessagingDatabase =
        Room.databaseBuilder(
            context,
            MessagingDatabase::class.java, "messaging-database"
        ).allowMainThreadQueries().build()

    @Provides
    @Singleton
    fun providesChatRepository(
        patientDataSource: PatientDataSource,
        sharedPreferences: SharedPreferences,
        messagingDatabase: MessagingDatabase
    ): ChatRepository {
        // Built once, so it keeps the MessagingDatabase instance it first received, along with the
        // shared preferences and the remote PatientDataSource.
        return ChatRepository(
            patientDataSource,
            sharedPreferences,
            messagingDatabase
        )
    }

    /**
     * The qualifier string must match exactly, including case, at each injection site.
     */
    @Provides
    @Named("Exercise_countdown_length")
    fun provideExerciseCountdownLenght(): Long {
        return EXERCISE_COUNTDOWN_MS
    }

    @Provides
    @Named("EXERCISE_RESTORE_TIMEOUT")
    fun provideExerciseRestoreTimeout(): Long {
        return EXERCISE_RESUME_TIMEOUT_MS
    }

    @Singleton
    @Provides
    @Named("maxPasswordLength")
    fun provideMaxPasswordLength(): Int {
        return MAX_PASSWORD_LENGTH
    }

    @Singleton
    @Provides
    @Named("minPasswordLength")
    fun provideMinPasswordLength(): Int {
        return MIN_PASSWORD_LENGTH
    }

    /**
     * These fixed values reach StringFormatter through their names; they are not read from the
     * package manager.
     */
    @Singleton
    @Provides
    @Named("versionCode")
    fun provideVersionCode(): Int {
        return 224
    }

    @Singleton
    @Provides
    @Named("versionName")
    fun provideVersionName(): String {
        return "3.6.2"
    }
}
