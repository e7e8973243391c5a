/*
 * Runs a terms screen with a description text whose term labels become links, a web view that
 * shows one term's HTML, an agree checkbox and an agree menu action. Dagger injection in
 * initializeInjector supplies the presenter and the text helper. onCreateViewInternal binds the
 * presenter to the layout, onActivityCreated starts it and onDestroyView stops it. The presenter
 * drives the screen back through the TermsContract.View methods, switching between the description
 * view and a term's web view and showing the agree action. It can also ask for a logout
 * confirmation, which is shown in the nested dialog.
 */
package com.valnetro.android.patient.terms

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.valnetro.android.patient.PatientApplication
import com.valnetro.android.patient.R
import com.valnetro.android.patient.databinding.FragmentTermsBinding
import com.valnetro.android.patient.text.TextViewHelper
import com.valnetro.android.patient.text.TextViewHelper.ClickableTextData
import com.valnetro.android.patient.view.fragment.BaseFragment
import javax.inject.Inject

class TermsFragment : BaseFragment(), TermsContract.View {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Needed so that onCreateOptionsMenu runs, which is the only place agreeOptionMenu is
        // assigned.
        setHasOptionsMenu(true)
    }


    private lateinit var binding: FragmentTermsBinding
    @Inject
    lateinit var presenter: TermsPresenter

    @Inject
    lateinit var textViewHelper: TextViewHelper

    /**
     * Reading this before onCreateOptionsMenu has run throws UninitializedPropertyAccessException,
     * so setAgreeOptionMenuVisible depends on the menu already existing.
     */
    private lateinit var agreeOptionMenu: MenuItem

    override fun onCreateViewInternal(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_terms,
            container,
            false
        )

        // Lets layout expressions call the presenter; the presenter must already be injected, or
        // this lateinit read throws.
        binding.presenter = presenter

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        presenter.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        presenter.stop()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.terms, menu)

        // The action starts hidden; backToTop later shows it only if the checkbox is checked.
        agreeOptionMenu = menu.findItem(R.id.action_agree).apply { isVisible = false }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow added by loadDataToWebView leads here and is handled the same way as a
            // back press.
            android.R.id.home -> {
                presenter.onBackPressed()

                true
            }

            R.id.action_agree -> {
                presenter.updateTerms()

                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun initializeInjector() {
        // Builds the component from the application-wide component and a module holding this view;
        // activity!! throws if the fragment is not attached.
        DaggerTermsComponent.builder()
            .applicationComponent((activity!!.application as PatientApplication).applicationComponent)
            .termsPresenterModule(TermsPresenterModule(this))
            .build()
            .inject(this)
    }

    override fun backToTop() {
        setToolbarTitle(R.string.toolbar_title_terms)
        // Restores the action that a term link hid, so a checked box shows it and an unchecked box
        // keeps it hidden.
        setAgreeOptionMenuVisible(isAgreeChecked())
        setWebViewVisibility(View.GONE)
        // Also removes the up arrow that loadDataToWebView added.
        clearWebView()
    }

    override fun makeTermsLinks(termDataList: List<TermData>) {
        val clickableList = arrayListOf<ClickableTextData>().apply {
            // Each TermData becomes one span bound to its own label, title and content, so each
            // link opens only its own term.
            termDataList.forEach {
                // Opens the term's content in the web view
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        setToolbarTitle(it.toolbarTitle)
                        setAgreeOptionMenuVisible(false)
                        loadDataToWebView(it.content)
                        setWebViewVisibility(View.VISIBLE)
                    }
                }

                add(ClickableTextData(it.label, clickableSpan))
            }
        }

        // The helper receives the description view and the label-and-span pairs, and it places the
        // links in that text.
        textViewHelper.makeClickableLinks(binding.briefDescriptionText, clickableList)
    }

    override fun setBriefDescriptionTextVisibility(visibility: Int) {
        binding.briefDescriptionText.visibility = visibility
    }

    override fun loadDataToWebView(data: String) {
        addBackArrowToActionBar()

        // Without a base URL the text is read as it is; loadData would read it as URL-encoded.
        with(binding.webView) {
            loadDataWithBaseURL(null, data, "text/html", "UTF-8", null)
        }
    }

    override fun clearWebView() {
        removeBackArrowOnActionBar()

        with(binding.webView) {
            clearHistory()
            // After the history is cleared, a blank page replaces the last term's content so it is
            // no longer shown.
            loadUrl("about:blank")
        }
    }

    override fun getWebViewVisibility(): Int = binding.webView.visibility

    override fun setWebViewVisibility(visibility: Int) {
        binding.webView.visibility = visibility
    }

    override fun setAgreeOptionMenuVisible(visible: Boolean) {
        agreeOptionMenu.isVisible = visible
    }

    override fun isAgreeChecked(): Boolean = binding.agreeCheckBox.isChecked

    override fun setAgreeCheckBoxEnabled(enabled: Boolean) {
        binding.agreeCheckBox.isEnabled = enabled
    }

    override fun showLogoutDialog() {
        val dialog = LogoutDialog.newInstance(this).apply {
            isCancelable = true
        }
        // When the fragment is detached, fragmentManager is null and no dialog is shown.
        fragmentManager?.let { dialog.show(it, FRAGMENT_TAG_LOGOUT_DIALOG) }
    }

    class LogoutDialog : DialogFragment() {

        companion object {
            fun newInstance(fragment: TermsFragment): LogoutDialog {
                return LogoutDialog().apply {
                    // The target fragment is how the dialog's positive button reaches back into
                    // this screen.
                    setTargetFragment(fragment, 0)
                }
            }
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            return AlertDialog.Builder(activity!!)
                .setMessage(R.string.dialog_message_terms_logout)
                .setPositiveButton(android.R.string.yes,
                    object : DialogInterface.OnClickListener {
                        // The casts throw if the target fragment is missing or is not a
                        // TermsFragment; logout runs before finish.
                        override fun onClick(di: DialogInterface?, i: Int) {
                            (targetFragment as TermsFragment).logout()
                            (targetFragment as TermsFragment).finish()
                        }

                    })
                .setNegativeButton(android.R.string.no, null)
                .create()
        }
    }

    companion object {
        /**
         * This tag names the dialog within the fragment manager.
         */
        private const val FRAGMENT_TAG_LOGOUT_DIALOG =
            "com.valnetro.android.patient.FRAGMENT_TAG_LOGOUT_DIALOG"

        fun newInstance(): TermsFragment {
            return TermsFragment()
        }
    }
}
