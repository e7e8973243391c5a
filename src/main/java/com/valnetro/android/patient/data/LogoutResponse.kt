/*
 * Wraps the nullable status string returned by a logout call.
 */
package com.valnetro.android.patient.data

class LogoutResponse(var status: String?)
