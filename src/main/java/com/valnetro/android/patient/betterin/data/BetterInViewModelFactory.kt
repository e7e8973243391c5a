/*
 * Injected factory that ignores the requested class and always builds a BetterInViewModel from its
 * data source and preferences, so the cast is valid only when BetterInViewModel is requested.
 */
package com.valnetro.android.patient.betterin.data

import android.content.SharedPreferences

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.valnetro.android.patient.data.source.PatientDataSource

import javax.inject.Inject

class BetterInViewModelFactory @Inject constructor(private val dataSource: PatientDataSource, private val preferences: SharedPreferences)
  : ViewModelProvider.Factory {

  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    @Suppress("UNCHECKED_CAST")
    return BetterInViewModel(dataSource, preferences) as T
  }
}
