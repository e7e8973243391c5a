/*
 * Tests StringValidator with bounds of 8 to 72: lengths 7 and 73 fail, 8 and 72 pass, and null
 * fails. Empty or null email and empty password are refused, while filled ones pass.
 */
package com.valnetro.android.patient.text

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class StringValidatorTest {

    // The bounds ApplicationModule gives the validator: 8 to 72 characters, both inclusive.
    private val validator = StringValidator(8, 72)

    @Test
    fun passwordLengthBoundsAreInclusive() {
        assertFalse(validator.isValidPasswordLength("a".repeat(7)))
        assertTrue(validator.isValidPasswordLength("a".repeat(8)))
        assertTrue(validator.isValidPasswordLength("a".repeat(72)))
        assertFalse(validator.isValidPasswordLength("a".repeat(73)))
        assertFalse(validator.isValidPasswordLength(null))
    }

    @Test
    fun emptyEmailOrPasswordIsRefused() {
        assertFalse(validator.isValidEmail(""))
        assertFalse(validator.isValidEmail(null))
        assertTrue(validator.isValidEmail("patient@example.com"))
        assertFalse(validator.isValidPassword(""))
        // "secret" has only six characters and still passes, so isValidPassword applies no length
        // bound.
        assertTrue(validator.isValidPassword("secret"))
    }
}
