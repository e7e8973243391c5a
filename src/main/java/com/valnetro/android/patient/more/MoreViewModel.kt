/*
 * Backs the "more" screen. It loads the patient profile into a Grox Store of MoreDataModel and
 * performs logout, and the screen reads its state from that store. Both network calls run on the
 * io scheduler, deliver results on the main thread and go into one CompositeDisposable, which is
 * cleared when the ViewModel is cleared. Every dispatch ignores the previous state and builds a
 * fresh MoreDataModel, so only the fields named in that call are set and the rest take the model's
 * defaults.
 */
package com.valnetro.android.patient.more

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.valnetro.android.patient.data.LogoutResponse
import com.valnetro.android.patient.data.source.PatientDataSource
import com.valnetro.android.patient.data.source.TokenDataSource
import com.groupon.grox.Store
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class MoreViewModel @Inject constructor(
        val patientDataSource: PatientDataSource,
        private val tokenLocalDataSource: TokenDataSource
) : ViewModel(),  LifecycleObserver {

    private val networkDisposable = CompositeDisposable()

    /**
     * Starts from a default MoreDataModel, which loadData in init replaces with the loading state
     * straight away.
     */
    val store = Store(MoreDataModel())

    init {
        loadData()
    }

    /**
     * Each call first shows the loader. On success it builds the display name as "first last" and
     * sets isMale for any gender other than the exact string "female", so "male", "other" or an
     * unexpected value all give true.
     */
    fun loadData() {
        // loading data
        // show general loader
        store.dispatch { _ ->
            MoreDataModel(isLoading = true)
        }

        // load profile
        val profileDisposable = patientDataSource.getProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ profile ->
                    store.dispatch { _ ->
                        MoreDataModel(
                                uuid = profile.uuid,
                                userName = "${profile.firstName} ${profile.lastName}",
                                isMale = profile.gender != "female"
                        )
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                    // A failure replaces the whole model, so profile fields shown earlier are not
                    // kept alongside the error flag.
                    store.dispatch {_ ->
                        MoreDataModel(isError = true)
                    }
                })

        networkDisposable.add(profileDisposable)

    }

    fun logout() {
        // Local tokens are deleted and a restart is requested whether the server call succeeds or
        // fails, so the user is signed out on this device even when the request cannot complete.
        val disposable = patientDataSource.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ _: LogoutResponse ->
                    tokenLocalDataSource.deleteAll()
                    tokenLocalDataSource.deleteChatTokens()

                    store.dispatch { _ ->
                        MoreDataModel(restartApp = true)
                    }

                }, { throwable ->
                    throwable.printStackTrace()
                    tokenLocalDataSource.deleteAll()
                    tokenLocalDataSource.deleteChatTokens()

                    store.dispatch { _ ->
                        MoreDataModel(restartApp = true)
                    }
                })

        networkDisposable.add(disposable)
    }


    override fun onCleared() {
        super.onCleared()
        // Disposes any pending profile or logout request so its callbacks stop dispatching after
        // the ViewModel is gone, while the container itself stays reusable.
        networkDisposable.clear()
    }

    /**
     * Clears chat tokens only, without the server logout or the restart signal that logout
     * dispatches.
     */
    fun deleteChatTokens() {
        tokenLocalDataSource.deleteChatTokens()
    }
}
