/*
 * Hosts TermsFragment in the content frame and routes back presses to that fragment rather than
 * handling them itself.
 */
package com.valnetro.android.patient.terms

import android.os.Bundle
import android.view.MenuItem

import com.valnetro.android.patient.R
import com.valnetro.android.patient.view.activity.BaseActivity

class TermsActivity : BaseActivity() {
    override val screenName: String
        get() = TermsActivity::class.java.simpleName

    override val toolbarTitleResId: Int get() {
        return R.string.toolbar_title_terms
    }

    override fun setContentViewInternal() {
        setContentView(R.layout.activity_terms)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, so adding again would stack a duplicate.
        if (savedInstanceState == null) {
            addFragment(R.id.content_frame, TermsFragment.newInstance(), FRAGMENT_TAG_TERMS)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item!!.itemId) {
            // The home button is reported as not handled here, and super is not called for it.
            android.R.id.home -> false

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The cast assumes the fragment tagged FRAGMENT_TAG_TERMS is present. super.onBackPressed is
     * never called, so the fragment alone decides what back does.
     */
    override fun onBackPressed() {
        (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_TERMS) as TermsFragment).onBackPressed()
    }

    companion object {
        const val FRAGMENT_TAG_TERMS = "com.valnetro.android.patient.FRAGMENT_TAG_TERMS"
    }
}
