package com.valnetro.android.patient;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.valnetro.android.patient.core.di.component.ApplicationComponent;
import com.valnetro.android.patient.core.di.component.DaggerApplicationComponent;
import com.valnetro.android.patient.core.di.module.ApplicationModule;
import com.valnetro.android.patient.notifications.CasparNotificationChannels;
import com.valnetro.android.patient.view.UIHelper;

import timber.log.Timber;

/**
 * The app's Application: holds the one ApplicationComponent and does the start-up work nothing
 * else does (logging tree, notification channels).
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
