/*
 * Loads the terms and privacy texts from the patient data source when the view model is built, and
 * exposes the loading, text, error and navigation flags through a single Grox store. Every change
 * is a dispatched copy of the current state. The click handlers read that state to decide whether
 * to mark a pending click or restart the load, and then always ask for the matching screen to
 * open.
 */
package com.valnetro.android.patient.legal

import androidx.lifecycle.LifecycleObserver
import com.valnetro.android.patient.core.di.FragmentScoped
import com.valnetro.android.patient.core.viewModel.BaseViewModel
import com.valnetro.android.patient.data.source.PatientDataSource
import com.groupon.grox.Store
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitFirst

@FragmentScoped
class LegalViewModel @Inject constructor(
    private val source: PatientDataSource
) : BaseViewModel(), LifecycleObserver {

    /**
     * Holds the running load so that a new load cancels it first; the finally block resets it to
     * null when the coroutine ends.
     */
    var loadJob: Job? = null

    /**
     * Starts with every flag false and both texts null, so nothing is loading, failed or requested
     * yet.
     */
    val store: Store<LegalFragmentState> =
        Store(LegalFragmentState(false, false, null, null, false, false, false))

    init {
        loadData()
    }

    private fun loadData() {
        loadJob?.cancel()
        loadJob = launch {
            try {
                store.dispatch {
                    it.copy(
                        isDataLoadingInternal = true
                    )
                }

                // The request runs on the IO scheduler and awaitFirst suspends until the first
                // emission; an error from the stream is rethrown here and handled by the catch.
                val termsResponse =
                    source.getTerms().subscribeOn(Schedulers.io()).awaitFirst()

                store.dispatch {
                    it.copy(
                        isClickPending = false,
                        isDataLoadingInternal = false,
                        termsText = termsResponse.casparTermsText,
                        privacyText = termsResponse.clinicTermsText,
                        error = false
                    )
                }
            } catch (exception: Exception) {
                // A failure clears both texts and the pending click and sets error, so a later
                // click sees a null text and triggers a reload.
                store.dispatch {
                    it.copy(
                        isClickPending = false,
                        isDataLoadingInternal = false,
                        termsText = null,
                        privacyText = null,
                        error = true
                    )
                }
            } finally {
                loadJob = null
            }
        }
    }

    fun onTermsClick() {
        // A click during a load only records isClickPending; the finished load, whether it
        // succeeds or fails, sets it back to false.
        if (store.state.isDataLoadingInternal) {
            store.dispatch {
                it.copy(
                    isClickPending = true
                )
            }
        }
        // Reloads only when the text is missing and nothing is loading, for example after a failed
        // load left termsText null.
        if (store.state.termsText == null && !store.state.isDataLoadingInternal) {
            loadData()
        }
        // Runs on every click, so shouldOpenTerms is set even while the text is still loading or
        // null.
        store.dispatch {
            it.copy(
                shouldOpenTerms = true
            )
        }
    }

    fun onPrivacyClick() {
        if (store.state.isDataLoadingInternal) {
            store.dispatch {
                it.copy(
                    isClickPending = true
                )
            }
        }
        // Same rule as onTermsClick, checked against privacyText instead.
        if (store.state.privacyText == null && !store.state.isDataLoadingInternal) {
            loadData()
        }
        store.dispatch {
            it.copy(
                shouldOpenPrivacy = true
            )
        }
    }
}
