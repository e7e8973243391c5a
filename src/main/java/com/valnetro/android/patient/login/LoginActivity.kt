/*
 * Hosts the email login screen: sets the login layout and, on a fresh creation only, adds an
 * EmailLoginFragment to the content frame under a fixed tag.
 */
package com.valnetro.android.patient.login

import android.os.Bundle
import com.valnetro.android.patient.R
import com.valnetro.android.patient.view.activity.BaseActivity

class LoginActivity : BaseActivity() {

    companion object {
        const val FRAGMENT_TAG_EMAIL_LOGIN = "com.valnetro.android.patient.FRAGMENT_TAG_EMAIL_LOGIN"
    }

    override val screenName: String
        get() = LoginActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the earlier fragment, so skipping the add
        // avoids a duplicate.
        if (savedInstanceState == null) {
            addFragment(R.id.content_frame, EmailLoginFragment.newInstance(), FRAGMENT_TAG_EMAIL_LOGIN)
        }
    }

    override fun setContentViewInternal() {
        setContentView(R.layout.activity_login)
    }

}
