/*
 * Holds the fields returned on login; the nullable ones default to null, while the terms flag,
 * clinic and uuid must always be supplied.
 */
package com.valnetro.android.patient.data

import java.util.Date

class LoginResponse (

        var token: String? = null,
        var userType: String? = null,
        var login: String? = null,
        var expiresAt: Date? = null,
        var passwordReset: Boolean = false,
        var accepted_caspar_terms: Boolean,
        val clinic: Clinic,
        val uuid: String

)
