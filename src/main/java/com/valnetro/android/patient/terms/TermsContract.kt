/*
 * Declares the MVP contract for the terms screen. View lists the operations a presenter can
 * invoke: building links, showing or hiding the web view and description, loading and clearing web
 * content, scrolling to top, reading and enabling the agree checkbox, toggling the agree menu and
 * showing a logout dialog. Presenter is abstract over BasePresenter and receives refresh,
 * consent-change and back-press events.
 */
package com.valnetro.android.patient.terms

import com.valnetro.android.patient.core.mvp.BasePresenter
import com.valnetro.android.patient.core.mvp.BaseView

interface TermsContract {
    interface View : BaseView {
        fun makeTermsLinks(termDataList: List<TermData>)
        fun getWebViewVisibility(): Int
        fun setWebViewVisibility(visibility: Int)
        fun setBriefDescriptionTextVisibility(visibility: Int)
        fun loadDataToWebView(data: String)
        fun backToTop()
        fun isAgreeChecked(): Boolean
        fun setAgreeCheckBoxEnabled(enabled: Boolean)
        fun setAgreeOptionMenuVisible(visible: Boolean)
        fun clearWebView()
        fun showLogoutDialog()
        fun onBackPressed()
    }

    abstract class Presenter : BasePresenter() {
        abstract fun updateTerms()
        abstract fun onConsentChecked(isChecked: Boolean)
        abstract fun onBackPressed()
    }
}
