package com.garlerex.connector;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.NetworkOnMainThreadException;
import android.webkit.WebView;

import androidx.core.app.ActivityCompat;

import java.io.File;
import java.io.IOException;
import java.io.SyncFailedException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Date;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Entry point of the data connector.
 */
public class Connector {
    // Encoded character table used by decryptString
    private static final char[] ENCODED_CHARS;
    private static final long DECODE_KEY = 4881732733383617196L;

    private String appId, userId;
    private Context appContext;
    private StepDetectionManager stepDetectionManager;
    private ActivityRecognitionManager activityRecognitionManager;
    private LocationTrackingManager locationTrackingManager;
    private static boolean initialized = false;
    private static boolean stepDetectionRunning = false;
    private static boolean activityRecognitionRunning = false;
    private static boolean locationTrackingRunning = false;

    static {
        try {
            char[] chars = new char[555];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 555);
            ENCODED_CHARS = chars;
        } catch (UnsupportedEncodingException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Creates a new Connector object.
     *
     * @param context Use 'getApplicationContext' to prevent memory leaks.
     * @param appId The app id.
     */
    public Connector(Context context, String appId) {
        this(context, appId, null);
    }

    /**
     * Creates a new Connector object.
     *
     * @param context Use 'getApplicationContext' to prevent memory leaks.
     * @param appId The app id.
     * @param userId The internal user id (is optional).
     */
    public Connector(Context context, String appId, String userId) {
        this.appContext = context.getApplicationContext();
        this.appId = appId;
        this.userId = userId;

        SynchronizationIntentService.sourceType = DataSourceType.GARLEREX_CONNECTOR;
        activityRecognitionManager = new ActivityRecognitionManager(context);
        locationTrackingManager = new LocationTrackingManager(context);
        stepDetectionManager = new StepDetectionManager(context);

        if (!initialized) {
            SQLiteDatabase.loadLibs(appContext);

            // Remove a leftover file from the app's files directory
            File file = new File(appContext.getFilesDir(), decryptString(0, 26, '\u0000').intern());
            if (file.exists()) file.delete();

            // Initialize credentials
            ConnectorPreferences.initKeyStore(appContext);
            ConnectorPreferences.generateAndStoreKeys();
            ConnectorPreferences.regenerateAndStoreKeys();

            UserSynchronizationService.appContext = appContext;

            initialized = true;
        }
    }

    /**
     * Fetches the user's access token from the server if required.
     *
     * @return The access token.
     * @throws IOException
     * @throws NetworkOnMainThreadException
     */
    public String getAccessToken() throws IOException, NetworkOnMainThreadException {
        if (!initialized)
            throw new IOException(decryptString(26, 20, '\u0000').intern());

        LoginResult response = new GarlerexHttpConnector(appContext).fetchData(userId, appId);
        if (response != null && response.isSuccess()) {
            String accessToken = response.getToken();
            new Credentials().save(accessToken, appId);
            return accessToken;
        } else {
            String responseMessage;
            if (response == null)
                responseMessage = decryptString(70, 17, '\ua3a5').intern();
            else
                responseMessage = response.getMessage();
            throw new SyncFailedException(decryptString(46, 24, '\u0000').intern() + responseMessage);
        }
    }

    /**
     * Fetches the data source url.
     *
     * @return The data source url.
     * @throws IOException
     * @throws NetworkOnMainThreadException
     */
    public String getDataSourceUrl() throws IOException, NetworkOnMainThreadException {
        if (!initialized)
            throw new IOException(decryptString(26, 20, '\u0000').intern());

        Credentials credentials = new Credentials();
        String accessToken = credentials.getAccessToken();
        String appId = credentials.getAppId();
        LoginResult response = new GarlerexHttpConnector(appContext).fetchRecord(accessToken, appId);
        if (response != null && response.isSuccess())
            return response.getToken();
        else
        {
            String responseMessage;
            if (response == null)
                responseMessage = decryptString(70, 17, '\ua3a5').intern();
            else
                responseMessage = response.getMessage();
            throw new SyncFailedException(decryptString(87, 31, '\u0000').intern() + responseMessage);
        }
    }

    /**
     * Fetches the data source url asynchronously and loads the data source page into the WebView.
     * Upload values using the functions
     * <code>Connector.uploadDailyDynamicValue(Date, int, long/double/boolean/string/Date)</code> and
     * <code>Connector.uploadConstantValue(int, long/double/boolean/string/Date)</code>.
     *
     * @param webView The WebView client.
     */
    public void handleDataSourceConnection(WebView webView) {
        AccessTokenTask task = new AccessTokenTask(webView);
        task.execute(this);
    }

    /**
     * Handles a direct data source connection asynchronously. Upload values using the functions
     * <code>Connector.uploadDailyDynamicValue(Date, int, long/double/boolean/string/Date)</code> and
     * <code>Connector.uploadConstantValue(int, long/double/boolean/string/Date)</code>.
     *
     * @param isFlow True to run the connection as a flow in the WebView, false otherwise
     * @param actionPlatform The platform value passed to the connection task
     * @param showLoader Passed to the connection task when isFlow is false
     * @param webView The WebView client.
     * @param callback Handle direct connect actions here
     */
    public void handleDataSourceDirectConnection(boolean isFlow, int actionPlatform, boolean showLoader, WebView webView, ConnectorCallback callback) {
        if (isFlow) {
            UrlFetchTask task = new UrlFetchTask(appContext, actionPlatform, webView, callback);
            task.execute(this);
        } else {
            DirectConnectFlagTask task = new DirectConnectFlagTask(appContext, actionPlatform, showLoader, webView, callback);
            task.execute(this);
        }
    }

    /**
     * Enables or disables the cookie deletion.
     *
     * @param enabled True to enable the cookie deletion (default), false otherwise
     */
    public void enableCookieDeletion(boolean enabled) {
        ConnectorPreferences.prefs.new PreferenceEditor((byte) 0)
                .putBoolean(decryptString(118, 29, '\ubadc').intern(), enabled)
                .apply();
    }

    /**
     * Checks whether the cookie deletion is enabled
     *
     * @return true if the cookie deletion is enabled, false otherwise
     */
    public boolean isCookieDeletionEnabled() {
        return ConnectorPreferences.prefs.getBoolean(decryptString(118, 29, '\ubadc').intern(), true);
    }

    /**
     * Starts step detection. The device must support step detection.
     *
     * @throws java.io.IOException
     */
    public void startStepDetection() throws IOException {
        SynchronizationIntentService.sourceType = DataSourceType.GARLEREX_CONNECTOR;
        if (!initialized)
            throw new IOException(decryptString(26, 20, '\u0000').intern());

        if (!isStepDetectionSupported())
            throw new IOException(decryptString(147, 45, '\u7580').intern());

        String accessToken = new Credentials().getAccessToken();
        if (accessToken == null)
            throw new IOException(decryptString(192, 67, '\ude14').intern());
        else if (!stepDetectionRunning) {
            stepDetectionRunning = true;
            Intent intent = new Intent(appContext, StepDetectionService.class);
            intent.putExtra(decryptString(259, 6, '\ua5be').intern(), accessToken);
            StepDetectionManager.enable();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                appContext.startForegroundService(intent);
            } else {
                appContext.startService(intent);
            }
            if (!isActivityRecognitionEnabled() && !(isLocationTrackingHighAccuracyEnabled() || isLocationTrackingBalancedPowerAccuracyEnabled())) {
                new FallbackTrackingService(appContext).schedule();
            }
        }
    }

    /**
     * Stops step detection.
     */
    public void stopStepDetection() {
        if (!initialized)
            return;

        if (stepDetectionRunning || isStepDetectionEnabled()) {
            stepDetectionRunning = false;
            Intent intent = new Intent(appContext, StepDetectionService.class);
            appContext.stopService(intent);
            StepDetectionManager.disable();
            Intent fallbackServiceIntent = new Intent(appContext, FallbackTrackingService.class);
            appContext.stopService(fallbackServiceIntent);
            if (!isActivityRecognitionEnabled() && !(isLocationTrackingHighAccuracyEnabled() || isLocationTrackingBalancedPowerAccuracyEnabled())) {
                new FallbackTrackingService(appContext).cancel();
            }
        }
    }

    /**
     * Checks whether the device supports step detection.
     *
     * @return true if step detection is supported, false otherwise
     */
    public boolean isStepDetectionSupported() {
        return initialized && appContext.getPackageManager().hasSystemFeature(decryptString(265, 35, '\u0000').intern());
    }

    /**
     * Checks whether step detection tracking is enabled.
     *
     * @return true if step detection is enabled, false otherwise
     */
    public boolean isStepDetectionEnabled() {
        return initialized && ConnectorPreferences.prefs.getBoolean(decryptString(300, 16, '\u2e05').intern(), false);
    }

    /**
     * Uploads a daily dynamic value to the server.
     *
     * @param date Date of the daily value
     * @param dailyValueType ID of the daily value to be sent
     * @param value The dynamic daily value of the category 'long'
     * @return True if the upload was successful, false otherwise
     * @throws IOException
     * @throws NetworkOnMainThreadException Implement this method in a background service if your app makes calls on main thread.
     */
    public boolean uploadDailyDynamicValue(Date date, int dailyValueType, long value) throws IOException, NetworkOnMainThreadException {
        return uploadDailyValue(date, dailyValueType, value);
    }

    /**
     * Uploads a daily dynamic value to the server.
     *
     * @param date Date of the daily value
     * @param dailyValueType ID of the daily value to be sent
     * @param value The dynamic daily value of the category 'double'
     * @return True if the upload was successful, false otherwise
     * @throws IOException
     * @throws NetworkOnMainThreadException Implement this method in a background service if your app makes calls on main thread.
     */
    public boolean uploadDailyDynamicValue(Date date, int dailyValueType, double value) throws IOException, NetworkOnMainThreadException {
        return uploadDailyValue(date, dailyValueType, value);
    }

    /**
     * Uploads a daily dynamic value to the server.
     *
     * @param date Date of the daily value
     * @param dailyValueType ID of the daily value to be sent
     * @param value The dynamic daily value of the category 'boolean'
     * @return True if the upload was successful, false otherwise
     * @throws IOException
     * @throws NetworkOnMainThreadException Implement this method in a background service if your app makes calls on main thread.
     */
    public boolean uploadDailyDynamicValue(Date date, int dailyValueType, boolean value) throws IOException, NetworkOnMainThreadException{
        return uploadDailyValue(date, dailyValueType, value);
    }

    /**
     * Uploads a daily dynamic value to the server.
     *
     * @param date Date of the daily value
     * @param dailyValueType ID of the daily value to be sent
     * @param value The dynamic daily value of the category 'string'
     * @return True if the upload was successful, false otherwise
     * @throws IOException
     * @throws NetworkOnMainThreadException Implement this method in a background service if your app makes calls on main thread.
     */
    public boolean uploadDailyDynamicValue(Date date, int dailyValueType, String value) throws IOException, NetworkOnMainThreadException {
        return uploadDailyValue(date, dailyValueType, value);
    }

    /**
     * Uploads a daily dynamic value to the server.
     *
     * @param date Date of the daily value
     * @param dailyValueType ID of the daily value to be sent
     * @param value The dynamic daily value of the category 'Date'
     * @return True if the upload was successful, false otherwise
     * @throws IOException
     * @throws NetworkOnMainThreadException Implement this method in a background service if your app makes calls on main thread.
     */
    public boolean uploadDailyDynamicValue(Date date, int dailyValueType, Date value) throws IOException, NetworkOnMainThreadException {
        return uploadDailyValue(date, dailyValueType, value);
    }

    private boolean uploadDailyValue(Date date, int dailyValueType, Object value) throws IOException, NetworkOnMainThreadException {
        Credentials credentials = new Credentials();
        String accessToken = credentials.getAccessToken();
        String appId = credentials.getAppId();
        LoginResult response = new GarlerexHttpConnector(appContext).pushTimedValue(accessToken, appId, date, dailyValueType, value);
        if (response != null && response.isSuccess())
            return response.isSuccess();
        else
        {
            String responseMessage;
            if (response == null)
                responseMessage = decryptString(70, 17, '\ua3a5').intern();
            else
                responseMessage = response.getMessage();
            throw new SyncFailedException(decryptString(316, 35, '\u351f').intern() + responseMessage);
        }
    }

    /**
     * Uploads a daily constant value to the server.
     *
     * @param dailyValueType ID of the daily constant value to be sent
     * @param value The daily constant value of the category 'long'
     * @return True if the upload was successful, false otherwise
     * @throws IOException
     * @throws NetworkOnMainThreadException Implement this method in a background service if your app makes calls on main thread.
     */
    public boolean uploadConstantValue(int dailyValueType, long value) throws IOException, NetworkOnMainThreadException {
        return pushConstantValue(dailyValueType, value);
    }

    /**
     * Uploads a daily constant value to the server.
     *
     * @param dailyValueType ID of the daily constant value to be sent
     * @param value The daily constant value of the category 'double'
     * @return True if the upload was successful, false otherwise
     * @throws IOException
     * @throws NetworkOnMainThreadException Implement this method in a background service if your app makes calls on main thread.
     */
    public boolean uploadConstantValue(int dailyValueType, double value) throws IOException, NetworkOnMainThreadException {
        return pushConstantValue(dailyValueType, value);
    }

    /**
     * Uploads a daily constant value to the server.
     *
     * @param dailyValueType ID of the daily constant value to be sent
     * @param value The daily constant value of the category 'boolean'
     * @return True if the upload was successful, false otherwise
     * @throws IOException
     * @throws NetworkOnMainThreadException Implement this method in a background service if your app makes calls on main thread.
     */
    public boolean uploadConstantValue(int dailyValueType, boolean value) throws IOException, NetworkOnMainThreadException{
        return pushConstantValue(dailyValueType, value);
    }

    /**
     * Uploads a daily constant value to the server.
     *
     * @param dailyValueType ID of the daily constant value to be sent
     * @param value The daily constant value of the category 'string'
     * @return True if the upload was successful, false otherwise
     * @throws IOException
     * @throws NetworkOnMainThreadException Implement this method in a background service if your app makes calls on main thread.
     */
    public boolean uploadConstantValue(int dailyValueType, String value) throws IOException, NetworkOnMainThreadException {
        return pushConstantValue(dailyValueType, value);
    }

    /**
     * Uploads a daily constant value to the server.
     *
     * @param dailyValueType ID of the daily constant value to be sent
     * @param value The daily constant value of the category Date
     * @return True if the upload was successful, false otherwise
     * @throws IOException
     * @throws NetworkOnMainThreadException Implement this method in a background service if your app makes calls on main thread.
     */
    public boolean uploadConstantValue(int dailyValueType, Date value) throws IOException, NetworkOnMainThreadException {
        return pushConstantValue(dailyValueType, value);
    }

    private boolean pushConstantValue(int dailyValueType, Object value) throws IOException, NetworkOnMainThreadException {
        Credentials credentials = new Credentials();
        String accessToken = credentials.getAccessToken();
        String appId = credentials.getAppId();
        LoginResult response = new GarlerexHttpConnector(appContext).pushValue(accessToken, appId, dailyValueType, value);
        if (response == null || !response.isSuccess()) {
            String responseMessage;
            if (response == null)
                responseMessage = decryptString(70, 17, '\ua3a5').intern();
            else
                responseMessage = response.getMessage();
            throw new SyncFailedException(decryptString(316, 35, '\u351f').intern() + responseMessage);
        } else
            return response.isSuccess();
    }

    /**
     * Starts activity recognition tracking over Android APIs.
     *
     * @throws java.io.IOException
     */
    public void startActivityRecognition() throws IOException {
        SynchronizationIntentService.sourceType = DataSourceType.GARLEREX_CONNECTOR;
        if (!initialized)
            throw new IOException(decryptString(26, 20, '\u0000').intern());

        String accessToken = new Credentials().getAccessToken();
        if (accessToken == null)
            throw new IOException(decryptString(192, 67, '\ude14').intern());
        else if (!activityRecognitionRunning) {
            activityRecognitionRunning = true;
            ActivityRecognitionManager.enableTracking();
            activityRecognitionManager.startActivityUpdates();
            if (!isStepDetectionEnabled() && !(isLocationTrackingHighAccuracyEnabled() || isLocationTrackingBalancedPowerAccuracyEnabled())) {
                new FallbackTrackingService(appContext).schedule();
            }
        }
    }

    /**
     * Stops activity recognition tracking over Android APIs.
     */
    public void stopActivityRecognition() {
        if (!initialized)
            return;

        if (activityRecognitionRunning || isActivityRecognitionEnabled()) {
            activityRecognitionRunning = false;
            ActivityRecognitionManager.disableTracking();
            activityRecognitionManager.stopActivityUpdates();
            if (!isStepDetectionEnabled() && !(isLocationTrackingHighAccuracyEnabled() || isLocationTrackingBalancedPowerAccuracyEnabled())) {
                new FallbackTrackingService(appContext).cancel();
            }
        }
    }

    /**
     * Checks whether activity recognition tracking over Android APIs is enabled.
     *
     * @return true if this setting is enabled, false otherwise
     */
    public boolean isActivityRecognitionEnabled() {
        return initialized && ConnectorPreferences.prefs.getBoolean(decryptString(351, 25, '\uef0b').intern(), false);
    }

    /**
     * Starts location tracking with high accuracy.
     *
     * @throws IOException
     */
    public void startLocationTrackingHighAccuracy() throws IOException {
        setLocationTrackingEnabled(true);
    }

    /**
     * Starts location tracking with balanced power accuracy.
     *
     * @throws IOException
     */
    public void startLocationTrackingBalancedPowerAccuracy() throws IOException {
        setLocationTrackingEnabled(false);
    }

    /**
     * Shared method for starting location tracking, with high accuracy or with balanced power accuracy.
     *
     * @param highAccuracy Activates/deactivates high accuracy
     * @throws IOException
     */
    private void setLocationTrackingEnabled(boolean highAccuracy) throws IOException {
        SynchronizationIntentService.sourceType = DataSourceType.GARLEREX_CONNECTOR;
        if (!initialized)
            throw new IOException(decryptString(26, 20, '\u0000').intern());

        String accessToken = new Credentials().getAccessToken();
        if (accessToken == null)
            throw new IOException(decryptString(192, 67, '\ude14').intern());
        else if (ActivityCompat.checkSelfPermission(appContext, decryptString(376, 39, '\u0000').intern()) != PackageManager.PERMISSION_GRANTED)
            throw new IOException(decryptString(415, 82, '\uf6d0').intern());
        else {
            locationTrackingRunning = true;
            if (!isStepDetectionEnabled() && !(isActivityRecognitionEnabled() || isLocationTrackingHighAccuracyEnabled() || isLocationTrackingBalancedPowerAccuracyEnabled()))
                new FallbackTrackingService(appContext).schedule();
            if (highAccuracy) {
                LocationTrackingManager.enableTracking();
                LocationTrackingManager.disableBackgroundUpdates();
                locationTrackingManager.startHighFrequencyUpdates();
            } else {
                LocationTrackingManager.enableBackgroundUpdates();
                LocationTrackingManager.disableTracking();
                locationTrackingManager.startLowFrequencyUpdates();
            }
        }
    }

    /**
     * Stops high-accuracy/balanced-power-accuracy location tracking.
     */
    public void stopLocationTracking() {
        if (!initialized)
            return;

        if (locationTrackingRunning || isLocationTrackingHighAccuracyEnabled() || isLocationTrackingBalancedPowerAccuracyEnabled()) {
            locationTrackingRunning = false;
            LocationTrackingManager.disableTracking();
            LocationTrackingManager.disableBackgroundUpdates();
            locationTrackingManager.stopTracking();
            if (!isStepDetectionEnabled() && !isActivityRecognitionEnabled()) {
                new FallbackTrackingService(appContext).cancel();
            }
        }
    }

    /**
     * Checks whether high-accuracy location tracking is enabled.
     *
     * @return true if high-accuracy location tracking is enabled, false otherwise
     */
    public boolean isLocationTrackingHighAccuracyEnabled() {
        return ConnectorPreferences.prefs.getBoolean(decryptString(497, 27, '\u0000').intern(), false);
    }

    /**
     * Checks whether balanced-power-accuracy location tracking is enabled.
     *
     * @return true if balanced-power-accuracy location tracking is enabled, false otherwise
     */
    public boolean isLocationTrackingBalancedPowerAccuracyEnabled() {
        return ConnectorPreferences.prefs.getBoolean(decryptString(524, 31, '\u0000').intern(), false);
    }

    /**
     * Decodes a string from the encoded character table.
     */
    private static String decryptString(int offset, int length, char key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (int) (ENCODED_CHARS[offset + i] ^ i * DECODE_KEY ^ key);
        }
        return new String(chars);
    }
}
