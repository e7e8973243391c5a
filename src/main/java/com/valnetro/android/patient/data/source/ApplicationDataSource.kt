/*
 * Declares getters, setters and removers for app-level state: welcome-screen and
 * forced-password-change flags, the current main menu, the last health-check date, terms
 * acceptance and the current user's uuid.
 */
package com.valnetro.android.patient.data.source

import com.valnetro.android.patient.data.MainMenu
import java.util.Date

interface ApplicationDataSource {

    fun isWelcomeScreenNeeded(): Boolean

    fun setWelcomeScreenNeeded(needed: Boolean)

    fun getCurrentMainMenu(): MainMenu

    fun setCurrentMainMenu(mainMenu: MainMenu)

    fun removeCurrentMainMenu()

    fun isForcedPasswordChangeNeeded(): Boolean

    fun setForcedPasswordChangeNeeded(needed: Boolean)

    /**
     * Nullable; ApplicationLocalDataSource returns null when no date is stored.
     */
    fun getLastHealthCheckedDate(): Date?

    fun setLastHealthCheckedDate(date: Date)

    fun removeLastHealthCheckedDate()

    fun isTermsAccepted(): Boolean

    fun acceptTerms()

    fun saveCurrentUserUuid(uuid: String)

    fun deleteCurrentUserUuid()

    fun getCurrentUserUuid(): String
}
