/*
 * Marks an Executor used for background work and adds no members.
 */
package com.valnetro.android.patient.core.executor

import java.util.concurrent.Executor

interface ThreadExecutor : Executor {

}
