/*
 * Wraps an optional Profile, which stays null unless one is given.
 */
package com.valnetro.android.patient.data

class ProfileRequest (
        var profile: Profile? = null
)
