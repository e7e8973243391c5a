/*
 * Lists what a presenter can ask of its screen: toasts, a loading indicator, finishing, and the
 * keep-screen-on flag.
 */
package com.valnetro.android.patient.core.mvp

import com.valnetro.android.patient.view.activity.BaseActivity

interface BaseView {

    fun showToast(resId: Int)

    fun showToast(resId: Int, quantity: Int, vararg formatArgs: Any?)

    fun showToast(message: String)

    fun showDebugToast(message: String)

    fun showLoadingCircularProgress()

    fun isLoadingCircularProgressVisible(): Boolean

    fun hideLoadingCircularProgress()

    fun finish()

    fun addFlagKeepScreenOn()

    fun clearFlagKeepScreenOn()

    /**
     * Nullable, so callers must handle its absence.
     */
    val baseActivity: BaseActivity?
}
