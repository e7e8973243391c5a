/*
 * Selects which document buildLegal produces: terms of service or privacy policy.
 */
package com.valnetro.android.patient.terms

enum class LegalType {
    TERMS, PRIVACY;
}
