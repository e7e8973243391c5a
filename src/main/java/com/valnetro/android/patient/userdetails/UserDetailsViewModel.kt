/*
 * Loads the patient's profile as soon as the view model is built. Loading, profile, error and
 * save-button state are published through one store that the view reads via getStore. The fetched
 * profile is kept in newProfile, which validateData checks for a well-formed email and save sends
 * back before fetching the profile again. Results are dispatched on the main thread, and all
 * subscriptions are cleared together in onCleared.
 */
package com.valnetro.android.patient.userdetails

import android.util.Patterns
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.valnetro.android.patient.data.Profile
import com.valnetro.android.patient.data.source.PatientDataSource
import com.groupon.grox.Action
import com.groupon.grox.Store
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.json.JSONObject
import retrofit2.HttpException

class UserDetailsViewModel @Inject constructor(private val api: PatientDataSource) : ViewModel(), LifecycleObserver {

    /**
     * Set only by a successful load; validateData and save both read it, and save throws if it is
     * still null.
     */
    var newProfile : Profile ?= null
    val disposables = CompositeDisposable()

    /**
     * Starts with isLoading true, so the first state the view sees already shows loading.
     */
    private val store = Store(UserDetailsState(isLoading = true))
    fun getStore() = store

    init {
        loadData()
    }

    private fun loadData() {

        // Marks loading before subscribing, so progress shows while the request is in flight.
        store.dispatch(object : Action<UserDetailsState> {
            override fun newState(state: UserDetailsState): UserDetailsState {
                return state.copy(isLoading = true)
            }
        })

        disposables.add(
            api.getProfile().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    // Kept for validateData and save; the state below receives the same object.
                    newProfile = it
                    store.dispatch(object   : Action<UserDetailsState> {
                        override fun newState(state: UserDetailsState): UserDetailsState {
                            return state.copy(isLoading = false, error = null, userProfile = it)
                        }
                    })
                },
                {

                    // Both stay null for non-HTTP failures and for bodies that are not JSON with
                    // these keys; if "message" parses but "details" is missing, only the header is
                    // set.
                    var error : String? = null
                    var errorHeader : String? = null
                    if(it is HttpException) {
                        try {
                            // The error body's "message" is shown as the header, "details" as the text
                            val errorBody = it.response()?.errorBody()
                            val errorMessage = JSONObject(errorBody?.string())
                            errorHeader = errorMessage.getString("message")
                            error = errorMessage.getString("details")
                        } catch (e: Exception) {
                        }
                    }

                    store.dispatch(object   : Action<UserDetailsState> {
                        override fun newState(state: UserDetailsState): UserDetailsState {
                            // A failed load also drops any profile shown before.
                            return state.copy(isLoading = false, error = error, errorHeader = errorHeader, userProfile = null)
                        }
                    })

                }))
    }


    fun validateData() {
        store.dispatch(object : Action<UserDetailsState> {
            override fun newState(state: UserDetailsState): UserDetailsState {
                // A missing profile or email is checked as the empty string, which fails the
                // pattern, so saving stays off.
                return if(Patterns.EMAIL_ADDRESS.matcher(newProfile?.email ?: "").matches()) {
                    state.copy(isSaveActive = true)
                } else {
                    state.copy(isSaveActive = false)
                }
            }
        })

    }

    fun save() {
        store.dispatch(object : Action<UserDetailsState> {
            override fun newState(state: UserDetailsState): UserDetailsState {
                return state.copy(isLoading = true)
            }
        })

        // Needs newProfile from a successful load, or the !! throws; after the update succeeds,
        // getProfile runs so the state shows the server's copy.
        disposables.add(
            api.changeProfile(newProfile!!).flatMap { api.getProfile() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        store.dispatch(object   : Action<UserDetailsState> {
                            override fun newState(state: UserDetailsState): UserDetailsState {
                                // Unlike a successful load, this leaves error and errorHeader as
                                // they were.
                                return state.copy(isLoading = false, userProfile = it)
                            }
                        })
                    },
                    {
                        var error : String? = null
                        var errorHeader : String? = null
                        if(it is HttpException) {
                            try {
                                // The error body's "message" is shown as the header, "details" as the text
                                val errorBody = it.response()?.errorBody()
                                val errorMessage = JSONObject(errorBody?.string())
                                errorHeader = errorMessage.getString("message")
                                error = errorMessage.getString("details")
                            } catch (e: Exception) {
                            }
                        }

                        store.dispatch(object   : Action<UserDetailsState> {
                            override fun newState(state: UserDetailsState): UserDetailsState {
                                // userProfile is kept, so a failed save still shows the last
                                // loaded profile.
                                return state.copy(isLoading = false, error = error, errorHeader = errorHeader)
                            }
                        })
                    }))
    }

    override fun onCleared() {
        // Disposing pending calls stops their callbacks from dispatching to the store after the
        // view model is gone.
        disposables.clear()
        super.onCleared()
    }


}
