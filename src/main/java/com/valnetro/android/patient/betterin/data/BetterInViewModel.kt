/*
 * Loads the better-in content and publishes its state to observers. loadData fetches from the data
 * source on the io scheduler and delivers results on the main thread. Observers of response()
 * first see a loading state, then either a success holding data.betterIn or an error holding the
 * throwable. The subscription is kept in a CompositeDisposable, which is cleared when the view
 * model is cleared.
 */
package com.valnetro.android.patient.betterin.data

import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valnetro.android.patient.data.source.PatientDataSource

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class BetterInViewModel (private val dataSource: PatientDataSource, private val preferences: SharedPreferences)  : ViewModel() {
  private val disposables = CompositeDisposable()
  private val betterInResponse = MutableLiveData<BetterInResponse>()
  /**
   * Returns "n/a" when no UUID has been stored.
   */
  val uuid: String
    get() = preferences.getString("USER_UUID", "n/a")!!

  fun loadData() {

    val observable = dataSource.getBetterIn().subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { betterInResponse.value = BetterInResponse.loading() }

    disposables.add(observable
        .subscribe({ onSuccess(it) }, { onError(it) }))
  }

  private fun onSuccess(betterInWrapper: BetterInWrapper) {
    betterInResponse.value = BetterInResponse.success(betterInWrapper.data.betterIn)
  }

  private fun onError(error: Throwable) {
    error.printStackTrace()

    betterInResponse.value = BetterInResponse.error(error)
  }

  fun response(): MutableLiveData<BetterInResponse> {
    return betterInResponse
  }

  override fun onCleared() {
    super.onCleared()

    // Disposing the subscription stops onSuccess and onError from running after the view model is
    // gone.
    disposables.clear()
  }
}
