package com.valnetro.android.patient;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferService;
import com.valnetro.android.patient.core.bus.event.Events;
import com.valnetro.android.patient.core.di.component.ApplicationComponent;
import com.valnetro.android.patient.core.di.component.DaggerApplicationComponent;
import com.valnetro.android.patient.core.di.module.ApplicationModule;
import com.valnetro.android.patient.notifications.CasparNotificationChannels;
import com.valnetro.android.patient.service.ExerciseResultFileUploadService;
import com.valnetro.android.patient.view.UIHelper;

import timber.log.Timber;

/**
 * The app's Application: holds the one ApplicationComponent and does the start-up work nothing
 * else does (logging tree, notification channels, the recorded video upload).
 */
public class PatientApplication extends Application {

  public static PatientApplication instance;

  private ApplicationComponent applicationComponent;

  public static PatientApplication getInstance() {
    return instance;
  }

  public ApplicationComponent getApplicationComponent() {
    return applicationComponent;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
    Timber.plant(new Timber.DebugTree());
    applicationComponent = DaggerApplicationComponent.builder()
        .applicationModule(new ApplicationModule(this))
        .build();
    new CasparNotificationChannels(this).registerChannels();
    registerUploadChannel();
    applicationComponent.rxBus().toObservable()
        .ofType(Events.UploadExerciseVideo.class)
        .subscribe(this::startVideoUpload);
  }

  /**
   * ExercisePresenter sends the recorded video on the bus as its screen finishes; the upload service
   * takes it over. AWS TransferService (network loss handling of TransferUtility) is started by the
   * app, as the SDK asks since 2.7, here where an upload begins.
   */
  private void startVideoUpload(Events.UploadExerciseVideo event) {
    startService(new Intent(this, TransferService.class));
    startService(new Intent(this, ExerciseResultFileUploadService.class)
        .putExtra(ExerciseResultFileUploadService.INTENT_KEY_EXERCISE_RESULT_ID, event.getExerciseResultId())
        .putExtra(ExerciseResultFileUploadService.INTENT_KEY_UPLOAD_TOKEN, event.getUploadToken())
        .putExtra(ExerciseResultFileUploadService.INTENT_KEY_RECORDED_VIDEO_FIlE, event.getRecordedVideoFile()));
  }

  /** The channel UIHelper posts the video upload progress on. */
  private void registerUploadChannel() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel channel = new NotificationChannel(
          UIHelper.NOTIFICATION_CHANNEL_ID_UPLOADING_RECORDED_EXERCISE_VIDEO,
          getString(R.string.upload_notification_channel_name),
          NotificationManager.IMPORTANCE_LOW);
      ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
    }
  }
}
