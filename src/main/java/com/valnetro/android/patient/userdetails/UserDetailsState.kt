/*
 * Immutable-by-copy snapshot of the user details screen that the view model's store replaces on
 * every action.
 */
package com.valnetro.android.patient.userdetails

import com.valnetro.android.patient.data.Profile

data class UserDetailsState(
    val isLoading: Boolean = false,
    var error: String? = null,
    var errorHeader: String? = null,
    val userProfile: Profile? = null,
    val isSaveActive: Boolean = false
    )
