/*
 * Saves an in-progress exercise to SharedPreferences so it can be resumed, and keeps the last
 * submitted config id. save writes the state, its class name and the config as Gson JSON under one
 * key, stamped with the current time and a hardcoded app version. canRestoreState checks that
 * entry without consuming it, and tryToRestore reads it and always deletes it. parseState turns
 * the returned type name and JSON back into a state object. Entries from another version, or older
 * than the restore timeout, are discarded.
 */
package com.valnetro.android.patient.exerciseexecution.persist

import android.content.SharedPreferences
import com.valnetro.android.patient.core.time.TimeUtil
import com.valnetro.android.patient.data.ExerciseConfig
import com.valnetro.android.patient.exerciseexecution.states.BaseExecutionState
import com.valnetro.android.patient.exerciseexecution.states.RepetitionsExerciseState
import com.valnetro.android.patient.exerciseexecution.states.TimeExecutionState
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class ExerciseExecutionPersistUtil @Inject constructor(
        private val preferences: SharedPreferences,
        private val timeUtil: TimeUtil,
        @Named("EXERCISE_RESTORE_TIMEOUT")
        private val exerciseRestoreTimeout: Long) {

    /**
     * All properties have defaults, so Kotlin gives the class a no-argument constructor for Gson
     * to use. Fields missing from the stored JSON stay null.
     */
    class LastExerciseMetaInfo(
            var stateType: String? = null,
            var stateJson: String? = null,
            var exerciseConfig: String? = null,
            var createdAt: Long? = null,
            var appVersion: String? = null
    )

    fun save(state: BaseExecutionState, exerciseConfig: ExerciseConfig) {
        val editor = preferences.edit()
        /**
         * Only these two state types can be stored, because parseState maps only these class names
         * back.
         */
        val stateClass = when (state) {
            is RepetitionsExerciseState -> RepetitionsExerciseState::class.java.name
            is TimeExecutionState -> TimeExecutionState::class.java.name
            else -> throw IllegalArgumentException("Cant recognize a type of ${state::class.java.simpleName}")
        }
        val json = Gson().toJson(state)
        val exerciseConfigJson = Gson().toJson(exerciseConfig)
        val currentTime = timeUtil.getCurrentTimeInMillis()
        val savedState = LastExerciseMetaInfo(stateClass, json, exerciseConfigJson, currentTime, "3.6.2")
        editor.putString(LAST_ACTIVE_EXERCISE_KEY, Gson().toJson(savedState))
        editor.apply()
    }

    fun tryToRestore(): Triple<String, String, ExerciseConfig>? {
        try {
            val savedStateJson = preferences.getString(LAST_ACTIVE_EXERCISE_KEY, null) ?: return null
            val metaInfo = Gson().fromJson(savedStateJson, LastExerciseMetaInfo::class.java)
            //if the state was the previous version of the app
            if (metaInfo.appVersion != "3.6.2"
                    //or the time for restore has passed
                    || metaInfo.createdAt!! + exerciseRestoreTimeout <= timeUtil.getCurrentTimeInMillis()) {
                return null
            }
            val exerciseConfig = Gson().fromJson(metaInfo.exerciseConfig, ExerciseConfig::class.java)
            return Triple(metaInfo.stateType!!, metaInfo.stateJson!!, exerciseConfig)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // This runs on every path, including the successful return, so a saved exercise can be
            // restored at most once. Malformed JSON or missing fields throw, are caught above, and
            // yield null.
            clear()
        }
        return null
    }

    fun parseState(stateType: String, stateJson: String): BaseExecutionState {
        return when (stateType) {
            RepetitionsExerciseState::class.java.name -> Gson().fromJson(stateJson, RepetitionsExerciseState::class.java)!!
            TimeExecutionState::class.java.name -> Gson().fromJson(stateJson, TimeExecutionState::class.java)!!
            else -> throw IllegalStateException("Cant restore state with class $stateType")
        }
    }

    fun canRestoreState(): Boolean {
        val savedState = preferences.getString(LAST_ACTIVE_EXERCISE_KEY, null)
        if (savedState != null) {
            val metaInfo = Gson().fromJson(savedState, LastExerciseMetaInfo::class.java)
            //restorable only if saved by this version of the app
            //and the time for restore has not passed
            if (metaInfo.appVersion == "3.6.2"
                    && metaInfo.createdAt!! + exerciseRestoreTimeout > timeUtil.getCurrentTimeInMillis()) {
                return true
            }
            // A stale or other-version entry is removed here so later checks no longer see it.
            val editor = preferences.edit()
            editor.remove(LAST_ACTIVE_EXERCISE_KEY)
            editor.apply()
        }
        return false
    }

    fun clear() {
        val editor = preferences.edit()
        editor.remove(LAST_ACTIVE_EXERCISE_KEY)
        editor.apply()

    }

    fun persistSubmittedConfigId(id: Long) {
        // commit writes synchronously, unlike the apply used for the exercise entry.
        preferences.edit().putLong(KEY_SUBMITTED_CONFIG_ID, id).commit()
    }

    fun retrievePersistedConfigId(): Long {
        // Returns 0 when no id has been stored.
        return preferences.getLong(KEY_SUBMITTED_CONFIG_ID, 0)
    }

    companion object {
        private const val LAST_ACTIVE_EXERCISE_KEY = "LAST_ACTIVE_EXERCISE_KEY"
        private const val KEY_SUBMITTED_CONFIG_ID = "KEY_SUBMITTED_CONFIG_ID"
    }
}
