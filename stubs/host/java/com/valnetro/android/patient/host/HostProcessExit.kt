// The host's stand-in for the end of the app's process (Robolectric plays the device).
package com.valnetro.android.patient.host

import io.reactivex.plugins.RxJavaPlugins
import java.security.Permission

/**
 * On a device the app's Runtime.exit(0) (MoreFragment's restart after logout) ends the app's own
 * process; here the app shares the JVM with Robolectric and the test runner. While [trap] runs, an
 * exit throws [ProcessExit] instead: like a ThreadDeath it passes every catch of Exception and
 * RxJava's handlers, so nothing of the app after the exit runs, and the JVM keeps running.
 */
object HostProcessExit {
    class ProcessExit(val status: Int) : ThreadDeath()

    @Suppress("DEPRECATION")
    fun <T> trap(block: () -> T): T {
        val rxErrors = RxJavaPlugins.getErrorHandler()
        RxJavaPlugins.setErrorHandler { e ->
            if (e !is ProcessExit && e.cause !is ProcessExit) {
                rxErrors?.accept(e) ?: Thread.currentThread().let { it.uncaughtExceptionHandler?.uncaughtException(it, e) }
            }
        }
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkPermission(perm: Permission, context: Any?) {}
            // On a device the process ends here, but on the host the exit throws, so the caller's
            // finally blocks still run.
            override fun checkExit(status: Int) = throw ProcessExit(status)
        })
        try {
            return block()
        } finally {
            System.setSecurityManager(null)
            RxJavaPlugins.setErrorHandler(rxErrors)
        }
    }
}
