package com.valnetro.android.patient.betterin

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import javax.inject.Inject

/**
 * This class manages access to shared preferences. Betterin visited and availability
 * are saved to the shared preferences through this manager.
 */
class BetterInController @Inject constructor(val context: Context) {

    /**
     * The default preferences file is shared with other code, which is where the user UUID key is
     * read from as well.
     */
    private val preferences: SharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(context) }

    /**
     * True only when the feature is flagged available and the current UUID is not yet recorded as
     * having visited.
     */
    fun shouldShowBetterIn(): Boolean = betterInAvailable() && !betterInVisited()

    // The stored set must not be modified in place, so a copy is written back
    fun updateBetterInVisited() = preferences.edit().putStringSet(USERS_VISITED, usersVisitedBetterIn.toMutableSet().apply { add(uuid) }).apply()

    fun updateBetterInAvailable(available: Boolean) = preferences.edit().putBoolean(BETTER_IN_AVAILABLE, available).apply()

    fun betterInAvailable() = preferences.getBoolean(BETTER_IN_AVAILABLE, false)

    /**
     * With no stored UUID the key "n/a" is checked, so all such users share one visited entry.
     */
    private fun betterInVisited(): Boolean = usersVisitedBetterIn.contains(uuid)

    /**
     * Returns the instance held by SharedPreferences; callers copy before adding.
     */
    private val usersVisitedBetterIn: MutableSet<String>
        get() = preferences.getStringSet(USERS_VISITED, mutableSetOf<String>())!!

    private val uuid: String
        get() = preferences.getString("USER_UUID", "n/a")!!

    companion object {
        private const val USERS_VISITED = "USERS_VISITED"
        private const val BETTER_IN_AVAILABLE = "BETTER_IN_AVAILABLE"
    }
}
