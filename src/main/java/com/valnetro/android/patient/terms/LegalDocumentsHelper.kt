/*
 * Produces the terms-of-service or privacy-policy text for a LegalType from string resources. A
 * white-label template is chosen, and its placeholders are filled with fixed legal names through a
 * private overload of buildLegal.
 */
package com.valnetro.android.patient.terms

import android.content.Context

import com.valnetro.android.patient.R

const val MAIN_APP = ".caspar"

val WL_APPS = listOf(
    ".zar",
    ".paracelsus",
    ".ebel",
    ".michels",
    ".lichtenau",
    ".medicos",
    ".wicker",
    ".fp",
    ".passauer",
    ".srh",
    ".munster",
    ".schmieder",
    ".oberberg",
    ".mediclin",
    ".medpark"
)

/**
 * Both branches read both resource strings before choosing. The choice depends on WL_APPS
 * containing ".fp", which the list above does, so the placeholder-filled white-label text is what
 * gets returned.
 */
fun buildLegal(context: Context, type: LegalType): String {
    return when (type) {
        LegalType.TERMS -> {
            val wlTermsOfService = context.getString(R.string.wl_terms_of_service)
            val termsOfService = context.getString(R.string.terms_of_service)
            if (WL_APPS.contains(".fp")) buildLegal(wlTermsOfService) else termsOfService
        }

        LegalType.PRIVACY -> {
            val wlPrivacy = context.getString(R.string.wl_privacy_policy)
            val privacy = context.getString(R.string.privacy_policy)
            if (WL_APPS.contains(".fp")) buildLegal(wlPrivacy) else privacy
        }
    }
}

/**
 * Replaces every occurrence of each placeholder token, clinic name first. Text without either
 * token comes back unchanged.
 */
private fun buildLegal(legal: String): String {
    return legal.replace("%clinic_legal_name%", clinicLegalName())
        .replace("%application_legal_name%", applicationLegalName())
}

fun applicationLegalName(): String = "Beispiel Therapie App"

fun clinicLegalName(): String =
    "Beispiel Klinik GmbH, Musterweg 1, 12345 Musterstadt (Geschäftsführer: Max Mustermann, Erika Musterfrau)"
