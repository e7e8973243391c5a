/*
 * Passes each emitted layout id to the view's setContentView; a null value throws.
 */
package com.valnetro.android.patient.splash

import androidx.lifecycle.Observer

class LayoutResourceIdObserver(private val view: SplashContract.View) : Observer<Int>{

    override fun onChanged(layoutResourceId: Int?) {
        view.setContentView(layoutResourceId!!)
    }
}
