package com.valnetro.android.patient.core.viewModel

import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * BaseViewModel providing view model implementations with Coroutines.
 */
open class BaseViewModel : ViewModel(), CoroutineScope {

    /**
     * One job parents every coroutine launched in this scope, so cancelling it stops them all at
     * once.
     */
    private val job: Job = Job()

    /**
     * Coroutines run on the main thread unless a launch picks another dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Called when the [ViewModel] is no longer used and will be destroyed.
     * It will cancel all running jobs.
     */
    override fun onCleared() {
        // Cancelling first stops pending work before the view model is torn down.
        job.cancel()
        super.onCleared()
    }

}
