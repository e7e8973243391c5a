/*
 * Prepares stored app state and an optional Remote Config file, then launches the app's launcher
 * activity through the host helpers. The property and the temporary file exist only for the
 * duration of the launch call.
 */
package com.valnetro.android.patient

import android.app.Activity
import com.google.gson.JsonObject
import com.valnetro.stub.host.Host
import java.io.File

/**
 * Starts the app as a user does, with the host's part of stubs/host (backend stand-in, keystore,
 * Play services): what the app finds stored at its start, then its launcher activity.
 */
object AppStart {

    /**
     * [token] and [forcedPasswordChange] as stored by an earlier session; [deprecation] the value
     * Remote Config serves for "deprecation" ("" for none at all; null: the stand-in's data file).
     * Returns the launcher activity once its start-up and delay have passed.
     */
    fun launch(token: String? = null, forcedPasswordChange: Boolean = false, deprecation: String? = null): Activity {
        Host.start()
        val component = PatientApplication.getInstance().applicationComponent
        // All stored values go in before Host.launch, so start-up sees them. A null token leaves
        // whatever is stored untouched, but the password flag is always written, so the default
        // false clears an earlier true.
        token?.let { component.tokenLocalDataSource().update(it) }
        component.applicationLocalDataSource().setForcedPasswordChangeNeeded(forcedPasswordChange)
        val file = deprecation?.let { remoteConfigFile(it) }
        file?.let { System.setProperty(REMOTE_CONFIG_FILE, it.path) }
        // The finally block clears the property and deletes the file even when launch throws, so a
        // later launch never reads an old deprecation value.
        try {
            return Host.launch()
        } finally {
            System.clearProperty(REMOTE_CONFIG_FILE)
            file?.delete()
        }
    }

    /** A "deprecation" value with one entry. */
    fun update(force: Boolean, build: Int, message: String) =
        """{"app_updates":[{"force":$force,"build_max_number":$build,"message":{"en":"$message","de":"$message"}}]}"""

    private fun remoteConfigFile(deprecation: String): File {
        val parameters = JsonObject()
        // An empty deprecation gives {"parameters":{}} with no deprecation key at all. Otherwise,
        // for example, x gives {"parameters":{"deprecation":{"defaultValue":{"value":"x"}}}}.
        if (deprecation.isNotEmpty()) {
            val value = JsonObject().apply { addProperty("value", deprecation) }
            parameters.add("deprecation", JsonObject().apply { add("defaultValue", value) })
        }
        return File.createTempFile("remote_config", ".json").apply {
            writeText(JsonObject().apply { add("parameters", parameters) }.toString())
        }
    }

    private const val REMOTE_CONFIG_FILE = "firebase.remoteconfig.file"
}
