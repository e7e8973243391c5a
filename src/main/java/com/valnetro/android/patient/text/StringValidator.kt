/*
 * Checks login input: email and password only have to be non-null and non-empty, while a separate
 * check keeps the password length within inclusive bounds.
 */
package com.valnetro.android.patient.text

class StringValidator(
    private val minPasswordLength: Int,
    private val maxPasswordLength: Int
) {

    fun isValidEmail(email: String?): Boolean {
        return email != null && email.isNotEmpty()
    }

    fun isValidPassword(password: String?): Boolean {
        return password != null && password.isNotEmpty()
    }

    fun isValidPasswordLength(password: String?): Boolean {
        return if (password == null) {
            false
        } else {
            // Both bounds are inclusive; with limits 8 and 20, lengths 8 and 20 pass, while 7 and
            // 21 fail.
            minPasswordLength <= password.length && maxPasswordLength >= password.length
        }
    }

}
