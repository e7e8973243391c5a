package com.valnetro.android.patient.host

import java.security.Permission

/**
 * The host's stand-in for the end of the app's process. On a device the app's Runtime.exit(0)
 * (MoreFragment's restart after logout) ends the app's own process; here the app shares the JVM
 * with Robolectric and the test runner, so while [trap] runs, the exit throws [ProcessExit]
 * instead: nothing after the exit runs (like a ThreadDeath, RxJava and the thread group let it
 * pass), and the JVM keeps running.
 */
object HostProcessExit {
    class ProcessExit(val status: Int) : ThreadDeath()

    @Suppress("DEPRECATION")
    fun <T> trap(block: () -> T): T {
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkPermission(perm: Permission, context: Any?) {}
            override fun checkExit(status: Int) = throw ProcessExit(status)
        })
        try {
            return block()
        } finally {
            System.setSecurityManager(null)
        }
    }
}
