/*
 * Supplies the header names and values that HttpClientFactory puts on every request.
 */
package com.valnetro.android.patient.data.source.remote

import javax.inject.Inject
import javax.inject.Named

class HttpRequestHeader @Inject constructor(@Named("versionName") versionName: String, @Named("versionCode") versionCode: Int) {

    companion object {

        const val KEY_USER_AGENT = "User-Agent"
        const val KEY_AUTHORIZATION = "Authorization"

    }

    val tokenKey = KEY_AUTHORIZATION
    val userAgentKey = KEY_USER_AGENT
    /**
     * For example, versionName "2.3" with versionCode 45 makes the value end in "/2.3 (45)".
     */
    val userAgentValue = "Caspar-Android/$versionName ($versionCode)"

    /**
     * A token "abc" yields "Token token=abc".
     */
    fun createTokenValue(token: String) = "Token token=$token"
}
