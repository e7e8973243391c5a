package com.valnetro.android.patient.inapprating

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import java.util.Calendar

//Class responsible for in app rating feature predicates
class InAppRatingController constructor(val context: Context) {

    companion object {
        private const val DELAY_DISPLAY = "in-app-rating-next"
        private const val FEAT_SHOWN = "FEAT_SHOWN"
        //when the display is delayed we increase an int
        //so we don't ask the user more than 2 times
        private const val DELAY_DISPLAY_COUNT = "DELAY_DISPLAY_COUNT"
    }

    private val sharedPrefs: SharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(context) }

    // Returns a boolean value for when a feat should be displayed
    // User should have waited 2 weeks before next presentation
    // Max 2 delays
    fun shouldShow(): Boolean {
        //user asked to wait before being prompted again
        val timeAndResponseHasCome = userRequestedDelayAndTimeHasCome()

        if (getCount() >= 2)
            return false // maximum nag reached

        // After the first showing, only a stored delay that is due brings the prompt back; without
        // a delay it stays dismissed for good.
        if (hasBeenShown() && !timeAndResponseHasCome)
            return false //is dismissed

        if (!hasBeenShown())
            return true //present it for the first time

        if (hasBeenShown() && timeAndResponseHasCome)
            return true //present it again after the delay

        return false
    }

    private fun hasBeenShown(): Boolean {
        return sharedPrefs.getBoolean(FEAT_SHOWN, false)
    }

    // Showing it uses up a delay that has come, so it is not shown again until the next delay.
    fun setShown(shown: Boolean) {
        sharedPrefs.edit().putBoolean(FEAT_SHOWN, shown).remove(DELAY_DISPLAY).apply()
    }

    private fun userRequestedDelayAndTimeHasCome(): Boolean {
        val delayTime = sharedPrefs.getLong(DELAY_DISPLAY, 0)
        // A stored value of 0 means no delay was ever requested, so it never counts as due.
        return delayTime > 0 && Calendar.getInstance().timeInMillis >= delayTime
    }

    fun delayDisplay() {
        // The due time is stored as wall-clock millis, so changing the device clock moves it.
        val delayTime: Long = getDelayTime()
        sharedPrefs.edit().putLong(DELAY_DISPLAY, delayTime).apply()
        // Read and write are separate edits, so two calls at once could both store count + 1.
        val count: Int = sharedPrefs.getInt(DELAY_DISPLAY_COUNT, 0)
        sharedPrefs.edit().putInt(DELAY_DISPLAY_COUNT, count + 1).apply()
    }

    fun resetDelayDisplayAndShownStatus() {
        throw IllegalAccessError("resetDelayDisplayAndShownStatus not allowed in the release version")
    }

    private fun getCount(): Int {
        return sharedPrefs.getInt(DELAY_DISPLAY_COUNT, 0)
    }

    private fun getDelayTime(): Long {
        return getDateIn2Weeks()
    }

    private fun getDateIn2Weeks(): Long {
        val instance = Calendar.getInstance()
        instance.add(Calendar.WEEK_OF_YEAR, 2)
        return instance.timeInMillis
    }

    private fun getDateIn5Minutes(): Long {
        val instance = Calendar.getInstance()
        instance.add(Calendar.MINUTE, 5)
        return instance.timeInMillis
    }

}
