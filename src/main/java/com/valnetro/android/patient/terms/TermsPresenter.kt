/*
 * Runs the terms screen. On start it hides the description text and the web view, subscribes to
 * the get-terms use case's state stream, then runs the use case; on success the terms go through
 * the content provider to become links in the view. Agreeing calls updateTerms, which replaces the
 * get-terms subscription with one on the update use case; success records acceptance and closes
 * the screen. All subscriptions share one CompositeDisposable, which is cleared on stop, after a
 * final state, and before the update starts.
 */
package com.valnetro.android.patient.terms

import android.view.View
import com.valnetro.android.patient.core.bus.event.Events
import com.valnetro.android.patient.data.Empty
import com.valnetro.android.patient.data.Terms
import com.valnetro.android.patient.data.source.ApplicationDataSource
import com.valnetro.android.patient.domain.GetTermsUseCase
import com.valnetro.android.patient.domain.Resource
import com.valnetro.android.patient.domain.Status
import com.valnetro.android.patient.domain.UpdateTermsUseCase
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named

class TermsPresenter @Inject
constructor(
    private val view: TermsContract.View,
    @Named("disposables") private val disposables: CompositeDisposable,
    private val applicationDataSource: ApplicationDataSource
) : TermsContract.Presenter() {

    @Inject
    lateinit var getTermsUseCase: GetTermsUseCase

    @Inject
    lateinit var termsContentProvider: TermsContentProvider

    @Inject
    lateinit var updateTermsUseCase: UpdateTermsUseCase

    // Subscribes before calling execute, so the subscription already exists when the use case
    // starts reporting states.
    override fun start() {
        super.start()

        view.setBriefDescriptionTextVisibility(View.GONE)
        view.setWebViewVisibility(View.GONE)
        subscribeGetTermsUseCase()
        getTermsUseCase.execute(Unit)
    }

    override fun stop() {
        super.stop()
        unsubscribeUseCases()
    }

    // clear disposes every current subscription but leaves the CompositeDisposable usable, so
    // later add calls still take effect.
    private fun unsubscribeUseCases() {
        disposables.clear()
    }

    // Work is subscribed on threadExecutor and states are delivered on postExecutionThread's
    // scheduler; the disposable is kept so stop or a final state can cancel it.
    private fun subscribeGetTermsUseCase() {
        val disposable = getTermsUseCase.getStateObservable()
            .subscribeOn(Schedulers.from(threadExecutor))
            .observeOn(postExecutionThread.scheduler)
            .subscribe { onGetTermsNext(it) }

        disposables.add(disposable)
    }

    // LOADING shows progress, SUCCESS expects data to be present, and ERROR ends the session; any
    // other status is ignored.
    internal fun onGetTermsNext(resource: Resource<Terms>) {
        when (resource.status) {
            Status.LOADING -> {
                view.showLoadingCircularProgress()
            }
            Status.SUCCESS -> {
                val terms = resource.data!!

                view.apply {
                    makeTermsLinks(termsContentProvider.createTermDataList(terms))
                    setBriefDescriptionTextVisibility(View.VISIBLE)
                    hideLoadingCircularProgress()
                }
                // Once the links are shown, no further get-terms states are needed.
                unsubscribeUseCases()
            }
            Status.ERROR -> {
                view.showToast(messageProvider.getApiErrorMessage(resource.cause))
                // A failed terms load logs the user out rather than retrying.
                logout()
            }
            else -> {
            }
        }
    }

    // When the web view is not visible, back press does nothing here.
    override fun onBackPressed() {
        if (view.getWebViewVisibility() == View.VISIBLE) {
            view.backToTop()
        }
    }

    override fun updateTerms() {
        // Drops the get-terms subscription first, so only update states drive the view from here
        // on.
        unsubscribeUseCases()
        subscribeUpdateTermsUseCase()
        updateTermsUseCase.execute(arrayOf(Terms.Type.CLINIC, Terms.Type.CASPAR))
    }

    private fun subscribeUpdateTermsUseCase() {
        val disposable = updateTermsUseCase.getStateObservable()
            .subscribeOn(Schedulers.from(threadExecutor))
            .observeOn(postExecutionThread.scheduler)
            .subscribe { onUpdateTermsNext(it) }

        disposables.add(disposable)
    }

    // While loading, the checkbox and agree menu are disabled so the request cannot be sent again;
    // an error re-enables them and clears the subscription so a later updateTerms starts clean.
    internal fun onUpdateTermsNext(resource: Resource<Empty>) {
        when (resource.status) {
            Status.LOADING -> {
                view.apply {
                    showLoadingCircularProgress()
                    setAgreeCheckBoxEnabled(false)
                    setAgreeOptionMenuVisible(false)
                }
            }
            Status.SUCCESS -> {
                // Acceptance is stored locally only after the remote update succeeds.
                applicationDataSource.acceptTerms()
                view.finish()
            }
            Status.ERROR -> {
                view.apply {
                    showToast(messageProvider.getApiErrorMessage(resource.cause))
                    hideLoadingCircularProgress()
                    setAgreeCheckBoxEnabled(true)
                    setAgreeOptionMenuVisible(true)
                }
                unsubscribeUseCases()
            }
            else -> {
            }
        }
    }

    // FinishActivity is sent before Logout on the bus.
    internal fun logout() {
        rxBus.run {
            send(Events.FinishActivity())
            send(Events.Logout())
        }
    }

    // The agree menu item is visible exactly while consent is checked.
    override fun onConsentChecked(checked: Boolean) {
        view.setAgreeOptionMenuVisible(checked)
    }
}
