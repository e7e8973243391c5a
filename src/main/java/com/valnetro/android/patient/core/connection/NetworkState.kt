/*
 * Reads connectivity from the system ConnectivityManager, which is fetched again on every access,
 * and answers only about the currently active network.
 */
package com.valnetro.android.patient.core.connection

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import javax.inject.Inject

/**
 * Answers whether the device has a working connection, and whether it goes over Wi-Fi.
 */
class NetworkState @Inject constructor(private val context: Context) {

    private val connectivityManager: ConnectivityManager
        get() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * activeNetworkInfo is null when no network is active, and the == true check turns that into
     * false.
     */
    @Suppress("DEPRECATION")
    fun isConnected(): Boolean =
        connectivityManager.activeNetworkInfo?.isConnected == true

    val isConnectedToWifi: Boolean
        get() {
            val manager = connectivityManager
            // No active network, or no capabilities reported for it, yields false.
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        }
}
