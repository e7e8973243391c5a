/*
 * Immutable user contact record; as a data class it gets value equality, copy and toString.
 */
package com.valnetro.android.patient.data

data class User (

        val casparId: String,
        val email: String,
        val name: String,
        val phone: String,
        val street: String,
        val streetNumber: String,
        val postalCode: String,
        val city: String

)
