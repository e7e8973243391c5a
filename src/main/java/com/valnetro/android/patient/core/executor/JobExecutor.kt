/*
 * Runs submitted tasks on a shared pool of background threads, which are named "caspar_android_"
 * followed by a rising counter.
 */
package com.valnetro.android.patient.core.executor

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class JobExecutor : ThreadExecutor {

    /**
     * The pool keeps three core threads, allows at most five, and lets extra threads idle for ten
     * seconds; because the queue is unbounded, new tasks wait in it once three threads are busy.
     */
    private val threadPoolExecutor: ThreadPoolExecutor =
        ThreadPoolExecutor(1 + 2, 5, 10, TimeUnit.SECONDS, LinkedBlockingQueue(),
                           JobExecutor.JobThreadFactory())

    override fun execute(runnable: Runnable) {
        threadPoolExecutor.execute(runnable)
    }

    private class JobThreadFactory : ThreadFactory {

        private var counter = 0

        override fun newThread(runnable: Runnable): Thread =
            Thread(runnable, "caspar_android_" + counter++)
    }
}
