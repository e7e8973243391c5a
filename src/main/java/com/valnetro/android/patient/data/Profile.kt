/*
 * Holds nullable profile fields. The data-class equals compares all nine fields, and the nested
 * Address and Country also compare by value, so a copy with the same values counts as equal.
 */
package com.valnetro.android.patient.data

/**
 * The patient's profile (GET/PUT v1/profile). address is what the server sends; address_attrs is
 * what a change request carries. A data class, so screens can tell whether it changed.
 */
data class Profile(
    var email: String? = null,
    var phone: String? = null,
    var casparId: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var gender: String? = null,
    var uuid: String? = null,
    var address: Address? = null,
    var address_attrs: Address? = null
) {

    /**
     * country and country_id are stored separately, and normalize() reads only the country's name.
     * It returns an empty string when no part is set.
     */
    data class Address(
        var street: String? = null,
        var streetNumber: String? = null,
        var postalCode: String? = null,
        var city: String? = null,
        var country: Country? = null,
        var country_id: Long? = null
    ) {
        /**
         * One line of the parts that are set, e.g. "Main St 5 12345 Berlin", for a map search.
         */
        fun normalize(): String =
            listOfNotNull(street, streetNumber, postalCode, city, country?.name)
                .filter { it.isNotBlank() }
                .joinToString(" ")
    }

    data class Country(
        var id: Long? = null,
        var name: String? = null
    )
}
