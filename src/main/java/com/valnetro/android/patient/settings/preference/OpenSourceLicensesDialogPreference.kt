package com.valnetro.android.patient.settings.preference

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import com.valnetro.android.patient.R

/**
 * This class represents a dialog that shows all the
 * open source licenses to the patient.
 *
 */
class OpenSourceLicensesDialogPreference : BaseDialogPreference {

    companion object {
        /**
         * The page is bundled in the app's assets folder, so it loads without network access.
         */
        private const val URL_HTML = "file:///android_asset/open_source_licenses.html"
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        // Each constructor sets the layout, so the dialog has its WebView no matter which overload
        // the inflater uses.
        initializeDialog()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initializeDialog()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initializeDialog()
    }

    constructor(context: Context) : super(context) {
        initializeDialog()
    }

    private fun initializeDialog() {
        dialogLayoutResource = R.layout.dialog_open_source_licenses
    }

    /**
     * Overrides the onCreateDialogView of super to load the custom
     * view for showing the open source licenses.
     */
    override fun onCreateDialogView(): View {
        val view = super.onCreateDialogView()
        // The layout must contain a WebView with id web_view, or findViewById returns null and
        // loadUrl fails.
        val openLicensesWebView = view.findViewById<WebView>(R.id.web_view)
        openLicensesWebView.loadUrl(URL_HTML)
        return view
    }
}
