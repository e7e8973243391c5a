/*
 * Uploads the locally stored dynamic values in the background and records how far the upload got.
 * Each intent reads the access token and app id and loads the pending values from the database. A
 * non-empty list is pushed over HTTP with the current source type. If the push succeeds, or if
 * there was nothing to push, the latest local timestamp is saved in preferences under a key built
 * from the token. A failed push is turned into SyncFailedException and only logged, so the saved
 * timestamp stays where it was.
 */
package com.garlerex.connector;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.SyncFailedException;
import java.util.Date;
import java.util.List;

public class SynchronizationIntentService extends IntentService {

    private static final String logTag = SynchronizationIntentService.class.getSimpleName();
    private static long stringKey = -3048214477879440528L;
    /**
     * Static and assigned from outside; onHandleIntent hands it to the database manager, so it
     * must be set before the first intent arrives.
     */
    public static Context context;
    /**
     * Read once per intent and sent with the push to describe where the values came from.
     */
    public static DataSourceType sourceType;

    /**
     * IntentService needs a no-argument constructor, and the name passed up labels its worker
     * thread.
     */
    public SynchronizationIntentService() {
        super(SynchronizationIntentService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.d(logTag, decode("").intern());

        GarlerexDBManager dbManager = new GarlerexDBManager(context);
        Credentials credentials = new Credentials();
        String accessToken = credentials.getAccessToken();
        String clientId = credentials.getAppId();
        List<GarlerexDBDynamicValue> garlerexDBValueList = dbManager.getDynamicValues();

        if (accessToken != null) {
            // Read before any push and later passed with the value list to getLastLocalTimestamp
            // to work out the value that gets stored.
            Date lastUploadTimestamp = dbManager.getLastUploadTimestamp();
            try {
                DataSourceType sourceType = SynchronizationIntentService.sourceType;
                // An empty list skips the network call but still falls through to storing the
                // timestamp.
                if (garlerexDBValueList.size() > 0) {
                    GarlerexHttpConnector apiClient = new GarlerexHttpConnector(getApplicationContext());
                    LoginResult response = apiClient.pushValues(accessToken, clientId, garlerexDBValueList, sourceType);
                    // A null response and an unsuccessful one both end in the catch below, which
                    // skips the preference write.
                    if (response == null || !response.isSuccess()) {
                        String message;
                        if (response != null) {
                            message = response.getMessage();
                        } else {
                            message = decode("").intern();
                        }
                        throw new SyncFailedException(message);
                    }
                } else {
                    Log.w(logTag, decode("").intern());
                }

                PreferenceStore preferences = ConnectorPreferences.prefs;
                // The key joins the token, a fixed part and "DynamicValueType", so each token
                // keeps its own upload mark.
                preferences.new PreferenceEditor((byte) 0)
                        .putLong(accessToken + decode("").intern() + DynamicValueType.class.getSimpleName(),
                                dbManager.getLastLocalTimestamp(garlerexDBValueList, lastUploadTimestamp).getTime())
                        .apply();

            } catch (SyncFailedException syncEx) {
                Log.e(logTag, decode("").intern(), syncEx);
            } finally {
                Log.d(logTag, decode("").intern());
                // Runs on both success and failure.
                SynchronizationAlarmReceiver.completeWakefulIntent(intent);
            }
        } else {
            Log.w(logTag, decode("").intern());
        }
    }

    // The first char is the seed; every following char is XORed with its index times the seed and the key.
    static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        // The input needs at least one char, because index 0 is the seed and is not copied to the
        // output.
        char seed = chars[0];
        char[] result = new char[chars.length - 1];
        for (int i = 1; i < chars.length; i++) {
            // The XOR widens to long, and the cast back to char keeps only the low 16 bits; for i
            // = 2 the mask is 2 × seed XOR stringKey.
            result[i - 1] = (char) (chars[i] ^ i * seed ^ stringKey);
        }
        return new String(result);
    }
}
