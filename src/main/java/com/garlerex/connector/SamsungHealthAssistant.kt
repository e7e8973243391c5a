/*
 * Connects an Android activity to the Samsung Health SDK, obtains the data permissions it needs,
 * and then stores incoming health readings through the Garlerex database. connect() checks that
 * Samsung Health is installed and supports the feature, initialises the SDK and opens a
 * HealthDataStore whose connection listener checks permissions, asking for any that are missing.
 * Once every permission is granted, by either path, the integration flag is set to true, a
 * SamsungHealthDataReporter is started with this assistant as observer, and syncing begins.
 * Readings are parsed, buffered and written in batches, and disconnect() writes the remainder and
 * clears the flag.
 */
package com.garlerex.connector

import android.app.Activity
import android.content.pm.PackageManager
import android.util.Log
import com.samsung.android.sdk.healthdata.HealthConnectionErrorResult
import com.samsung.android.sdk.healthdata.HealthDataService
import com.samsung.android.sdk.healthdata.HealthDataStore
import com.samsung.android.sdk.healthdata.HealthPermissionManager
import com.samsung.android.sdk.healthdata.HealthResultHolder
import com.samsung.android.sdk.shealth.Shealth

/**
 * Class to abstract the usage of Samsung Health SDK
 */
class SamsungHealthAssistant(private val activity: Activity) : SamsungHealthDataReporter.SamsungHealthDataObserver {
    /**
     * Inside the anonymous connection listener below, `this` is the listener object, so this
     * reference lets it pass the assistant itself as the reporter's observer.
     */
    private val self = this
    private val samsungHealthPermissionKeyManager = SamsungHealthPermissionKeyManager()
    private val dataParser = SamsungHealthDataParser()
    private val samsungHealthSyncDataManager = SamsungHealthSyncDataManager(activity)
    /**
     * Stays null until connect() succeeds; both listeners fire only after connectService(), which
     * is why they can use mStore!!.
     */
    var mStore: HealthDataStore? = null
    /**
     * Runs when the user answers the permission request made in onConnected; any denied key is
     * logged by data type and nothing is started, so integration begins only if the whole key set
     * was granted.
     */
    private val mPermissionListener = HealthResultHolder.ResultListener<HealthPermissionManager.PermissionResult> { result ->
        val resultMap = result.resultMap

        if (resultMap.containsValue(false)) {
            for ((key, value) in resultMap) {
                if (value == false) {
                    Log.e(
                        decodePermissionString("", true, intArrayOf()),
                        decodePermissionString("", false, intArrayOf()) + key.dataType + "}"
                    )
                }
            }
        } else {
            // Same steps as the already-granted branch in onConnected, so starting the reporter
            // and sync behaves alike whether permissions were granted earlier or just now.
            Log.w(decodePermissionString("", true, intArrayOf()), decodePermissionString("", true, intArrayOf()))
            enableIntegration()
            SamsungHealthDataReporter(mStore!!).start(self)
            samsungHealthSyncDataManager.startSync()
        }
    }
    private val mConnectionListener = object: HealthDataStore.ConnectionListener {

        // Permissions are checked here rather than in connect(), because HealthPermissionManager
        // needs a connected store.
        override fun onConnected() {
            val TAG = decodeListenerString(9, '\u6b71', 20)
            val pmsManager = HealthPermissionManager(mStore)
            try {
                // Check whether the permissions that this application needs are acquired
                val resultMap = pmsManager.isPermissionAcquired(samsungHealthPermissionKeyManager.mKeySet)

                // A single missing permission is enough to ask for the whole key set again; the
                // reporter and sync are not started on this path and wait for mPermissionListener.
                if (resultMap.containsValue(false)) {
                    for ((key, value) in resultMap) {
                        if (value == false) {
                            Log.e(TAG, decodeListenerString(29, '\u0000', 27) + key.dataType + "}")
                        }
                    }

                    // Request the permissions that are not acquired yet
                    pmsManager.requestPermissions(samsungHealthPermissionKeyManager.mKeySet, activity)
                        .setResultListener(mPermissionListener)

                    Log.w(TAG, decodeListenerString(62, '\u0000', 24))
                } else {
                    Log.w(TAG, decodeListenerString(86, '\u10a5', 59))
                    enableIntegration()
                    SamsungHealthDataReporter(mStore!!).start(self)
                    samsungHealthSyncDataManager.startSync()
                }

            } catch (e: Exception) {
                // Any failure while checking or requesting permissions is only logged, so the
                // store stays connected but no data is reported.
                Log.e(TAG, e.javaClass.name + decodeListenerString(145, '\u0000', 3) + e.message)
                Log.e(TAG, decodeListenerString(148, '\ucc9e', 25))
            }

        }

        override fun onConnectionFailed(error: HealthConnectionErrorResult) {
            Log.e(decodeListenerString(9, '\u6b71', 20), decodeListenerString(178, '\u0000', 37))
        }

        override fun onDisconnected() {
            Log.w(decodeListenerString(9, '\u6b71', 20), decodeListenerString(215, '\u9372', 36))
        }
    }
    /**
     * Readings that have been parsed but not yet written; onHealthDataChanged flushes them 30 at a
     * time and disconnect() writes whatever is left.
     */
    private val pendingValues = mutableListOf<GarlerexDBDynamicValue>()
    private val dbManager = GarlerexDBManager(activity)

    fun connect() {
        // Stops before any SDK setup if Samsung Health is missing or unsupported, leaving mStore
        // null.
        if (!checkShealthAvailable()) return

        // The permission keys have to be registered before onConnected reads mKeySet.
        samsungHealthPermissionKeyManager.addSamsungHealthPermissions()

        val store = HealthDataService()
        try {
            store.initialize(activity)
            mStore = HealthDataStore(activity, mConnectionListener)
            mStore?.connectService()
        } catch (e: Exception) {
            // A failure here leaves mStore either null or not connected, and no listener callback
            // follows.
            Log.e(decodeString(""), e.toString())
        }
    }

    fun disconnect() {
        // Values still waiting for a full batch are stored before the connection ends.
        dbManager.storeDynamicValue(pendingValues)
        // Clearing after the write keeps the same values from being stored twice if the assistant
        // is reconnected later.
        pendingValues.clear()
        samsungHealthSyncDataManager.stopSync()
        mStore?.disconnectService()
        // Uses the same preference key as enableIntegration, so disconnecting turns off the flag
        // set on connection.
        ConnectorPreferences.getPrefsEditor()
            .putBoolean(decodeString(62, '\ua42a', 29), false)
            .apply()
    }

    fun isSamsungHealthInstalled(): Boolean {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // exception is the only signal used for "not installed".
            activity.packageManager.getPackageInfo(decodeString(15, '\u1667', 27), PackageManager.GET_ACTIVITIES)
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e(decodeString(42, '\uef63', 20), e.localizedMessage)
            return false
        }

        return true
    }

    private fun checkShealthAvailable(): Boolean {

        if (!isSamsungHealthInstalled()) {
            Log.w(decodeString(42, '\uef63', 20), decodeString(91, '\u0000', 35))
            return false
        }

        // The SDK must initialise before isFeatureEnabled can be asked, and any exception from
        // either step counts as unavailable.
        val shealth = Shealth()
        try {
            shealth.initialize(activity)
        } catch (e: Exception) {
            Log.e(decodeString(42, '\uef63', 20), e.toString())
            return false
        }

        // Check whether Samsung Health supports the required features
        try {
            val shealthFeatureLevel = shealth.isFeatureEnabled(1, 4)
            if (!shealthFeatureLevel) {
                Log.w(decodeString(42, '\uef63', 20), decodeString(144, '\u0000', 30))
                return false

            }
        } catch (e: Exception) {
            Log.e(decodeString(42, '\uef63', 20), e.localizedMessage)
            return false
        }

        try {
            Log.i(decodeString(42, '\uef63', 20), decodeString(126, '\u65bf', 18))
            return true
        } catch (e: Exception) {
            Log.e(decodeString(42, '\uef63', 20), e.localizedMessage)
            return false
        }

    }

    /**
     * A null result from the parser is dropped, but the batch size is still checked; for example,
     * the 30th value that parses successfully triggers one write of all 30 and empties the list.
     */
    override fun onHealthDataChanged(value: SamsungHealthDataValue, garlerexType: ValueType) {
        val parsedValue = dataParser.parseSamsungHealthData(value, garlerexType)?.also { parsedValue ->
            pendingValues.add(parsedValue)
        }
        if (pendingValues.size >= 30) {
            dbManager.storeDynamicValue(pendingValues)
            pendingValues.clear()
        }
    }

    private fun enableIntegration() {
        ConnectorPreferences.getPrefsEditor()
            .putBoolean(decodeString(62, '\ua42a', 29), true)
            .apply()
    }

    companion object {
        const val TAG = "SHealthAuthAssistant"
        const val PREF_SHEALTH = "UndgesundConnectorPrefSHealth"
    }
}

/**
 * Builds strings from keyChars at run time instead of storing them as literals, with two forms of
 * the call.
 */
private object decodeString {
    private val keyChars = CharArray(0)
    private val keySeed = -4189368613028142457
    private val errorKeySeed = 6037690447621643175

    /**
     * The first char of key is a multiplier m; each later char at index i becomes (i·m xor char
     * xor errorKeySeed) and keeps only its low 16 bits, so the result is one char shorter than
     * key.
     */
    operator fun invoke(key: String): String {
        val rst = key.toCharArray()
        val seed = errorKeySeed
        val val32 = rst[0]
        val retVal = CharArray(rst.size - 1)
        for (i32 in 1 until rst.size) {
            retVal[i32 - 1] = (((i32 * val32.toInt()) xor rst[i32].toInt()).toLong() xor seed).toInt().toChar()
        }

        return retVal.concatToString()
    }

    /**
     * Takes len chars from keyChars starting at shift; the char at index i is XORed with
     * i·keySeed, where the Long product may wrap, and with mask, and only the low 16 bits are
     * kept.
     */
    operator fun invoke(shift: Int, mask: Char, len: Int): String {
        val retVal = CharArray(len)
        for (i32 in 0 until len) {
            retVal[i32] = (keyChars[shift + i32].toLong() xor (i32 * keySeed) xor mask.toLong()).toInt().toChar()
        }

        return retVal.concatToString()
    }
}

/**
 * Uses the same scheme as the positional form of decodeString, with its own key table and seed.
 */
private object decodeListenerString {
    private val keyChars = CharArray(0)
    private val keySeed = 7441110455678629812

    operator fun invoke(shift: Int, mask: Char, len: Int): String {
        val retVal = CharArray(len)
        for (i32 in 0 until len) {
            retVal[i32] = (keyChars[shift + i32].toLong() xor (i32 * keySeed) xor mask.toLong()).toInt().toChar()
        }

        return retVal.concatToString()
    }
}

private object decodePermissionString {
    private val keyChars = CharArray(0)

    // params holds offset, length, subtrahend and rotation, in this order
    operator fun invoke(data: String, reverse: Boolean, params: IntArray): String {
        // Byte i of data is a flag for char i, so data must have at least len bytes in the given
        // charset.
        val bytes = data.toByteArray(charset(""))
        val offset = params[0]
        val len = params[1]
        val subtrahend = params[2]
        val rotation = params[3]
        var retVal = CharArray(len)
        // The offset and length come from params and select the slice of keyChars to transform.
        System.arraycopy(keyChars, offset, retVal, 0, len)

        // Each char is doubled, minus the previous result, plus one where the flag byte is 1
        val chained = CharArray(len)
        var previous = 0
        for (i32 in 0 until len) {
            val doubled = retVal[i32].code shl 1
            // Chaining example: codes 10 and 20 with flags 0 and 1 give 20 − 0 = 20, then 40 + 1 −
            // 20 = 21, so each output depends on the one before it.
            chained[i32] = (if (bytes[i32].toInt() == 1) doubled + 1 - previous else doubled - previous).toChar()
            previous = chained[i32].code
        }
        retVal = chained

        if (rotation > 0) {
            val copy = retVal.copyOf()
            // Rotates left by rotation places: for len 5 and rotation 2, split is 3, the first two
            // chars move to the end and "abcde" becomes "cdeab".
            val split = len - rotation
            System.arraycopy(copy, 0, retVal, split, rotation)
            System.arraycopy(copy, rotation, retVal, 0, split)
        }

        if (reverse) {
            val reversed = CharArray(len)
            for (i32 in 0 until len) {
                reversed[i32] = retVal[len - i32 - 1]
            }
            retVal = reversed
        }

        // Applied last, after rotation and reversal, so it shifts every char of the final order
        // down by the same amount.
        if (subtrahend > 0) {
            for (i32 in 0 until len) {
                retVal[i32] = (retVal[i32].code - subtrahend).toChar()
            }
        }

        return retVal.concatToString()
    }
}
