/*
 * Defines the MVP contract for the main screen: the view, which MainActivity implements, shows the
 * user's email and the logout dialog, while the presenter tracks the selected main menu and
 * handles drawer navigation.
 */
package com.valnetro.android.patient.main

import com.valnetro.android.patient.core.mvp.BasePresenter
import com.valnetro.android.patient.core.mvp.BaseView
import com.valnetro.android.patient.data.MainMenu

interface MainContract {
    abstract class Presenter : BasePresenter() {
        abstract var currentMainMenu: MainMenu

        abstract fun getProfile()
        abstract fun navigateToSettings()
        abstract fun navigateToFeedbackEmail()
        abstract fun navigateToAboutUs()
        abstract fun showLogoutDialog()
        abstract fun removeCurrentMainMenu()
    }

    interface View : BaseView {
        fun setEmail(email: String)
        fun showLogoutDialog()
    }
}
