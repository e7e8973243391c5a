package com.valnetro.android.patient.splash

import com.valnetro.android.patient.data.source.ApplicationDataSource
import com.valnetro.android.patient.data.source.TokenDataSource

import javax.inject.Inject

class StartActivityCondition @Inject constructor(
    private val tokenLocalDataSource: TokenDataSource,
    applicationLocalDataSource: ApplicationDataSource
) {
    /**
     * All three flags are read once at construction, so later token or preference changes are not
     * seen by this instance's conditions.
     */
    private val loggedIn = isLoggedIn()
    private val needWelcome = applicationLocalDataSource.isWelcomeScreenNeeded()
    private val forcePasswordChangeNeeded = applicationLocalDataSource.isForcedPasswordChangeNeeded()

    /**
     * A user token is set if any.
     *
     * @return `true` if a user is logged in.`false` otherwise.
     */
    fun isLoggedIn(): Boolean {
        // A stored but empty token counts as logged out, the same as no token at all.
        return tokenLocalDataSource.find()?.isNotEmpty() == true
    }

    /**
     * A condition to decide whether [WelcomeActivity]
     * should be started or not.
     *
     * @return `true` if the welcome screen should be shown.`false` otherwise.
     */
    fun needToStartWelcome(): Boolean {
        return !loggedIn && needWelcome
    }

    /**
     * A condition to decide whether [LoginActivity]
     * should be started or not.
     *
     * @return `true` if the login screen should be shown.`false` otherwise.
     */
    fun needToStartLogin(): Boolean {
        return !loggedIn
    }


    /**
     * A condition to decide whether [ChangePasswordActivity]
     * should be started or not.
     *
     * @return `true` if the change password screen should be shown.`false` otherwise.
     */
    fun needToStartChangePassword(): Boolean {
        // Only a logged-in user can be forced to change the password; this and needToStartMain are
        // mutually exclusive.
        return loggedIn && forcePasswordChangeNeeded
    }

    /**
     * A condition to decide whether [MainActivity]
     * should be started or not.
     *
     * @return `true` if the main screen should be shown.`false` otherwise.
     */
    fun needToStartMain(): Boolean {
        // Exactly one of needToStartLogin, needToStartChangePassword and needToStartMain is true
        // for any combination of flags.
        return loggedIn && !forcePasswordChangeNeeded
    }
}
