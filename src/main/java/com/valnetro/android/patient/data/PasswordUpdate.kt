/*
 * Holds a new password and its confirmation, both nullable and null by default.
 */
package com.valnetro.android.patient.data

class PasswordUpdate (
        var password: String? = null,
        var passwordConfirmation: String? = null
)
