/*
 * A membership test that throws IllegalStateException, through check, when given no values.
 */
package com.valnetro.android.patient.utils

fun Int.oneOf(vararg values: Int): Boolean {
    check(values.isNotEmpty()) { "values should not be empty in Int.oneOf(vararg values: Int)" }
    return values.any { it == this }
}
