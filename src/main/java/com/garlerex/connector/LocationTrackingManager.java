/*
 * Requests fused-provider location updates that are delivered to LocationTrackingIntentService
 * through a PendingIntent. Once a request succeeds, it registers a receiver that takes broadcast
 * locations and stores at most one latitude and longitude pair per wall-clock minute. The static
 * methods only toggle boolean flags through ConnectorPreferences. Each start method first removes
 * the current request, then rebuilds locationRequest, then requests again. A private
 * SharedPreferences file holds the last stored minute, which the receiver both checks and updates.
 * Strings are built at runtime by decodeString and decodeKey.
 */
package com.garlerex.connector;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Coordinates permission-gated location updates and persists time-bucketed coordinates to
 * {@link GarlerexDBManager}.
 */
class LocationTrackingManager {

	/**
	 * Character pool that decodeString indexes by offset; each entry is combined with cipherKey
	 * and a per-call key.
	 */
	private static char[] encodedChars = {};
	private static long cipherKey = -4869726737935081494L;
	private static final String logTag = LocationTrackingManager.class.getSimpleName();

	private Context context;
	private FusedLocationProviderClient locationClient;
	private LocationRequest locationRequest;
	/**
	 * Null while no receiver is registered; registerLocationReceiver and stopTracking rely on this
	 * to avoid double registration and double unregistration.
	 */
	private BroadcastReceiver receiver;
	/**
	 * Holds the timestamp of the last stored location, used to limit storage to once per minute.
	 */
	private SharedPreferences preferences;

	LocationTrackingManager(Context context) {
		// Keeps the application context, which later registers and unregisters the receiver.
		this.context = context.getApplicationContext();
		preferences = context.getSharedPreferences(decodeString(0, '\ub0bd', 22).intern(), Context.MODE_PRIVATE);
		locationClient = LocationServices.getFusedLocationProviderClient(context.getApplicationContext());
	}

	static void enableTracking() {
		// enableTracking and disableTracking write the same decoded key, true and false
		// respectively; apply() persists asynchronously.
		ConnectorPreferences.prefs.new PreferenceEditor((byte) 0).putBoolean(decodeString(22, '\uf3e2', 27).intern(), true).apply();
	}

	static void enableBackgroundUpdates() {
		// Same pattern as enableTracking, with the key shared with disableBackgroundUpdates.
		ConnectorPreferences.prefs.new PreferenceEditor((byte) 0).putBoolean(decodeString(49, '\uec46', 31).intern(), true).apply();
	}

	static void disableTracking() {
		ConnectorPreferences.prefs.new PreferenceEditor((byte) 0).putBoolean(decodeString(22, '\uf3e2', 27).intern(), false).apply();
	}

	static void disableBackgroundUpdates() {
		ConnectorPreferences.prefs.new PreferenceEditor((byte) 0).putBoolean(decodeString(49, '\uec46', 31).intern(), false).apply();
	}

	final void startHighFrequencyUpdates() {
		Log.d(logTag, decodeString(80, '\ue4b4', 38).intern());
		// Both start methods use an identical PendingIntent, so removing first leaves a single
		// active request.
		removeLocationUpdates();
		// 10000 ms interval; configureRequest derives a fastest interval of 5000 ms.
		configureRequest(10000, LocationRequest.PRIORITY_HIGH_ACCURACY);
		requestLocationUpdates();
	}

	final void startLowFrequencyUpdates() {
		Log.d(logTag, decodeString(118, '\u1e88', 47).intern());
		removeLocationUpdates();
		// 60000 ms interval at balanced power, giving a fastest interval of 30000 ms.
		configureRequest(60000, LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
		requestLocationUpdates();
	}

	final void stopTracking() {
		if (receiver != null) {
			// Cleared so that a later successful request registers a fresh receiver.
			context.unregisterReceiver(receiver);
			receiver = null;
		}
		removeLocationUpdates();
	}

	private void configureRequest(int interval, int requestPriority) {
		locationRequest = LocationRequest.create();
		locationRequest.setInterval(interval);
		// Integer halving of the interval, for example 60000 becomes 30000.
		locationRequest.setFastestInterval(interval / 2);
		locationRequest.setPriority(requestPriority);
	}

	private void requestLocationUpdates() {
		// Without the granted permission, nothing is requested and no receiver is registered.
		if (ActivityCompat.checkSelfPermission(context,
				decodeString(185, '\u2c93', 39).intern()) == PackageManager.PERMISSION_GRANTED) {
			// Request code 0 and the same service Intent match the PendingIntent in
			// removeLocationUpdates, so removal targets this request; FLAG_MUTABLE lets the
			// provider fill in extras.
			Task<Void> task = locationClient.requestLocationUpdates(locationRequest,
					PendingIntent.getService(context, 0,
							new Intent(context, LocationTrackingIntentService.class),
							PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
			// The receiver is registered only after the request succeeds; a failure is just
			// logged.
			task.addOnSuccessListener(v -> registerLocationReceiver(v));
			task.addOnFailureListener(e -> logRequestFailure(e));
		}
	}

	private void registerLocationReceiver(Void v) {
		Log.d(logTag, decodeString(323, '\u13ab', 37).intern());
		// Each successful start call reaches this point, so an existing receiver is kept rather
		// than registered again.
		if (receiver != null) {
			return;
		}
		receiver = new LocationReceiver();
		context.registerReceiver(receiver, new IntentFilter(decodeString(360, '\u507f', 37).intern()));
	}

	/**
	 * Takes the location LocationTrackingIntentService broadcasts; named, so the service sends under this
	 * receiver's own (hidden) extra name.
	 */
	final class LocationReceiver extends BroadcastReceiver {
		private static char[] keyChars = {};

		@Override
		public final void onReceive(Context context, Intent intent) {
			// Broadcasts without a location extra are ignored.
			Location location = intent.getParcelableExtra(decodeKey("", new int[]{}).intern());
			if (location != null) {
				Date currentDate = truncateToMinute(System.currentTimeMillis());
				// Both times are truncated to the minute, and a missing stored value of 0 is the
				// epoch, so the first location is always stored. If 10:15:00 is stored, a fix at
				// 10:15:40 is skipped, while one at 10:16:05 is stored.
				if (currentDate.after(truncateToMinute(preferences.getLong(decodeKey("", new int[]{}).intern(), 0)))) {
					storeLocation(LocationTrackingManager.this, currentDate, location.getLatitude(), location.getLongitude());
					// Written after storing, so it records the truncated minute start.
					preferences.edit().putLong(decodeKey("", new int[]{}).intern(), currentDate.getTime()).apply();
				}
			}
		}

		// Decodes a string from this receiver's character pool; params hold offset, length, shift and rotation.
		static String decodeKey(String flags, int[] params) {
			byte[] flagBytes;
			try {
				flagBytes = flags.getBytes("");
			} catch (UnsupportedEncodingException e) {
				throw new IllegalStateException(e);
			}
			// params must hold four entries: offset into keyChars, length, shift and rotation.
			int offset = params[0];
			int length = params[1];
			int shift = params[2];
			int rotation = params[3];
			char[] chars = new char[length];
			System.arraycopy(keyChars, offset, chars, 0, length);
			if (flagBytes != null) {
				char[] decoded = new char[length];
				char previous = '\0';
				for (int index = 0; index < length; index++) {
					if (flagBytes[index] == 1) {
						// Each output char is twice the pooled char, plus the flag bit, minus the
						// previous output char, so every char depends on the one before it.
						decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
					} else {
						decoded[index] = (char) ((chars[index] << 1) - previous);
					}
					previous = decoded[index];
				}
				chars = decoded;
			}
			// Moves the first rotation chars to the end; with length 5 and rotation 2, "abcde"
			// becomes "cdeab".
			if (rotation > 0) {
				char[] copy = new char[length];
				System.arraycopy(chars, 0, copy, 0, length);
				int split = length - rotation;
				System.arraycopy(copy, 0, chars, split, rotation);
				System.arraycopy(copy, rotation, chars, 0, split);
			}
			// Subtracts shift from every char as the last step.
			if (shift > 0) {
				for (int index = 0; index < length; index++) {
					chars[index] -= shift;
				}
			}
			return new String(chars);
		}
	}

	private static void logRequestFailure(Exception e) {
		Log.w(logTag, decodeString(292, '\0', 31).intern());
	}

	private void removeLocationUpdates() {
		// The PendingIntent matches the one built in requestLocationUpdates, so this removes that
		// request.
		Task<Void> task = locationClient
				.removeLocationUpdates(PendingIntent.getService(context, 0, new Intent(context, LocationTrackingIntentService.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
		task.addOnSuccessListener(v -> onUpdatesRemoved(v));
		task.addOnFailureListener(e -> logRemovalFailure(e));
	}

	private static void onUpdatesRemoved(Void v) {
		Log.d(logTag, decodeString(255, '\u1ef3', 37).intern());
	}

	private static void logRemovalFailure(Exception e) {
		Log.w(logTag, decodeString(224, '\0', 31).intern());
	}

	private static Date truncateToMinute(long timeInMillis) {
		// Uses the default time zone; seconds and milliseconds are zeroed, so 10:15:42.731 becomes
		// 10:15:00.000.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(timeInMillis);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}

	private static void storeLocation(LocationTrackingManager locationTrackingManager, Date date, double latitudeDegrees, double longitudeDegrees) {
		// A database manager is created per stored location; latitude and longitude share one date
		// and access token and go in a single storeDynamicValue call.
		GarlerexDBManager database = new GarlerexDBManager(locationTrackingManager.context);
		String accessToken = new Credentials().getAccessToken();
		List<GarlerexDBDynamicValue> dynamicValues = new ArrayList<>();
		GarlerexDBDynamicValue latitude = new GarlerexDBDynamicValue(accessToken, date, DataSourceType.GARLEREX_CONNECTOR.getRawValue(), DynamicValueType.LATITUDE.getType(), 0, latitudeDegrees, null, null, null, null);
		GarlerexDBDynamicValue longitude = new GarlerexDBDynamicValue(accessToken, date, DataSourceType.GARLEREX_CONNECTOR.getRawValue(), DynamicValueType.LONGITUDE.getType(), 0, longitudeDegrees, null, null, null, null);
		dynamicValues.add(latitude);
		dynamicValues.add(longitude);
		database.storeDynamicValue(dynamicValues);
		Log.d(logTag, decodeString(165, '\u31d0', 18).intern() + latitude.toString() + decodeString(183, '\ubbb9', 2).intern() + longitude.toString());
	}

	// Decodes a string from the class's character pool.
	static String decodeString(int offset, char key, int length) {
		char[] chars = new char[length];
		for (int index = 0; index < length; index++) {
			// The long product index * cipherKey varies the mask per position, and the char cast
			// keeps only its low 16 bits.
			chars[index] = (char) (int) (encodedChars[offset + index] ^ index * cipherKey ^ key);
		}
		return new String(chars);
	}
}
