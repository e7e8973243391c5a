/*
 * Immutable holder of user details plus loading, error and restart flags; every field has a
 * default, so MoreDataModel() needs no arguments.
 */
package com.valnetro.android.patient.more

data class MoreDataModel(
    val uuid: String? = "",
    val userName: String = "",
    val avatarUri: String? = null,
    val isMale: Boolean = false,
    val isError: Boolean = false,
    val isLoading: Boolean = false,
    val restartApp: Boolean = false,
)
