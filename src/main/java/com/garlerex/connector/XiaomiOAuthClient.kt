package com.garlerex.connector

import android.content.Context
import android.util.Log
import android.webkit.WebView
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

/**
 * Completes a Xiaomi connection: posts the auth code the Xiaomi page handed back, with the user's
 * access token, to the connection page the WebView shows, and hands the URL that page answers with
 * to onRedirectUrl on the main thread. Nothing is posted unless that page is on the host of the
 * connectionPage the connector loaded, over HTTPS.
 */
internal class XiaomiOAuthClient(@Suppress("UNUSED_PARAMETER") context: Context) {

    fun postXiaomiAutchCodeUrl(webView: WebView, connectionPage: String?, authCode: String?, accessToken: String, onRedirectUrl: (URL) -> Unit) {
        val pageUrl = webView.url ?: return
        executor.execute {
            try {
                val page = URL(pageUrl)
                if (page.protocol != "https" || page.host != URL(connectionPage).host) throw IOException("Not the connection page over HTTPS: ${page.host}")
                val connection = page.openConnection() as HttpURLConnection
                try {
                    connection.requestMethod = "POST"
                    connection.doOutput = true
                    connection.connectTimeout = TIMEOUT_MILLIS
                    connection.readTimeout = TIMEOUT_MILLIS
                    connection.setRequestProperty("Authorization", "Bearer $accessToken")
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                    connection.outputStream.use {
                        it.write(("code=" + URLEncoder.encode(authCode ?: "", "UTF-8")).toByteArray())
                    }
                    if (connection.responseCode / 100 != 2) throw IOException("HTTP ${connection.responseCode}")
                    val redirectUrl = URL(connection.inputStream.bufferedReader().use { it.readText() }.trim())
                    webView.post { onRedirectUrl(redirectUrl) }
                } finally {
                    connection.disconnect()
                }
            } catch (e: IOException) {
                Log.w(XiaomiOAuthClient::class.java.simpleName, e)
            }
        }
    }

    companion object {
        private const val TIMEOUT_MILLIS = 12000
        private val executor = Executors.newSingleThreadExecutor()
    }
}
