/*
 * Hosts the password fragment for either changing or entering a password, depending on a
 * PasswordUpdateType read from the launching intent in initializeData. That type sets the toolbar
 * title, decides whether the back arrow appears and is passed to the fragment when it is created.
 * The fragment is added under a fixed tag, and only on first creation.
 */
package com.valnetro.android.patient.changepassword

import android.os.Bundle

import com.valnetro.android.patient.R
import com.valnetro.android.patient.view.activity.BaseActivity

class ChangePasswordActivity : BaseActivity() {
    companion object {
        /**
         * The tag lets the fragment be found again by name; the extra key carries the
         * PasswordUpdateType from the caller.
         */
        const val FRAGMENT_TAG_CHANGE_PASSWORD: String = "com.valnetro.android.patient.FRAGMENT_TAG_CHANGE_PASSWORD"
        const val INTENT_EXTRA_PARAM_PASSWORD_UPDATE_TYPE: String = "com.valnetro.android.patient.INTENT_EXTRA_PARAM_PASSWORD_UPDATE_TYPE"
    }

    /**
     * Stays CHANGE until initializeData replaces it with the value from the intent.
     */
    private var passwordUpdateType: PasswordUpdateType = PasswordUpdateType.CHANGE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation the fragment manager restores the fragment already added, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(R.id.content_frame, ChangePasswordFragment.newInstance(passwordUpdateType),
                    FRAGMENT_TAG_CHANGE_PASSWORD);
        }

        // Only the CHANGE flow gets a back arrow, since the other flow requires entering a
        // password. The action bar is new on every creation, so it gets the arrow each time.
        if (passwordUpdateType == PasswordUpdateType.CHANGE) {
            addBackArrowToActionBar()
        }
    }

    override val screenName: String get() {
        return ChangePasswordActivity::class.java.simpleName
    }

    override fun setContentViewInternal() {
        setContentView(R.layout.activity_change_password)
    }

    /**
     * The title follows the same CHANGE test as the back arrow.
     */
    override val toolbarTitleResId: Int get() {
        if (passwordUpdateType == PasswordUpdateType.CHANGE) {
            return R.string.toolbar_title_change_password
        } else {
            return R.string.toolbar_title_enter_password
        }
    }

    override fun initializeData() {
        // The extra must be present: a missing extra is null, and the cast to the non-null type
        // throws.
        passwordUpdateType = intent.getSerializableExtra(INTENT_EXTRA_PARAM_PASSWORD_UPDATE_TYPE)
                as PasswordUpdateType
    }
}
