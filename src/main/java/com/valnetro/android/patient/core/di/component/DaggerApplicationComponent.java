/*
 * Builds and holds the application's shared object graph with Dagger. A Builder collects an
 * ApplicationModule and an optional RxModule, and the private constructor runs initialize, which
 * turns each module factory into a Provider. Most of those Providers are wrapped in DoubleCheck,
 * so the first get() creates the object and later get() calls return that same instance for as
 * long as this component lives. Accessor methods hand those shared objects out, and the inject
 * methods push them into already-created activities, fragments, a service, a view holder, a
 * preference and a command through their MembersInjector classes. Screen-level components are
 * inner classes created anew on each request, so they read the outer Providers directly and cache
 * their own objects only for the one fragment they were built with.
 */
package com.valnetro.android.patient.core.di.component;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valnetro.android.patient.aboutus.AboutUsActivity;
import com.valnetro.android.patient.aboutus.AboutUsActivity_MembersInjector;
import com.valnetro.android.patient.betterin.MyClinicInfoActivity;
import com.valnetro.android.patient.betterin.MyClinicInfoActivity_MembersInjector;
import com.valnetro.android.patient.betterin.MyClinicIntroActivity;
import com.valnetro.android.patient.betterin.MyClinicIntroActivity_MembersInjector;
import com.valnetro.android.patient.camera.CameraHelper;
import com.valnetro.android.patient.camera.VideoSetting;
import com.valnetro.android.patient.contentview.ContentViewFragment;
import com.valnetro.android.patient.contentview.ContentViewFragmentComponent;
import com.valnetro.android.patient.contentview.ContentViewFragment_ExerciseConfigFactory;
import com.valnetro.android.patient.contentview.ContentViewViewModel;
import com.valnetro.android.patient.contentview.VideoItem;
import com.valnetro.android.patient.core.bus.RxBus;
import com.valnetro.android.patient.core.connection.NetworkState;
import com.valnetro.android.patient.core.date.DateHelper;
import com.valnetro.android.patient.core.di.module.ApplicationModule;
import com.valnetro.android.patient.core.di.module.ApplicationModule_ProvideAESEncryptorFactory;
import com.valnetro.android.patient.core.di.module.ApplicationModule_ProvideAPILanguageProviderFactory;
import com.valnetro.android.patient.core.di.module.ApplicationModule_ProvideActivityHelperFactory;
import com.valnetro.android.patient.core.di.module.ApplicationModule_ProvideAndroidKeyStoreEncryptorFactory;
import com.valnetro.android.patient.core.di.module.ApplicationModule_ProvideApplicationFactory;
import com.valnetro.android.patient.core.di.module.ApplicationModule_ProvideApplicationLocalDataSourceFactory;
import com.valnetro.android.patient.core.di.module.ApplicationModule_ProvideCameraHelperFactory;
import com.valnetro.android.patient.core.di.module.ApplicationModule_ProvideContextFactory;
import com.valnetro.android.patient.core.di.module.ApplicationModule_ProvideDateHelperFactory;
import com.valnetro.android.patient.core.di.module.ApplicationModule_ProvideDefaultSharedPreferencesFactory;
import com.valnetro.android.patient.core.di.module.ApplicationModule_ProvideExerciseRestoreTimeoutFactory;
import com.valnetro.android.patient.core.di.module.ApplicationModule_ProvideGeneralOpBackgroundSchedulerFactory;
import com.valnetro.android.patient.core.di.module.ApplicationModule_ProvideIntentProviderFactory;
import com.valnetro.android.patient.core.di.module.ApplicationModule_ProvideLocaleProviderFactory;
import com.valnetro.android.patient.core.di.module.ApplicationModule_ProvideMaxPasswordLengthFactory;
import com.valnetro.android.patient.core.di.module.ApplicationModule_ProvideMessageProviderFactory;
import com.valnetro.android.patient.core.di.module.ApplicationModule_ProvideMinPasswordLengthFactory;
import com.valnetro.android.patient.core.di.module.ApplicationModule_ProvideNavigatorFactory;
import com.valnetro.android.patient.core.di.module.ApplicationModule_ProvidePackageNameFactory;
import com.valnetro.android.patient.core.di.module.ApplicationModule_ProvidePatientApiFactoryFactory;
import com.valnetro.android.patient.core.di.module.ApplicationModule_ProvidePatientRemoteDataSourceFactory;
import com.valnetro.android.patient.core.di.module.ApplicationModule_ProvidePlayerProviderFactory;
import com.valnetro.android.patient.core.di.module.ApplicationModule_ProvidePostExecutionThreadFactory;
import com.valnetro.android.patient.core.di.module.ApplicationModule_ProvideRecordedVideosDirFactory;
import com.valnetro.android.patient.core.di.module.ApplicationModule_ProvideRequestedOrientationInitializerFactory;
import com.valnetro.android.patient.core.di.module.ApplicationModule_ProvideRxBusFactory;
import com.valnetro.android.patient.core.di.module.ApplicationModule_ProvideS3FileUploaderFactory;
import com.valnetro.android.patient.core.di.module.ApplicationModule_ProvideStringFormatterFactory;
import com.valnetro.android.patient.core.di.module.ApplicationModule_ProvideStringValidatorFactory;
import com.valnetro.android.patient.core.di.module.ApplicationModule_ProvideThreadExecutorFactory;
import com.valnetro.android.patient.core.di.module.ApplicationModule_ProvideTimeUtilFactory;
import com.valnetro.android.patient.core.di.module.ApplicationModule_ProvideTokenLocalDataSourceFactory;
import com.valnetro.android.patient.core.di.module.ApplicationModule_ProvideUIHelperFactory;
import com.valnetro.android.patient.core.di.module.ApplicationModule_ProvideVersionCodeFactory;
import com.valnetro.android.patient.core.di.module.ApplicationModule_ProvideVersionNameFactory;
import com.valnetro.android.patient.core.di.module.ApplicationModule_ProvideVideoAndAudioPlayerFactory;
import com.valnetro.android.patient.core.di.module.ApplicationModule_ProvideVideoSettingFactory;
import com.valnetro.android.patient.core.di.module.ApplicationModule_ProvidesAppDatabaseFactory;
import com.valnetro.android.patient.core.di.module.ApplicationModule_ProvidesChatDatabaseFactory;
import com.valnetro.android.patient.core.di.module.ApplicationModule_ProvidesChatRepositoryFactory;
import com.valnetro.android.patient.core.di.module.ApplicationModule_ProvidesConversionRuleDaoFactory;
import com.valnetro.android.patient.core.di.module.RxModule;
import com.valnetro.android.patient.core.di.module.RxModule_ProvideRxBusDisposablesFactory;
import com.valnetro.android.patient.core.executor.PostExecutionThread;
import com.valnetro.android.patient.core.executor.ThreadExecutor;
import com.valnetro.android.patient.core.locale.LocaleProvider;
import com.valnetro.android.patient.core.security.AESEncryptor;
import com.valnetro.android.patient.core.security.AndroidKeyStoreEncryptor;
import com.valnetro.android.patient.core.sound.VoicePlayer_Factory;
import com.valnetro.android.patient.core.time.TimeUtil;
import com.valnetro.android.patient.core.ui.ActivityHelper;
import com.valnetro.android.patient.core.video.PlayerProvider;
import com.valnetro.android.patient.core.video.VideoAndAudioPlayer;
import com.valnetro.android.patient.data.ExerciseConfig;
import com.valnetro.android.patient.data.ExerciseDay;
import com.valnetro.android.patient.data.source.ApplicationDataSource;
import com.valnetro.android.patient.data.source.PatientDataSource;
import com.valnetro.android.patient.data.source.TokenDataSource;
import com.valnetro.android.patient.data.source.database.ValneTroDatabase;
import com.valnetro.android.patient.data.source.database.ConversionRuleDao;
import com.valnetro.android.patient.data.source.remote.APILanguageProvider;
import com.valnetro.android.patient.data.source.remote.EndpointHelper_Factory;
import com.valnetro.android.patient.data.source.remote.GsonFactory_Factory;
import com.valnetro.android.patient.data.source.remote.HttpClientFactory_Factory;
import com.valnetro.android.patient.data.source.remote.HttpRequestHeader_Factory;
import com.valnetro.android.patient.data.source.remote.PatientApiFactory;
import com.valnetro.android.patient.domain.repository.TherapyRepository;
import com.valnetro.android.patient.domain.repository.TherapyRepository_Factory;
import com.valnetro.android.patient.exercisecountdown.ExerciseCountdownComponent;
import com.valnetro.android.patient.exercisecountdown.ExerciseCountdownFragment;
import com.valnetro.android.patient.exercisecountdown.ExerciseCountdownFragment_CountdownLengthFactory;
import com.valnetro.android.patient.exercisecountdown.ExerciseCountdownFragment_IsCountdownFactory;
import com.valnetro.android.patient.exercisecountdown.ExerciseCountdownFragment_MembersInjector;
import com.valnetro.android.patient.exercisecountdown.ExerciseCountdownFragment_ProvideTextToSpeechFactory;
import com.valnetro.android.patient.exercisecountdown.ExerciseCountdownViewModel;
import com.valnetro.android.patient.exerciseexec.ExerciseExecutionActivity;
import com.valnetro.android.patient.exerciseexec.ExerciseExecutionActivity_MembersInjector;
import com.valnetro.android.patient.exerciseexec.ExerciseInfoFragment;
import com.valnetro.android.patient.exerciseexec.ExerciseInfoFragment_MembersInjector;
import com.valnetro.android.patient.exerciseexecution.ExerciseExecutionFragment;
import com.valnetro.android.patient.exerciseexecution.ExerciseExecutionFragmentComponent;
import com.valnetro.android.patient.exerciseexecution.ExerciseExecutionFragment_IsMirrorEnabledFactory;
import com.valnetro.android.patient.exerciseexecution.ExerciseExecutionFragment_IsRecordingBadgeFactory;
import com.valnetro.android.patient.exerciseexecution.ExerciseExecutionFragment_IsSingleExerciseFactory;
import com.valnetro.android.patient.exerciseexecution.ExerciseExecutionFragment_ProvideActivityFactory;
import com.valnetro.android.patient.exerciseexecution.ExerciseExecutionFragment_ProvideCameraLayoutFactory;
import com.valnetro.android.patient.exerciseexecution.ExerciseExecutionFragment_ProvideCameraViewFactory;
import com.valnetro.android.patient.exerciseexecution.ExerciseExecutionFragment_ProvideExerciseConfigFactory;
import com.valnetro.android.patient.exerciseexecution.ExerciseExecutionFragment_ProvideExerciseSpeedFactory;
import com.valnetro.android.patient.exerciseexecution.ExerciseExecutionFragment_ProvideFragmentViewFactory;
import com.valnetro.android.patient.exerciseexecution.ExerciseExecutionFragment_ProvideInitialScopeFactory;
import com.valnetro.android.patient.exerciseexecution.ExerciseExecutionFragment_ProvidePlayerViewFactory;
import com.valnetro.android.patient.exerciseexecution.ExerciseExecutionFragment_ProvideRecordEnabledFactory;
import com.valnetro.android.patient.exerciseexecution.ExerciseExecutionFragment_ProvideThisFactory;
import com.valnetro.android.patient.exerciseexecution.ExerciseExecutionFragment_ProvideVideoFileFactory;
import com.valnetro.android.patient.exerciseexecution.ExerciseExecutionFragment_ProvideViewModelFactory;
import com.valnetro.android.patient.exerciseexecution.ExerciseExecutionViewModel;
import com.valnetro.android.patient.exerciseexecution.VideoFile;
import com.valnetro.android.patient.exerciseexecution.commands.EndCommand;
import com.valnetro.android.patient.exerciseexecution.commands.EndCommand_MembersInjector;
import com.valnetro.android.patient.exerciseexecution.persist.ExerciseExecutionPersistUtil;
import com.valnetro.android.patient.exerciseexecution.persist.ExerciseExecutionPersistUtil_Factory;
import com.valnetro.android.patient.exerciseexecution.plugins.CameraPlugin;
import com.valnetro.android.patient.exerciseexecution.plugins.CameraPlugin_Factory;
import com.valnetro.android.patient.exerciseexecution.plugins.MediaControllerPlugin;
import com.valnetro.android.patient.exerciseexecution.plugins.ProgressPlugin;
import com.valnetro.android.patient.exerciseexecution.plugins.SkipStartBarPlugin;
import com.valnetro.android.patient.exerciseexecution.plugins.SkipStartBarPlugin_Factory;
import com.valnetro.android.patient.exerciseexecution.states.BaseExecutionState;
import com.valnetro.android.patient.exercisepreview.ExercisePreviewDescriptionPageFragment;
import com.valnetro.android.patient.exercisepreview.ExercisePreviewDescriptionPageFragment_MembersInjector;
import com.valnetro.android.patient.exercisepreview.ExercisePreviewInstructionsPageFragment;
import com.valnetro.android.patient.exercisepreview.ExercisePreviewInstructionsPageFragment_MembersInjector;
import com.valnetro.android.patient.exercisepreview.ExercisePreviewUIHelper;
import com.valnetro.android.patient.feedback.FeedbackFragment;
import com.valnetro.android.patient.feedback.FeedbackFragment_MembersInjector;
import com.valnetro.android.patient.file.FileHelper;
import com.valnetro.android.patient.file.S3FileUploader;
import com.valnetro.android.patient.healthcheck.PatientHealthCheckDialog;
import com.valnetro.android.patient.healthcheck.PatientHealthCheckDialog_MembersInjector;
import com.valnetro.android.patient.legal.LegalFragment;
import com.valnetro.android.patient.legal.LegalFragmentComponent;
import com.valnetro.android.patient.legal.LegalViewModel;
import com.valnetro.android.patient.legal.LegalViewModel_Factory;
import com.valnetro.android.patient.messaging.MessagingFragment;
import com.valnetro.android.patient.messaging.MessagingFragment_MembersInjector;
import com.valnetro.android.patient.messaging.repository.ChatRepository;
import com.valnetro.android.patient.more.MoreComponent;
import com.valnetro.android.patient.more.MoreFragment;
import com.valnetro.android.patient.more.MoreViewModel;
import com.valnetro.android.patient.navigation.Navigator;
import com.valnetro.android.patient.overview.OverviewFragment;
import com.valnetro.android.patient.overview.OverviewFragmentComponent;
import com.valnetro.android.patient.overview.OverviewFragmentViewModel;
import com.valnetro.android.patient.overview.OverviewFragmentViewModel_Factory;
import com.valnetro.android.patient.overview.OverviewFragment_MembersInjector;
import com.valnetro.android.patient.overview.OverviewFragment_ProvideInitialDaysFactory;
import com.valnetro.android.patient.patientactivity.AddStepsActivity;
import com.valnetro.android.patient.patientactivity.AddStepsActivity_MembersInjector;
import com.valnetro.android.patient.patientactivity.StepsWeeklyReviewActivity;
import com.valnetro.android.patient.patientactivity.StepsWeeklyReviewActivity_MembersInjector;
import com.valnetro.android.patient.service.ExerciseResultFileUploadService;
import com.valnetro.android.patient.service.ExerciseResultFileUploadService_MembersInjector;
import com.valnetro.android.patient.settings.SettingsActivity;
import com.valnetro.android.patient.settings.SettingsActivity_MembersInjector;
import com.valnetro.android.patient.settings.SettingsPreferenceFragment;
import com.valnetro.android.patient.settings.SettingsPreferenceFragment_MembersInjector;
import com.valnetro.android.patient.settings.preference.ClearCachedDataPreference;
import com.valnetro.android.patient.settings.preference.ClearCachedDataPreference_MembersInjector;
import com.valnetro.android.patient.splash.SplashActivity;
import com.valnetro.android.patient.splash.SplashActivity_MembersInjector;
import com.valnetro.android.patient.splash.SplashViewModelFactory;
import com.valnetro.android.patient.splash.StartActivityCondition;
import com.valnetro.android.patient.text.MessageProvider;
import com.valnetro.android.patient.text.StringFormatter;
import com.valnetro.android.patient.text.StringValidator;
import com.valnetro.android.patient.therapyweek.TherapyWeekComponent;
import com.valnetro.android.patient.therapyweek.TherapyWeekFragment;
import com.valnetro.android.patient.therapyweek.TherapyWeekViewModel;
import com.valnetro.android.patient.garlerex.GarlerexActivity;
import com.valnetro.android.patient.garlerex.GarlerexActivity_MembersInjector;
import com.valnetro.android.patient.todaysactivities.TodayActivitiesComponent;
import com.valnetro.android.patient.todaysactivities.TodaysActivitiesActivity;
import com.valnetro.android.patient.todaysactivities.TodaysActivitiesActivity_MembersInjector;
import com.valnetro.android.patient.todaysactivities.TodaysActivitiesFragment;
import com.valnetro.android.patient.todaysactivities.TodaysActivitiesFragment_MembersInjector;
import com.valnetro.android.patient.todaysactivities.TodaysActivitiesViewModel;
import com.valnetro.android.patient.todaysactivities.TodaysActivitiesViewModel_Factory;
import com.valnetro.android.patient.traininginfo.TrainingInfoActivity;
import com.valnetro.android.patient.traininginfo.TrainingInfoActivity_MembersInjector;
import com.valnetro.android.patient.trainingweek.ExerciseViewHolder;
import com.valnetro.android.patient.trainingweek.ExerciseViewHolder_MembersInjector;
import com.valnetro.android.patient.userdetails.UserDetailsFragmentComponent;
import com.valnetro.android.patient.userdetails.UserDetailsViewModel;
import com.valnetro.android.patient.view.UIHelper;
import com.valnetro.android.patient.view.activity.BaseActivity;
import com.valnetro.android.patient.view.activity.BaseActivity_MembersInjector;
import com.valnetro.android.patient.view.activity.IntentProvider;
import com.valnetro.android.patient.view.activity.RequestedOrientationInitializer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.otaliastudios.cameraview.CameraView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Every Provider field is assigned exactly once, inside initialize. Factories created there
   * capture the Provider reference itself, not its value. A field that is still null when another
   * factory captures it would therefore stay null inside that factory and fail on first use.
   */
  private Provider<SharedPreferences> provideDefaultSharedPreferencesProvider;

  private Provider<Context> provideContextProvider;

  private Provider<ActivityHelper> provideActivityHelperProvider;

  private Provider<IntentProvider> provideIntentProvider;

  private Provider<String> provideVersionNameProvider;

  private Provider<Integer> provideVersionCodeProvider;

  private Provider<Integer> provideMinPasswordLengthProvider;

  private Provider<Integer> provideMaxPasswordLengthProvider;

  private Provider<LocaleProvider> provideLocaleProvider;

  private Provider<StringFormatter> provideStringFormatterProvider;

  private Provider<Navigator> provideNavigatorProvider;

  private Provider<MessageProvider> provideMessageProvider;

  private Provider<StringValidator> provideStringValidatorProvider;

  private Provider<CameraHelper> provideCameraHelperProvider;

  private Provider<RequestedOrientationInitializer> provideRequestedOrientationInitializerProvider;

  private Provider<DateHelper> provideDateHelperProvider;

  private Provider<APILanguageProvider> provideAPILanguageProvider;

  private Provider<RxBus> provideRxBusProvider;

  /**
   * Kept so that rxBusDisposables can call into the module on demand. The Builder supplies a
   * default RxModule when none is set, so this is non-null once build has returned.
   */
  private RxModule rxModule;

  private Provider<ThreadExecutor> provideThreadExecutorProvider;

  private Provider<PostExecutionThread> providePostExecutionThreadProvider;

  private Provider<AESEncryptor> provideAESEncryptorProvider;

  private Provider<AndroidKeyStoreEncryptor> provideAndroidKeyStoreEncryptorProvider;

  private Provider<TokenDataSource> provideTokenLocalDataSourceProvider;

  private Provider<ApplicationDataSource> provideApplicationLocalDataSourceProvider;

  /**
   * Not wrapped in DoubleCheck, so nothing is cached at this level. Together with the HTTP request
   * header and HTTP client factory fields, it is read only by the cached PatientApiFactory
   * provider.
   */
  private GsonFactory_Factory gsonFactoryProvider;

  private HttpRequestHeader_Factory httpRequestHeaderProvider;

  private HttpClientFactory_Factory httpClientFactoryProvider;

  private Provider<PatientApiFactory> providePatientApiFactoryProvider;

  private Provider<PatientDataSource> providePatientRemoteDataSourceProvider;

  private Provider<FileHelper> provideRecordedVideosDirProvider;

  private Provider<S3FileUploader> provideS3FileUploaderProvider;

  /**
   * Stored for the methods that call module proxies directly instead of going through a stored
   * Provider: the app database, the video-and-audio player and the countdown view model's
   * Application, scheduler and countdown length.
   */
  private ApplicationModule applicationModule;

  private Provider<UIHelper> provideUIHelperProvider;

  private Provider<VideoSetting> provideVideoSettingProvider;

  private Provider<PlayerProvider> providePlayerProvider;

  /**
   * An unscoped factory, so each get() goes back to the module. The only reader in this class is
   * the chat repository provider, which is cached.
   */
  private ApplicationModule_ProvidesChatDatabaseFactory providesChatDatabaseProvider;

  private Provider<ChatRepository> providesChatRepositoryProvider;

  private Provider<TimeUtil> provideTimeUtilProvider;

  /**
   * Unscoped, so it re-reads the timeout from the module on each get(). Its one consumer, the
   * persist util provider, is cached, so in practice it is read when that util is first built.
   */
  private ApplicationModule_ProvideExerciseRestoreTimeoutFactory provideExerciseRestoreTimeoutProvider;

  /**
   * The persist util is shared by TodaysActivitiesActivity and by every exercise-execution
   * subcomponent, through their initial-state and view-model factories.
   */
  private Provider<ExerciseExecutionPersistUtil> exerciseExecutionPersistUtilProvider;

  private Provider<String> providePackageNameProvider;

  /**
   * Reachable only from Builder.build, which has already checked that applicationModule is set.
   * Running initialize here means every Provider field is filled before the component is returned
   * to anyone.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Typical use is builder().applicationModule(module).build(). rxModule may be skipped because
   * build fills in a default.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is cached here: each call asks the module for the database, passing the cached
   * Context. Whether repeated calls return one shared database is decided by the module.
   */
  private ValneTroDatabase getValneTroDatabase() {
    return ApplicationModule_ProvidesAppDatabaseFactory.proxyProvidesAppDatabase(
        applicationModule, provideContextProvider.get());
  }

  /**
   * Calls getValneTroDatabase on every invocation, so each of the three injectors that use it
   * (TodaysActivitiesActivity, AddStepsActivity and StepsWeeklyReviewActivity) causes its own
   * module calls for the database and then the DAO.
   */
  private ConversionRuleDao getConversionRuleDao() {
    return ApplicationModule_ProvidesConversionRuleDaoFactory.proxyProvidesConversionRuleDao(
        applicationModule, getValneTroDatabase());
  }

  /**
   * Each call creates a new StartActivityCondition. The token and application local data sources
   * it wraps come from cached Providers, so the stored state they read is the component-wide one.
   */
  private StartActivityCondition getStartActivityCondition() {
    return new StartActivityCondition(
        provideTokenLocalDataSourceProvider.get(), provideApplicationLocalDataSourceProvider.get());
  }

  /**
   * A new factory, holding a fresh StartActivityCondition, is made every time a SplashActivity is
   * injected.
   */
  private SplashViewModelFactory getSplashViewModelFactory() {
    return new SplashViewModelFactory(getStartActivityCondition());
  }

  /**
   * Each call builds a new helper from the cached Context, application local data source and
   * DateHelper. The instruction page fragment, ExerciseInfoFragment and the health check dialog
   * therefore each get their own helper, but over shared dependencies.
   */
  private ExercisePreviewUIHelper getExercisePreviewUIHelper() {
    return new ExercisePreviewUIHelper(
        provideContextProvider.get(),
        provideApplicationLocalDataSourceProvider.get(),
        provideDateHelperProvider.get());
  }

  /**
   * Order matters here: each factory must be created after every Provider field it is handed.
   * Context comes first because the preferences, UIHelper, message provider, keystore encryptor,
   * file helper, S3 uploader, player provider and chat database factories all capture
   * provideContextProvider. No object is built in this method; construction waits for the first
   * get() on each Provider.
   */
  private void initialize(final Builder builder) {
    this.provideContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideContextFactory.create(builder.applicationModule));

    // One cached SharedPreferences instance is shared by the application local data source, the
    // chat repository, the persist util and TodaysActivitiesActivity.
    this.provideDefaultSharedPreferencesProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideDefaultSharedPreferencesFactory.create(
                builder.applicationModule, provideContextProvider));

    // Created ahead of UIHelper and CameraHelper because both capture it, and the two therefore
    // share one VideoSetting instance.
    this.provideVideoSettingProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideVideoSettingFactory.create(builder.applicationModule));

    // Needs Context and VideoSetting, both assigned above. It must itself exist before the
    // orientation initializer at the later step that captures it.
    this.provideUIHelperProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideUIHelperFactory.create(
                builder.applicationModule, provideContextProvider, provideVideoSettingProvider));

    this.provideActivityHelperProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideActivityHelperFactory.create(builder.applicationModule));

    // Must be assigned before the Navigator factory, which captures it together with the
    // StringFormatter provider.
    this.provideIntentProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideIntentProviderFactory.create(builder.applicationModule));

    this.provideVersionNameProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideVersionNameFactory.create(builder.applicationModule));

    this.provideVersionCodeProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideVersionCodeFactory.create(builder.applicationModule));

    // The minimum and maximum password length providers are captured by both StringFormatter and
    // StringValidator, so formatted messages and validation read the same two cached values.
    this.provideMinPasswordLengthProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideMinPasswordLengthFactory.create(builder.applicationModule));

    this.provideMaxPasswordLengthProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideMaxPasswordLengthFactory.create(builder.applicationModule));

    this.provideLocaleProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideLocaleProviderFactory.create(builder.applicationModule));

    // Captures six Providers assigned above. Example: the first navigator() call makes the
    // Navigator factory get IntentProvider and then StringFormatter. StringFormatter in turn
    // creates Context (if not yet made), version name, version code, the two password lengths and
    // LocaleProvider. Navigator is then cached, and a second navigator() call returns it without
    // touching any factory.
    this.provideStringFormatterProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideStringFormatterFactory.create(
                builder.applicationModule,
                provideContextProvider,
                provideVersionNameProvider,
                provideVersionCodeProvider,
                provideMinPasswordLengthProvider,
                provideMaxPasswordLengthProvider,
                provideLocaleProvider));

    this.provideNavigatorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideNavigatorFactory.create(
                builder.applicationModule, provideIntentProvider, provideStringFormatterProvider));

    // Depends only on Context. The cached instance is what messageProvider() returns.
    this.provideMessageProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideMessageProviderFactory.create(
                builder.applicationModule, provideContextProvider));

    // Receives the same cached password length Providers as StringFormatter. The min and max are
    // passed in that order.
    this.provideStringValidatorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideStringValidatorFactory.create(
                builder.applicationModule, provideMinPasswordLengthProvider,
                provideMaxPasswordLengthProvider));

    // Shares the VideoSetting instance that UIHelper also received.
    this.provideCameraHelperProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideCameraHelperFactory.create(
                builder.applicationModule, provideVideoSettingProvider));

    // Placed after UIHelper because it captures provideUIHelperProvider. BaseActivity receives the
    // cached result during injection.
    this.provideRequestedOrientationInitializerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideRequestedOrientationInitializerFactory.create(
                builder.applicationModule, provideUIHelperProvider));

    this.provideDateHelperProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideDateHelperFactory.create(builder.applicationModule));

    this.provideAPILanguageProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAPILanguageProviderFactory.create(builder.applicationModule));

    // One cached RxBus is handed both to the HTTP client factory and to every injected
    // BaseActivity, so they all hold the same bus object.
    this.provideRxBusProvider =
        DoubleCheck.provider(ApplicationModule_ProvideRxBusFactory.create(builder.applicationModule));

    // Copied from the Builder, which already replaced a missing RxModule with a default, so
    // rxBusDisposables never sees null here.
    this.rxModule = builder.rxModule;

    // The thread executor is cached and shared by BaseActivity and
    // ExerciseResultFileUploadService. The post-execution thread below goes only to BaseActivity.
    this.provideThreadExecutorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideThreadExecutorFactory.create(builder.applicationModule));

    this.providePostExecutionThreadProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidePostExecutionThreadFactory.create(builder.applicationModule));

    this.provideAESEncryptorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAESEncryptorFactory.create(builder.applicationModule));

    // The keystore encryptor needs Context. Both encryptors must be assigned before the token data
    // source factory below captures them.
    this.provideAndroidKeyStoreEncryptorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAndroidKeyStoreEncryptorFactory.create(
                builder.applicationModule, provideContextProvider));

    // The cached token store is shared by the remote data source, StartActivityCondition and
    // MoreViewModel, so a token change made through one instance is visible to the others.
    this.provideTokenLocalDataSourceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideTokenLocalDataSourceFactory.create(
                builder.applicationModule,
                provideContextProvider,
                provideAESEncryptorProvider,
                provideAndroidKeyStoreEncryptorProvider));

    // Reads the default SharedPreferences Provider assigned at the start of initialize. It is
    // shared with StartActivityCondition, ExercisePreviewUIHelper and TodaysActivitiesViewModel.
    this.provideApplicationLocalDataSourceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationLocalDataSourceFactory.create(
                builder.applicationModule, provideDefaultSharedPreferencesProvider));

    // The Gson, header and HTTP client factories are stored unwrapped. They are reached only
    // through the cached PatientApiFactory, so caching one level up decides how often they run.
    this.gsonFactoryProvider = GsonFactory_Factory.create(provideStringFormatterProvider);

    this.httpRequestHeaderProvider =
        HttpRequestHeader_Factory.create(provideVersionNameProvider, provideVersionCodeProvider);

    // EndpointHelper_Factory.create() takes no dependencies, so it is built inline and not stored.
    this.httpClientFactoryProvider =
        HttpClientFactory_Factory.create(
            provideRxBusProvider, httpRequestHeaderProvider, EndpointHelper_Factory.create());

    // Requires the Gson and HTTP client factories above, which is why it comes after them.
    this.providePatientApiFactoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidePatientApiFactoryFactory.create(
                builder.applicationModule, gsonFactoryProvider, httpClientFactoryProvider));

    // The most widely shared object in the graph. Activities, fragments, the upload service and
    // most subcomponent view models receive this one cached instance. It needs the API factory,
    // the token store and the API language provider already set.
    this.providePatientRemoteDataSourceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidePatientRemoteDataSourceFactory.create(
                builder.applicationModule,
                providePatientApiFactoryProvider,
                provideTokenLocalDataSourceProvider,
                provideAPILanguageProvider));

    // Despite the field name, this Provider yields the FileHelper. fileHelper(),
    // ClearCachedDataPreference and the S3 uploader all get this same cached instance.
    this.provideRecordedVideosDirProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideRecordedVideosDirFactory.create(
                builder.applicationModule, provideContextProvider));

    // Captures Context and the FileHelper Provider, both assigned earlier.
    this.provideS3FileUploaderProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideS3FileUploaderFactory.create(
                builder.applicationModule, provideContextProvider, provideRecordedVideosDirProvider));

    // Placed late because only methods that run after construction read this field. By then
    // initialize has finished, so the field is set.
    this.applicationModule = builder.applicationModule;

    // A cached PlayerProvider. videoAndAudioPlayer() passes this same instance to the module on
    // each call.
    this.providePlayerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidePlayerProviderFactory.create(
                builder.applicationModule, provideContextProvider));

    // Left unscoped, so caching depends on the chat repository that captures it.
    this.providesChatDatabaseProvider =
        ApplicationModule_ProvidesChatDatabaseFactory.create(
            builder.applicationModule, provideContextProvider);

    // Needs the remote data source, preferences and chat database, so it follows them.
    // TodaysActivitiesActivity and MessagingFragment share this one cached repository.
    this.providesChatRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesChatRepositoryFactory.create(
                builder.applicationModule,
                providePatientRemoteDataSourceProvider,
                provideDefaultSharedPreferencesProvider,
                providesChatDatabaseProvider));

    // A cached TimeUtil used by the persist util and by every countdown view model.
    this.provideTimeUtilProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideTimeUtilFactory.create(builder.applicationModule));

    // Stored without DoubleCheck, so each get() asks the module for the timeout again.
    this.provideExerciseRestoreTimeoutProvider =
        ApplicationModule_ProvideExerciseRestoreTimeoutFactory.create(builder.applicationModule);

    // Combines preferences, TimeUtil and the restore timeout. It must be assigned before any
    // exercise-execution subcomponent is created, which holds because subcomponents are created
    // only after construction.
    this.exerciseExecutionPersistUtilProvider =
        DoubleCheck.provider(
            ExerciseExecutionPersistUtil_Factory.create(
                provideDefaultSharedPreferencesProvider,
                provideTimeUtilProvider,
                provideExerciseRestoreTimeoutProvider));

    // Read only by the VoicePlayer factory inside the countdown subcomponent.
    this.providePackageNameProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidePackageNameFactory.create(builder.applicationModule));
  }

  /**
   * Like the other plain accessors, this returns whatever its Provider has cached. The first call
   * builds the object and any dependencies not yet built.
   */
  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public SharedPreferences defaultSharedPreferences() {
    return provideDefaultSharedPreferencesProvider.get();
  }

  @Override
  public UIHelper uiHelper() {
    return provideUIHelperProvider.get();
  }

  @Override
  public ActivityHelper activityHelper() {
    return provideActivityHelperProvider.get();
  }

  @Override
  public Navigator navigator() {
    return provideNavigatorProvider.get();
  }

  @Override
  public IntentProvider intentProvider() {
    return provideIntentProvider.get();
  }

  @Override
  public MessageProvider messageProvider() {
    return provideMessageProvider.get();
  }

  @Override
  public StringFormatter stringFormatter() {
    return provideStringFormatterProvider.get();
  }

  @Override
  public StringValidator stringValidator() {
    return provideStringValidatorProvider.get();
  }

  @Override
  public CameraHelper cameraHelper() {
    return provideCameraHelperProvider.get();
  }

  @Override
  public RequestedOrientationInitializer requestedOrientationInitializer() {
    return provideRequestedOrientationInitializerProvider.get();
  }

  @Override
  public DateHelper dateHelper() {
    return provideDateHelperProvider.get();
  }

  @Override
  public APILanguageProvider apiLanguageProvider() {
    return provideAPILanguageProvider.get();
  }

  @Override
  public RxBus rxBus() {
    return provideRxBusProvider.get();
  }

  /**
   * Not backed by a stored Provider: each call goes straight to RxModule. Whether callers share
   * one CompositeDisposable depends on what the module returns.
   */
  @Override
  public CompositeDisposable rxBusDisposables() {
    return RxModule_ProvideRxBusDisposablesFactory.proxyProvideRxBusDisposables(rxModule);
  }

  @Override
  public ThreadExecutor threadExecutor() {
    return provideThreadExecutorProvider.get();
  }

  @Override
  public PostExecutionThread postExecutionThread() {
    return providePostExecutionThreadProvider.get();
  }

  @Override
  public AESEncryptor aesEncryptor() {
    return provideAESEncryptorProvider.get();
  }

  @Override
  public AndroidKeyStoreEncryptor androidKeyStoreEncryptor() {
    return provideAndroidKeyStoreEncryptorProvider.get();
  }

  @Override
  public TokenDataSource tokenLocalDataSource() {
    return provideTokenLocalDataSourceProvider.get();
  }

  @Override
  public ApplicationDataSource applicationLocalDataSource() {
    return provideApplicationLocalDataSourceProvider.get();
  }

  @Override
  public PatientApiFactory patientApiFactory() {
    return providePatientApiFactoryProvider.get();
  }

  @Override
  public PatientDataSource patientRemoteDataSource() {
    return providePatientRemoteDataSourceProvider.get();
  }

  /**
   * Returns the same cached FileHelper that the S3 uploader and ClearCachedDataPreference receive.
   */
  @Override
  public FileHelper fileHelper() {
    return provideRecordedVideosDirProvider.get();
  }

  @Override
  public S3FileUploader s3FileUploader() {
    return provideS3FileUploaderProvider.get();
  }

  /**
   * Nothing is cached here. Each call asks the module for a player built around the one shared
   * PlayerProvider, and two injectors call this method during injection.
   */
  @Override
  public VideoAndAudioPlayer videoAndAudioPlayer() {
    return ApplicationModule_ProvideVideoAndAudioPlayerFactory.proxyProvideVideoAndAudioPlayer(
        applicationModule, providePlayerProvider.get());
  }

  @Override
  public PlayerProvider playerProvider() {
    return providePlayerProvider.get();
  }

  /**
   * Field injection into an object created elsewhere: the target's injected fields remain unset
   * until this method runs, so it must be called before those fields are read.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  @Override
  public void inject(ExerciseViewHolder target) {
    injectExerciseViewHolder(target);
  }

  @Override
  public void inject(VideoItem.Holder target) {}

  @Override
  public void inject(ClearCachedDataPreference preference) {
    injectClearCachedDataPreference(preference);
  }

  @Override
  public void inject(SettingsPreferenceFragment target) {
    injectSettingsPreferenceFragment(target);
  }

  @Override
  public void inject(ExercisePreviewDescriptionPageFragment target) {
    injectExercisePreviewDescriptionPageFragment(target);
  }

  @Override
  public void inject(ExercisePreviewInstructionsPageFragment target) {
    injectExercisePreviewInstructionsPageFragment(target);
  }

  @Override
  public void inject(ExerciseResultFileUploadService service) {
    injectExerciseResultFileUploadService(service);
  }

  @Override
  public void inject(AboutUsActivity activity) {
    injectAboutUsActivity(activity);
  }

  @Override
  public void inject(SettingsActivity activity) {
    injectSettingsActivity(activity);
  }

  @Override
  public void inject(TodaysActivitiesActivity target) {
    injectTodaysActivitiesActivity(target);
  }

  @Override
  public void inject(TrainingInfoActivity target) {
    injectTrainingInfoActivity(target);
  }

  @Override
  public void inject(ExerciseExecutionActivity target) {
    injectExerciseExecutionActivity(target);
  }

  @Override
  public void inject(ExerciseInfoFragment target) {
    injectExerciseInfoFragment(target);
  }

  @Override
  public void inject(OverviewFragment target) {
    injectOverviewFragment(target);
  }

  @Override
  public void inject(FeedbackFragment target) {
    injectFeedbackFragment(target);
  }

  @Override
  public void inject(PatientHealthCheckDialog target) {
    injectPatientHealthCheckDialog(target);
  }

  @Override
  public void inject(EndCommand target) {
    injectEndCommand(target);
  }

  @Override
  public void inject(AddStepsActivity target) {
    injectAddStepsActivity(target);
  }

  @Override
  public void inject(StepsWeeklyReviewActivity target) {
    injectStepsWeeklyReviewActivity(target);
  }

  @Override
  public void inject(GarlerexActivity target) {
    injectGarlerexActivity(target);
  }

  @Override
  public void inject(MyClinicIntroActivity target) {
    injectMyClinicIntroActivity(target);
  }

  @Override
  public void inject(MyClinicInfoActivity target) {
    injectMyClinicInfoActivity(target);
  }

  @Override
  public void inject(TodaysActivitiesFragment target) {
    injectTodaysActivitiesFragment(target);
  }

  @Override
  public void inject(MoreFragment fragment) {}

  @Override
  public void inject(MessagingFragment target) {
    injectMessagingFragment(target);
  }

  /**
   * Each call creates a new subcomponent bound to this fragment. Calling it twice for the same
   * fragment yields two separate sets of cached objects, such as two TextToSpeech instances.
   */
  @Override
  public ExerciseCountdownComponent provideExerciseCountdownComponent(
      ExerciseCountdownFragment fragment) {
    return new ExerciseCountdownComponentImpl(fragment);
  }

  @Override
  public ContentViewFragmentComponent provideContentViewComponent(ContentViewFragment fragment) {
    return new ContentViewFragmentComponentImpl(fragment);
  }

  /**
   * A new subcomponent per call, so the view model, video file and plugins cached inside it belong
   * to that one fragment instance.
   */
  @Override
  public ExerciseExecutionFragmentComponent provideExerciseExecutionComponent(
      ExerciseExecutionFragment fragment) {
    return new ExerciseExecutionFragmentComponentImpl(fragment);
  }

  @Override
  public TherapyWeekComponent provideTherapyWeekComponent(TherapyWeekFragment fragment) {
    return new TherapyWeekComponentImpl(fragment);
  }

  /**
   * Takes no fragment. The returned component builds a new MoreViewModel on each request.
   */
  @Override
  public MoreComponent provideMoreComponent() {
    return new MoreComponentImpl();
  }

  @Override
  public UserDetailsFragmentComponent provideUserDetailsComponent() {
    return new UserDetailsFragmentComponentImpl();
  }

  @Override
  public LegalFragmentComponent provideLegalComponent(LegalFragment fragment) {
    return new LegalFragmentComponentImpl(fragment);
  }

  /**
   * Takes no fragment. The returned component caches one view model per component instance.
   */
  @Override
  public TodayActivitiesComponent provideTodayActivitiesFragmentComponent() {
    return new TodayActivitiesComponentImpl();
  }

  @Override
  public OverviewFragmentComponent provideOverviewFragmentComponent(OverviewFragment fragment) {
    return new OverviewFragmentComponentImpl(fragment);
  }

  /**
   * Sets seven members, each from a cached Provider, so every BaseActivity shares the same
   * UIHelper, Navigator, formatter, bus, executors and orientation initializer.
   */
  private BaseActivity injectBaseActivity(BaseActivity baseActivity) {
    BaseActivity_MembersInjector.injectUiHelper(baseActivity, provideUIHelperProvider.get());
    BaseActivity_MembersInjector.injectNavigator(baseActivity, provideNavigatorProvider.get());
    BaseActivity_MembersInjector.injectStringFormatter(
        baseActivity, provideStringFormatterProvider.get());
    BaseActivity_MembersInjector.injectRxBus(baseActivity, provideRxBusProvider.get());
    BaseActivity_MembersInjector.injectThreadExecutor(baseActivity, provideThreadExecutorProvider.get());
    BaseActivity_MembersInjector.injectPostExecutionThread(baseActivity, providePostExecutionThreadProvider.get());
    BaseActivity_MembersInjector.injectRequestedOrientationInitializer(baseActivity, provideRequestedOrientationInitializerProvider.get());
    return baseActivity;
  }

  /**
   * The Navigator is shared, while the view-model factory is new for each injected SplashActivity.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    SplashActivity_MembersInjector.injectViewModelFactory(instance, getSplashViewModelFactory());
    return instance;
  }

  /**
   * Gets the same Navigator, DateHelper and StringFormatter instances as the activities.
   */
  private ExerciseViewHolder injectExerciseViewHolder(ExerciseViewHolder instance) {
    ExerciseViewHolder_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    ExerciseViewHolder_MembersInjector.injectDateHelper(instance, provideDateHelperProvider.get());
    ExerciseViewHolder_MembersInjector.injectStringFormatter(instance, provideStringFormatterProvider.get());
    return instance;
  }

  /**
   * Receives the cached FileHelper, the same one the S3 uploader uses.
   */
  private ClearCachedDataPreference injectClearCachedDataPreference(
      ClearCachedDataPreference instance) {
    ClearCachedDataPreference_MembersInjector.injectFileHelper(instance, provideRecordedVideosDirProvider.get());
    return instance;
  }

  private SettingsPreferenceFragment injectSettingsPreferenceFragment(
      SettingsPreferenceFragment instance) {
    SettingsPreferenceFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    return instance;
  }

  /**
   * Calls videoAndAudioPlayer(), so each fragment injected here gets whatever the module returns
   * for that call, rather than a component-wide cached player.
   */
  private ExercisePreviewDescriptionPageFragment injectExercisePreviewDescriptionPageFragment(
      ExercisePreviewDescriptionPageFragment instance) {
    ExercisePreviewDescriptionPageFragment_MembersInjector.injectStringFormatter(instance, provideStringFormatterProvider.get());
    ExercisePreviewDescriptionPageFragment_MembersInjector.injectVideoAndAudioPlayer(instance, videoAndAudioPlayer());
    return instance;
  }

  /**
   * A new ExercisePreviewUIHelper per injected fragment.
   */
  private ExercisePreviewInstructionsPageFragment injectExercisePreviewInstructionsPageFragment(
      ExercisePreviewInstructionsPageFragment instance) {
    ExercisePreviewInstructionsPageFragment_MembersInjector.injectExercisePreviewUIHelper(instance, getExercisePreviewUIHelper());
    return instance;
  }

  /**
   * Four members, all cached: S3 uploader, UIHelper, thread executor and remote data source.
   */
  private ExerciseResultFileUploadService injectExerciseResultFileUploadService(
      ExerciseResultFileUploadService instance) {
    ExerciseResultFileUploadService_MembersInjector.injectS3FileUploader(instance, provideS3FileUploaderProvider.get());
    ExerciseResultFileUploadService_MembersInjector.injectUiHelper(instance, provideUIHelperProvider.get());
    ExerciseResultFileUploadService_MembersInjector.injectThreadExecutor(instance, provideThreadExecutorProvider.get());
    ExerciseResultFileUploadService_MembersInjector.injectPatientRemoteDataSource(instance, providePatientRemoteDataSourceProvider.get());
    return instance;
  }

  private AboutUsActivity injectAboutUsActivity(AboutUsActivity instance) {
    AboutUsActivity_MembersInjector.injectActivityHelper(instance, provideActivityHelperProvider.get());
    return instance;
  }

  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    SettingsActivity_MembersInjector.injectActivityHelper(instance, provideActivityHelperProvider.get());
    return instance;
  }

  /**
   * Six members. The conversion rule DAO goes through a fresh database lookup on the module, while
   * the chat repository, remote data source, activity helper, persist util and preferences are
   * component-wide instances.
   */
  private TodaysActivitiesActivity injectTodaysActivitiesActivity(TodaysActivitiesActivity instance) {
    TodaysActivitiesActivity_MembersInjector.injectChatRepository(instance, providesChatRepositoryProvider.get());
    TodaysActivitiesActivity_MembersInjector.injectConversionRuleDao(instance, getConversionRuleDao());
    TodaysActivitiesActivity_MembersInjector.injectApplicationDataSource(instance, providePatientRemoteDataSourceProvider.get());
    TodaysActivitiesActivity_MembersInjector.injectActivityHelper(instance, provideActivityHelperProvider.get());
    TodaysActivitiesActivity_MembersInjector.injectExerciseExecutionPersistUtil(instance, exerciseExecutionPersistUtilProvider.get());
    TodaysActivitiesActivity_MembersInjector.injectDefaultSharedPreferences(instance, provideDefaultSharedPreferencesProvider.get());
    return instance;
  }

  private TrainingInfoActivity injectTrainingInfoActivity(TrainingInfoActivity instance) {
    TrainingInfoActivity_MembersInjector.injectActivityHelper(instance, provideActivityHelperProvider.get());
    return instance;
  }

  /**
   * Only the formatter and activity helper are set; both are shared instances.
   */
  private ExerciseExecutionActivity injectExerciseExecutionActivity(ExerciseExecutionActivity instance) {
    ExerciseExecutionActivity_MembersInjector.injectStringFormatter(instance, provideStringFormatterProvider.get());
    ExerciseExecutionActivity_MembersInjector.injectActivityHelper(instance, provideActivityHelperProvider.get());
    return instance;
  }

  /**
   * Gets a player from a new module call and a new preview helper on each injection.
   */
  private ExerciseInfoFragment injectExerciseInfoFragment(ExerciseInfoFragment instance) {
    ExerciseInfoFragment_MembersInjector.injectVideoAndAudioPlayer(instance, videoAndAudioPlayer());
    ExerciseInfoFragment_MembersInjector.injectExercisePreviewUiHelper(instance, getExercisePreviewUIHelper());
    return instance;
  }

  private OverviewFragment injectOverviewFragment(OverviewFragment instance) {
    OverviewFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    return instance;
  }

  private FeedbackFragment injectFeedbackFragment(FeedbackFragment instance) {
    FeedbackFragment_MembersInjector.injectDataSource(instance, providePatientRemoteDataSourceProvider.get());
    return instance;
  }

  private PatientHealthCheckDialog injectPatientHealthCheckDialog(PatientHealthCheckDialog instance) {
    PatientHealthCheckDialog_MembersInjector.injectExercisePreviewUiHelper(instance, getExercisePreviewUIHelper());
    return instance;
  }

  /**
   * The cached S3 uploader, the same instance the upload service receives.
   */
  private EndCommand injectEndCommand(EndCommand instance) {
    EndCommand_MembersInjector.injectFileUploader(instance, provideS3FileUploaderProvider.get());
    return instance;
  }

  /**
   * A fresh DAO lookup plus the shared remote data source.
   */
  private AddStepsActivity injectAddStepsActivity(AddStepsActivity instance) {
    AddStepsActivity_MembersInjector.injectConversionRuleDao(instance, getConversionRuleDao());
    AddStepsActivity_MembersInjector.injectApplicationDataSource(instance, providePatientRemoteDataSourceProvider.get());
    return instance;
  }

  /**
   * The same pair as AddStepsActivity, set in the opposite order. The two are independent, so the
   * order has no effect.
   */
  private StepsWeeklyReviewActivity injectStepsWeeklyReviewActivity(
      StepsWeeklyReviewActivity instance) {
    StepsWeeklyReviewActivity_MembersInjector.injectApplicationDataSource(instance, providePatientRemoteDataSourceProvider.get());
    StepsWeeklyReviewActivity_MembersInjector.injectConversionRuleDao(instance, getConversionRuleDao());
    return instance;
  }

  private GarlerexActivity injectGarlerexActivity(GarlerexActivity instance) {
    GarlerexActivity_MembersInjector.injectPatientDataSource(instance, providePatientRemoteDataSourceProvider.get());
    return instance;
  }

  private MyClinicIntroActivity injectMyClinicIntroActivity(MyClinicIntroActivity instance) {
    MyClinicIntroActivity_MembersInjector.injectDatasource(instance, providePatientRemoteDataSourceProvider.get());
    return instance;
  }

  private MyClinicInfoActivity injectMyClinicInfoActivity(MyClinicInfoActivity instance) {
    MyClinicInfoActivity_MembersInjector.injectDatasource(instance, providePatientRemoteDataSourceProvider.get());
    return instance;
  }

  private TodaysActivitiesFragment injectTodaysActivitiesFragment(TodaysActivitiesFragment instance) {
    TodaysActivitiesFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    return instance;
  }

  /**
   * The chat repository is shared with TodaysActivitiesActivity, while NetworkState is built new
   * for each injection.
   */
  private MessagingFragment injectMessagingFragment(MessagingFragment instance) {
    MessagingFragment_MembersInjector.injectRepository(instance, providesChatRepositoryProvider.get());
    MessagingFragment_MembersInjector.injectNetworkState(instance, getNetworkState());
    return instance;
  }

  /**
   * Each call wraps the cached Context in a new NetworkState. Nothing here caches it.
   */
  private NetworkState getNetworkState() {
    return new NetworkState(provideContextProvider.get());
  }

  /**
   * Collects modules before the component is built. Calling build twice on one Builder gives two
   * components that share the module objects but keep separate caches.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private RxModule rxModule;

    private Builder() {}

    /**
     * A missing ApplicationModule fails here with an IllegalStateException naming the module's
     * class. A missing RxModule is filled in with a new default instance before construction.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (rxModule == null) {
        this.rxModule = new RxModule();
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * Dagger's checkNotNull throws NullPointerException at once, so a null module is rejected here
     * instead of surviving until build.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder rxModule(RxModule rxModule) {
      this.rxModule = Preconditions.checkNotNull(rxModule);
      return this;
    }
  }

  /**
   * Scoped to one OverviewFragment. Its view model and initial day list are cached for the life of
   * this component instance.
   */
  private final class OverviewFragmentComponentImpl implements OverviewFragmentComponent {
    private TherapyRepository_Factory therapyRepositoryProvider;

    private Provider<List<ExerciseDay>> provideInitialDaysProvider;

    private Provider<OverviewFragmentViewModel> overviewFragmentViewModelProvider;

    private OverviewFragmentComponentImpl(OverviewFragment fragment) {
      initialize(fragment);
    }

    /**
     * Sets up three Providers in dependency order: repository factory, initial days, then the view
     * model that captures both.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final OverviewFragment fragment) {

      // Unscoped repository factory. Because the view model is cached, this repository is built
      // when the view model is first built.
      this.therapyRepositoryProvider =
          TherapyRepository_Factory.create(providePatientRemoteDataSourceProvider);

      // A null fragment fails here with NullPointerException when the component is created, rather
      // than later on first get().
      this.provideInitialDaysProvider =
          DoubleCheck.provider(
              OverviewFragment_ProvideInitialDaysFactory.create(
                  Preconditions.checkNotNull(fragment)));

      // Cached per component, so repeated provideViewModel calls on one component return the same
      // view model.
      this.overviewFragmentViewModelProvider =
          DoubleCheck.provider(
              OverviewFragmentViewModel_Factory.create(
                  therapyRepositoryProvider, provideInitialDaysProvider));
    }

    @Override
    public OverviewFragmentViewModel provideViewModel() {
      return overviewFragmentViewModelProvider.get();
    }
  }

  /**
   * Needs no fragment. It caches its own view model and can also inject TodaysActivitiesFragment.
   */
  private final class TodayActivitiesComponentImpl implements TodayActivitiesComponent {

    private Provider<TodaysActivitiesViewModel> todaysActivitiesViewModelProvider;

    private TodayActivitiesComponentImpl() {
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      // The repository factory is built inline and not kept. The application local data source is
      // the outer cached instance.
      this.todaysActivitiesViewModelProvider =
          DoubleCheck.provider(
              TodaysActivitiesViewModel_Factory.create(
                  TherapyRepository_Factory.create(providePatientRemoteDataSourceProvider),
                  provideApplicationLocalDataSourceProvider));
    }

    @Override
    public TodaysActivitiesViewModel provideViewModel() {
      return todaysActivitiesViewModelProvider.get();
    }

    /**
     * Sets the same member from the same cached Navigator as the outer component's inject for this
     * fragment type.
     */
    @Override
    public void inject(TodaysActivitiesFragment fragment) {
      injectTodaysActivitiesFragment(fragment);
    }

    private TodaysActivitiesFragment injectTodaysActivitiesFragment(TodaysActivitiesFragment instance) {
      TodaysActivitiesFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
      return instance;
    }
  }

  /**
   * Caches one LegalViewModel per component, built from the shared remote data source.
   */
  private final class LegalFragmentComponentImpl implements LegalFragmentComponent {
    private Provider<LegalViewModel> legalViewModelProvider;

    private LegalFragmentComponentImpl(LegalFragment fragment) {
      initialize(fragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LegalFragment fragment) {

      this.legalViewModelProvider =
          DoubleCheck.provider(
              LegalViewModel_Factory.create(providePatientRemoteDataSourceProvider));
    }

    @Override
    public LegalViewModel provideViewModel() {
      return legalViewModelProvider.get();
    }
  }

  /**
   * No caching: each provideViewModel call creates a new UserDetailsViewModel over the shared
   * remote data source.
   */
  private final class UserDetailsFragmentComponentImpl implements UserDetailsFragmentComponent {
    @Override
    public UserDetailsViewModel provideViewModel() {
      return new UserDetailsViewModel(providePatientRemoteDataSourceProvider.get());
    }
  }

  /**
   * A new MoreViewModel per call, combining the shared remote data source and token store.
   */
  private final class MoreComponentImpl implements MoreComponent {
    @Override
    public MoreViewModel provideViewModel() {
      return new MoreViewModel(providePatientRemoteDataSourceProvider.get(), provideTokenLocalDataSourceProvider.get());
    }
  }

  /**
   * Holds no state; each provideViewModel call builds a new repository and a new view model.
   */
  private final class TherapyWeekComponentImpl implements TherapyWeekComponent {

    private TherapyRepository getTherapyRepository() {
      return new TherapyRepository(providePatientRemoteDataSourceProvider.get());
    }

    private TherapyWeekComponentImpl(TherapyWeekFragment fragment) {}

    @Override
    public TherapyWeekViewModel provideViewModel() {
      return new TherapyWeekViewModel(getTherapyRepository());
    }
  }

  /**
   * Scoped to one ExerciseExecutionFragment. Most Providers are cached here, so the view model,
   * video file, config and the skip-bar and camera plugins are shared within this fragment's
   * graph. The media and progress plugins are built anew on each request.
   */
  private final class ExerciseExecutionFragmentComponentImpl
      implements ExerciseExecutionFragmentComponent {
    private Provider<ExerciseConfig> provideExerciseConfigProvider;

    private Provider<BaseExecutionState> provideInitialScopeProvider;

    private Provider<VideoFile> provideVideoFileProvider;

    private Provider<ExerciseExecutionViewModel> provideViewModelProvider;

    private Provider<PlayerView> providePlayerViewProvider;

    private Provider<Activity> provideActivityProvider;

    private Provider<Float> provideExerciseSpeedProvider;

    private Provider<View> provideFragmentViewProvider;

    private Provider<ExerciseExecutionFragment> provideThisProvider;

    private Provider<Boolean> isSingleExerciseProvider;

    private Provider<SkipStartBarPlugin> skipStartBarPluginProvider;

    private Provider<CameraView> provideCameraViewProvider;

    private Provider<ConstraintLayout> provideCameraLayoutProvider;

    private Provider<Boolean> isMirrorEnabledProvider;

    private Provider<Boolean> provideRecordEnabledProvider;

    private Provider<ImageView> isRecordingBadgeProvider;

    private Provider<CameraPlugin> cameraPluginProvider;

    /**
     * Declared before the constructor but runs from it. Config, initial state and video file come
     * before the view model that captures them. Fragment view, view model, fragment and
     * single-exercise flag precede the skip-bar plugin. The camera view, layout, mirror flag,
     * record flag and badge precede the camera plugin.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ExerciseExecutionFragment exerciseExecutionFragment) {

      // The null check happens once here. The later factories receive the same fragment reference,
      // so a null fragment has already failed at this step.
      this.provideExerciseConfigProvider =
          DoubleCheck.provider(
              ExerciseExecutionFragment_ProvideExerciseConfigFactory.create(
                  Preconditions.checkNotNull(exerciseExecutionFragment)));

      // The initial state is built from the fragment plus the component-wide persist util.
      this.provideInitialScopeProvider =
          DoubleCheck.provider(
              ExerciseExecutionFragment_ProvideInitialScopeFactory.create(
                  exerciseExecutionFragment, exerciseExecutionPersistUtilProvider));

      this.provideVideoFileProvider =
          DoubleCheck.provider(
              ExerciseExecutionFragment_ProvideVideoFileFactory.create(exerciseExecutionFragment));

      // Cached, so every plugin below, and every provideViewModel call, receives this one view
      // model instance.
      this.provideViewModelProvider =
          DoubleCheck.provider(
              ExerciseExecutionFragment_ProvideViewModelFactory.create(
                  exerciseExecutionFragment,
                  provideExerciseConfigProvider,
                  provideInitialScopeProvider,
                  exerciseExecutionPersistUtilProvider,
                  providePatientRemoteDataSourceProvider,
                  provideVideoFileProvider));

      this.providePlayerViewProvider =
          DoubleCheck.provider(
              ExerciseExecutionFragment_ProvidePlayerViewFactory.create(exerciseExecutionFragment));

      this.provideActivityProvider =
          DoubleCheck.provider(
              ExerciseExecutionFragment_ProvideActivityFactory.create(exerciseExecutionFragment));

      this.provideExerciseSpeedProvider =
          DoubleCheck.provider(
              ExerciseExecutionFragment_ProvideExerciseSpeedFactory.create(
                  exerciseExecutionFragment));

      this.provideFragmentViewProvider =
          DoubleCheck.provider(
              ExerciseExecutionFragment_ProvideFragmentViewFactory.create(
                  exerciseExecutionFragment));

      this.provideThisProvider =
          DoubleCheck.provider(
              ExerciseExecutionFragment_ProvideThisFactory.create(exerciseExecutionFragment));

      this.isSingleExerciseProvider =
          DoubleCheck.provider(
              ExerciseExecutionFragment_IsSingleExerciseFactory.create(exerciseExecutionFragment));

      // Cached, so provideBottomBarPlugin returns the same plugin each time for this fragment.
      this.skipStartBarPluginProvider =
          DoubleCheck.provider(
              SkipStartBarPlugin_Factory.create(
                  provideFragmentViewProvider,
                  provideViewModelProvider,
                  provideThisProvider,
                  isSingleExerciseProvider));

      this.provideCameraViewProvider =
          DoubleCheck.provider(
              ExerciseExecutionFragment_ProvideCameraViewFactory.create(exerciseExecutionFragment));

      this.provideCameraLayoutProvider =
          DoubleCheck.provider(
              ExerciseExecutionFragment_ProvideCameraLayoutFactory.create(exerciseExecutionFragment));

      this.isMirrorEnabledProvider =
          DoubleCheck.provider(
              ExerciseExecutionFragment_IsMirrorEnabledFactory.create(exerciseExecutionFragment));

      // The record flag and the recording badge view, like the other fragment-derived values, are
      // cached after their first read.
      this.provideRecordEnabledProvider =
              DoubleCheck.provider(
                      ExerciseExecutionFragment_ProvideRecordEnabledFactory.create(exerciseExecutionFragment));

      this.isRecordingBadgeProvider =
              DoubleCheck.provider(
                      ExerciseExecutionFragment_IsRecordingBadgeFactory.create(exerciseExecutionFragment));

      // Receives the same cached VideoFile as the view model, so the camera plugin and the view
      // model work with one VideoFile object.
      this.cameraPluginProvider =
          DoubleCheck.provider(
              CameraPlugin_Factory.create(
                  provideCameraViewProvider,
                  provideCameraLayoutProvider,
                  isMirrorEnabledProvider,
                  provideRecordEnabledProvider,
                  provideVideoFileProvider,
                  isRecordingBadgeProvider));
    }

    private ExerciseExecutionFragmentComponentImpl(final ExerciseExecutionFragment fragment) {
      initialize(fragment);
    }

    @Override
    public ExerciseExecutionViewModel provideViewModel() {
      return provideViewModelProvider.get();
    }

    /**
     * A new plugin on every call, though all five arguments are cached instances from this
     * component.
     */
    @Override
    public MediaControllerPlugin provideMediaPlugin() {
      return new MediaControllerPlugin(
          providePlayerViewProvider.get(),
          provideActivityProvider.get(),
          provideViewModelProvider.get(),
          provideExerciseConfigProvider.get(),
          provideExerciseSpeedProvider.get());
    }

    /**
     * Returns the cached skip-bar plugin instead of building a new one.
     */
    @Override
    public SkipStartBarPlugin provideBottomBarPlugin() {
      return skipStartBarPluginProvider.get();
    }

    /**
     * A new ProgressPlugin per call, over the shared view, view model and config.
     */
    @Override
    public ProgressPlugin provideProgressPlugin() {
      return new ProgressPlugin(
          provideFragmentViewProvider.get(),
          provideViewModelProvider.get(),
          provideExerciseConfigProvider.get());
    }

    /**
     * Returns the one cached camera plugin for this fragment.
     */
    @Override
    public CameraPlugin provideCameraPlugin() {
      return cameraPluginProvider.get();
    }
  }

  /**
   * Caches only the exercise config read from the fragment.
   */
  private final class ContentViewFragmentComponentImpl implements ContentViewFragmentComponent {
    private Provider<ExerciseConfig> exerciseConfigProvider;

    private ContentViewFragmentComponentImpl(ContentViewFragment fragment) {
      initialize(fragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ContentViewFragment fragment) {

      // A null fragment is rejected here with NullPointerException when the component is created.
      this.exerciseConfigProvider =
          DoubleCheck.provider(
              ContentViewFragment_ExerciseConfigFactory.create(Preconditions.checkNotNull(fragment)));
    }

    /**
     * Builds a new view model on each call; only the config and the remote data source are shared.
     */
    @Override
    public ContentViewViewModel provideViewModel() {
      return new ContentViewViewModel(
          exerciseConfigProvider.get(), providePatientRemoteDataSourceProvider.get());
    }
  }

  /**
   * Scoped to one countdown fragment. It caches TextToSpeech and the two countdown values, and
   * supplies VoicePlayer lazily.
   */
  private final class ExerciseCountdownComponentImpl implements ExerciseCountdownComponent {
    private Provider<TextToSpeech> provideTextToSpeechProvider;

    private VoicePlayer_Factory voicePlayerProvider;

    private Provider<Boolean> isCountdownProvider;

    private Provider<Long> countdownLengthProvider;

    private ExerciseCountdownComponentImpl(ExerciseCountdownFragment fragment) {
      initialize(fragment);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ExerciseCountdownFragment fragment) {
      // A cached TextToSpeech, created on first use and then reused by every VoicePlayer made from
      // this component.
      this.provideTextToSpeechProvider =
          DoubleCheck.provider(
              ExerciseCountdownFragment_ProvideTextToSpeechFactory.create(
                  Preconditions.checkNotNull(fragment)));

      // Left unscoped. Caching comes from the Lazy wrapper applied at injection time.
      this.voicePlayerProvider = VoicePlayer_Factory.create(provideTextToSpeechProvider, providePackageNameProvider);

      // The countdown flag and the countdown length are read from the fragment once and then
      // cached for this component.
      this.isCountdownProvider =
          DoubleCheck.provider(ExerciseCountdownFragment_IsCountdownFactory.create(fragment));

      this.countdownLengthProvider =
              DoubleCheck.provider(ExerciseCountdownFragment_CountdownLengthFactory.create(fragment));
    }

    @Override
    public void inject(ExerciseCountdownFragment fragment) {
      injectExerciseCountdownFragment(fragment);
    }

    /**
     * A new view model per call. The Application and background scheduler come straight from the
     * module on each call. Both the module's countdown length and the fragment-derived cached
     * length are passed in.
     */
    @Override
    public ExerciseCountdownViewModel provideViewModel() {
      return new ExerciseCountdownViewModel(
          ApplicationModule_ProvideApplicationFactory.proxyProvideApplication(applicationModule),
          provideTimeUtilProvider.get(),
          ApplicationModule_ProvideGeneralOpBackgroundSchedulerFactory.proxyProvideGeneralOpBackgroundScheduler(
              applicationModule),
          applicationModule.provideExerciseCountdownLenght(),
              isCountdownProvider.get(),
          countdownLengthProvider.get());
    }

    /**
     * DoubleCheck.lazy defers building VoicePlayer until the fragment first calls get() on the
     * Lazy, and that Lazy returns the same instance afterwards. A second injection creates a new
     * Lazy and so a new VoicePlayer, sharing the component's TextToSpeech.
     */
    private ExerciseCountdownFragment injectExerciseCountdownFragment(ExerciseCountdownFragment instance) {
      ExerciseCountdownFragment_MembersInjector.injectVoicePlayer(instance, DoubleCheck.lazy(voicePlayerProvider));
      return instance;
    }
  }
}
