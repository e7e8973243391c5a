/*
 * Supplies the labels, toolbar titles and legal texts for the terms screen by reading string
 * resources through the held Context. It then combines them with the texts carried by a Terms
 * object into the TermData list used to build links.
 */
package com.valnetro.android.patient.terms

import android.content.Context

import com.valnetro.android.patient.R
import com.valnetro.android.patient.data.Terms

class TermsContentProvider(private val context: Context) {
    /**
     * Each getter re-reads its resource on every call and caches nothing. Results therefore
     * reflect whatever the held Context resolves at call time.
     */
    internal fun getClinicTermLinkText(): String {
        return context.getString(R.string.terms_link_label_clinic_term)
    }

    internal fun getCasparTermLinkText(): String {
        return context.getString(R.string.terms_link_label_caspar_term)
    }

    internal fun getTermsOfServiceLinkText(): String {
        return context.getString(R.string.terms_link_label_terms_of_service)
    }

    internal fun getPrivacyPolicyLinkText(): String {
        return context.getString(R.string.terms_link_label_privacy_policy)
    }

    internal fun getCasparTermToolbarTitle(): String {
        return context.getString(R.string.toolbar_title_caspar_term)
    }

    internal fun getClinicTermToolbarTitle(): String {
        return context.getString(R.string.toolbar_title_clinic_term)
    }

    internal fun getTermsOfServiceToolbarTitle(): String {
        return context.getString(R.string.toolbar_title_terms_of_service)
    }

    internal fun getPrivacyPolicyToolbarTitle(): String {
        return context.getString(R.string.toolbar_title_privacy_policy)
    }

    /**
     * Delegates to buildLegal, so the white-label substitution applies here and in
     * getPrivacyPolicyText.
     */
    internal fun getTermsOfServiceText(): String {
        return buildLegal(context, LegalType.TERMS)
    }

    internal fun getPrivacyPolicyText(): String {
        return buildLegal(context, LegalType.PRIVACY)
    }

    /**
     * Always builds exactly four entries in a fixed order: caspar terms, clinic terms, terms of
     * service, privacy policy. Only the first two bodies come from the passed Terms. The last two
     * are built from resources and do not depend on the argument.
     */
    internal fun createTermDataList(terms: Terms): List<TermData> {
        val termDataList: MutableList<TermData> = ArrayList()
        termDataList.add(
            TermData(
                getCasparTermLinkText(),
                getCasparTermToolbarTitle(),
                terms.casparTermsText
            )
        )
        termDataList.add(
            TermData(
                getClinicTermLinkText(),
                getClinicTermToolbarTitle(),
                terms.clinicTermsText
            )
        )
        termDataList.add(
            TermData(
                getTermsOfServiceLinkText(),
                getTermsOfServiceToolbarTitle(),
                getTermsOfServiceText()
            )
        )
        termDataList.add(
            TermData(
                getPrivacyPolicyLinkText(),
                getPrivacyPolicyToolbarTitle(),
                getPrivacyPolicyText()
            )
        )
        return termDataList
    }
}
