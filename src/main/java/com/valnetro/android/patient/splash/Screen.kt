/*
 * Destinations the splash can route to once its checks are done.
 */
package com.valnetro.android.patient.splash

enum class Screen { WELCOME, CHANGE_PASSWORD, MAIN, LOGIN }
