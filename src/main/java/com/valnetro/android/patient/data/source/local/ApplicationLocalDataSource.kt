/*
 * Stores the ApplicationDataSource state in one SharedPreferences instance, with one key per
 * value. Writes use apply(), which updates the in-memory values at once and writes to disk
 * asynchronously, so a later read in the same process sees the new value. Each getter supplies its
 * own default for an absent key.
 */
package com.valnetro.android.patient.data.source.local

import android.content.SharedPreferences
import com.valnetro.android.patient.core.annotation.Mockable
import com.valnetro.android.patient.data.MainMenu
import com.valnetro.android.patient.data.source.ApplicationDataSource
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Encapsulates application data using [SharedPreferences] as storage.
 *
 * Implements [ApplicationDataSource].
 */
@Mockable
open class ApplicationLocalDataSource(private val sharedPreferences: SharedPreferences) : ApplicationDataSource {

    /**
     * An absent key yields TRAINING_WEEK; a stored name that matches no MainMenu constant makes
     * valueOf throw IllegalArgumentException.
     */
    override fun getCurrentMainMenu(): MainMenu = MainMenu.valueOf(sharedPreferences.getString(KEY_CURRENT_MAIN_MENU, MainMenu.TRAINING_WEEK.name)!!)

    override fun setCurrentMainMenu(mainMenu: MainMenu) {
        sharedPreferences.edit().putString(KEY_CURRENT_MAIN_MENU, mainMenu.name).apply()
    }

    override fun removeCurrentMainMenu() {
        sharedPreferences.edit().remove(KEY_CURRENT_MAIN_MENU).apply()
    }

    /**
     * Defaults to false when the flag has never been written.
     */
    override fun isForcedPasswordChangeNeeded(): Boolean = sharedPreferences.getBoolean(KEY_FORCED_PASSWORD_CHANGE_NEEDED, false)

    override fun setForcedPasswordChangeNeeded(needed: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_FORCED_PASSWORD_CHANGE_NEEDED, needed).apply()
    }

    /**
     * Defaults to true, so the welcome screen counts as needed until setWelcomeScreenNeeded(false)
     * is stored.
     */
    override fun isWelcomeScreenNeeded(): Boolean = sharedPreferences.getBoolean(KEY_WELCOME_SCREEN_NEEDED, true)

    override fun setWelcomeScreenNeeded(needed: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_WELCOME_SCREEN_NEEDED, needed).apply()
    }

    override fun getLastHealthCheckedDate(): Date? {
        val date = sharedPreferences.getString(KEY_LAST_HEALTH_CHECKED_DATE, null)
        // Both a missing key and an empty string give null. Only the day survives the yyyyMMdd
        // round trip: a Date saved at 14:30 reads back as 00:00 of that day in the default time
        // zone.
        return if (date.isNullOrEmpty()) null else SimpleDateFormat(DATE_FORMAT_LAST_HEALTH_CHECKED_DATE, Locale.getDefault()).parse(date)
    }

    override fun setLastHealthCheckedDate(date: Date) {
        val dateFormat = SimpleDateFormat(DATE_FORMAT_LAST_HEALTH_CHECKED_DATE, Locale.getDefault()).format(date)
        sharedPreferences.edit().putString(KEY_LAST_HEALTH_CHECKED_DATE, dateFormat).apply()
    }

    override fun removeLastHealthCheckedDate() {
        sharedPreferences.edit().remove(KEY_LAST_HEALTH_CHECKED_DATE).apply()
    }

    /**
     * Only acceptTerms writes this key, and always with true, so this class never turns acceptance
     * back off.
     */
    override fun isTermsAccepted(): Boolean = sharedPreferences.getBoolean(KEY_TERMS_ACCEPTED, false)

    override fun acceptTerms() {
        sharedPreferences.edit().putBoolean(KEY_TERMS_ACCEPTED, true).apply()
    }

    override fun saveCurrentUserUuid(uuid: String) {
        sharedPreferences.edit().putString(USER_UUID, uuid).apply()
    }

    override fun deleteCurrentUserUuid() {
        sharedPreferences.edit().remove(USER_UUID).apply()
    }

    override fun getCurrentUserUuid(): String {
        // When no uuid is saved, this returns the literal "n/a" rather than null, so a null check
        // cannot detect an unset uuid.
        return sharedPreferences.getString(USER_UUID, "n/a")!!
    }

    companion object {
        /**
         * These strings are the keys already written to storage; renaming one would leave
         * previously saved values unreadable.
         */
        private const val KEY_CURRENT_MAIN_MENU = "com.valnetro.android.sharedpreferences.KEY_CURRENT_MAIN_MENU"
        private const val KEY_FORCED_PASSWORD_CHANGE_NEEDED = "com.valnetro.android.sharedpreferences.KEY_FORCED_PASSWORD_CHANGE_NEEDED"
        private const val KEY_WELCOME_SCREEN_NEEDED = "com.valnetro.android.patient.sharedpreferences.KEY_WELCOME_SCREEN_NEEDED"
        private const val KEY_LAST_HEALTH_CHECKED_DATE = "com.valnetro.android.patient.sharedpreferences.KEY_LAST_HEALTH_CHECKED_DATE"
        private const val KEY_TERMS_ACCEPTED = "KEY_TERMS_ACCEPTED"
        private const val DATE_FORMAT_LAST_HEALTH_CHECKED_DATE = "yyyyMMdd"
        /**
         * Public, unlike the other keys, so code outside this class can refer to the same key.
         */
        const val USER_UUID = "USER_UUID"
    }
}
