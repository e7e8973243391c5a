/*
 * Holds a login and password pair, both non-null and mutable.
 */
package com.valnetro.android.patient.data

class Session(var login: String, var password: String)
