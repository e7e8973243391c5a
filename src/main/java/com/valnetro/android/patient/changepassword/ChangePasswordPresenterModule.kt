/*
 * Dagger module that hands the supplied view to whatever injects ChangePasswordContract.View.
 */
package com.valnetro.android.patient.changepassword

import dagger.Module
import dagger.Provides

@Module
class ChangePasswordPresenterModule(private val view: ChangePasswordContract.View) {

    @Provides
    fun provideView(): ChangePasswordContract.View = view
}
