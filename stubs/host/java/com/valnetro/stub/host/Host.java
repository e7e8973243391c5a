// The host's part of the start (Robolectric plays the device): the backend stand-in on a free
// 127.0.0.1 port with the app's setting `apiBaseUrl` pointed at it, the Android Keystore the JVM
// lacks, Google Play services installed, no network but 127.0.0.1, and the launch of the manifest's
// launcher activity as a device's launcher would do it. Used by StartApp and by the tests.
package com.valnetro.stub.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.firebase.FirebaseApp;
import com.sendbird.android.InMemoryChatService;
import com.valnetro.android.patient.host.HostAndroidKeyStore;
import com.valnetro.stub.backend.BackendServer;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

public final class Host {
  /** Longer than any start-up delay of the app (the splash waits one second). */
  private static final Duration SETTLE = Duration.ofSeconds(3);

  private static BackendServer backend;
  private static BackendServer own;

  private Host() {}

  /**
   * Starts the backend stand-in once and sets `apiBaseUrl` to it (the app reads it when it first
   * builds its data source) and `s3Endpoint` to its S3 stand-in (read when the app first builds its
   * S3 uploader), installs the host keystore and keeps the network to 127.0.0.1.
   */
  public static synchronized BackendServer start() throws IOException {
    if (backend == null) {
      keepToLoopback();
      backend = BackendServer.start(0);
      System.setProperty("apiBaseUrl", backend.baseUrl());
      System.setProperty("s3Endpoint", backend.s3Endpoint());
    }
    HostAndroidKeyStore.install();
    return backend;
  }

  /**
   * Points the app's settings at a backend stand-in of the caller's own (its state fresh, whatever
   * other tests did) until [release]; one given while another is in use replaces it (an outage).
   */
  public static synchronized BackendServer use(BackendServer server) throws IOException {
    start();
    own = server;
    System.setProperty("apiBaseUrl", server.baseUrl());
    System.setProperty("s3Endpoint", server.s3Endpoint());
    return server;
  }

  /**
   * Stops the caller's stand-in and points the settings at the host's one again. The chat
   * stand-in keeps its connection in static state (the host's JVM), where a device would end the
   * process: it is dropped too.
   */
  public static synchronized void release() throws IOException {
    InMemoryChatService.reset();
    if (own != null) {
      own.stop();
      own = null;
    }
    use(start());
    own = null;
  }

  /**
   * Libraries of the app (Firebase) call Google's servers on their own; here every address but
   * 127.0.0.1 goes through a proxy on a closed local port, so such calls fail at once, as offline.
   */
  private static void keepToLoopback() throws IOException {
    int closedPort;
    try (ServerSocket socket = new ServerSocket(0)) {
      closedPort = socket.getLocalPort();
    }
    for (String scheme : new String[] {"http", "https"}) {
      System.setProperty(scheme + ".proxyHost", "127.0.0.1");
      System.setProperty(scheme + ".proxyPort", String.valueOf(closedPort));
      System.setProperty(scheme + ".nonProxyHosts", "localhost|127.*|[::1]");
    }
  }

  /** Google Play services count as installed, at the version the app's library asks for. */
  public static void installPlayServices(Context context) {
    PackageInfo services = new PackageInfo();
    services.packageName = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_PACKAGE;
    services.versionCode = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
    services.applicationInfo = new ApplicationInfo();
    services.applicationInfo.packageName = services.packageName;
    services.applicationInfo.enabled = true;
    Shadows.shadowOf(context.getPackageManager()).installPackage(services);
  }

  /**
   * Creates the manifest's content providers (Firebase's init provider among them), as a device
   * does when the app's process starts; Robolectric leaves them until first use. Each test is a
   * new process, so Firebase's apps of an earlier one are dropped first.
   */
  public static void createProviders(Application app) throws Exception {
    FirebaseApp.clearInstancesForTest();
    PackageInfo own = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
    // The providers are created only after the Application's onCreate has run, whereas a device
    // creates them before it.
    for (ProviderInfo provider : own.providers) {
      Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
    }
  }

  /** Launches the manifest's launcher activity (the application is already created from the
   * manifest by Robolectric) and lets its start-up and delays pass. */
  public static Activity launch() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    installPlayServices(app);
    createProviders(app);
    Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    return show(launcher);
  }

  /** The activity the last shown one started, if any (consumed). */
  public static Intent nextStarted() {
    return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  /** Creates, starts and resumes the activity the intent names, then lets its delays pass. */
  public static Activity show(Intent intent) {
    try {
      Class<? extends Activity> type =
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      Activity activity = Robolectric.buildActivity(type, intent).setup().get();
      settle();
      return activity;
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Runs what the main thread has queued, and what comes due within a few seconds. */
  public static void settle() {
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(SETTLE);
  }

  /** The dialog showing now, or null. */
  public static Dialog dialog() {
    Dialog dialog = ShadowDialog.getLatestDialog();
    return dialog != null && dialog.isShowing() ? dialog : null;
  }

  /** The texts of the visible views under the given one (an edit field's hint when it is empty). */
  public static List<String> texts(View view) {
    List<String> texts = new ArrayList<>();
    collect(view, texts);
    return texts;
  }

  private static void collect(View view, List<String> texts) {
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView) {
      TextView text = (TextView) view;
      CharSequence shown = text.getText().length() == 0 && text instanceof EditText ? text.getHint() : text.getText();
      if (shown != null && shown.toString().trim().length() > 0) {
        texts.add(text instanceof EditText && text.getText().length() == 0 ? "[" + shown + "]" : shown.toString());
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collect(group.getChildAt(i), texts);
      }
    }
  }
}
