/*
 * Supplies a MessagingViewModel to a ViewModelProvider, passing it the ChatRepository that
 * dependency injection hands to this factory's constructor; each create call builds a new view
 * model.
 */
package com.valnetro.android.patient.messaging.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.valnetro.android.patient.messaging.repository.ChatRepository

import javax.inject.Inject

class MessagingViewModelFactory @Inject constructor(private val repository: ChatRepository)
  : ViewModelProvider.Factory {

  /**
   * Ignores modelClass and always builds a MessagingViewModel; the cast only holds when that class
   * is requested.
   */
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    @Suppress("UNCHECKED_CAST")
    return MessagingViewModel(repository) as T
  }
}
