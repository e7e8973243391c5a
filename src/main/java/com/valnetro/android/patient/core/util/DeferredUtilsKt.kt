/*
 * Turns an Observable into a Deferred that holds its single item or its error.
 */
@file:JvmName("DeferredUtilsKt")

package com.valnetro.android.patient.core.util

import io.reactivex.Observable
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

fun<T> Observable<T>.toSingleDeferred(): Deferred<T> {
    val completableDeferred = CompletableDeferred<T>()
    // Subscribes at once; an empty or multi-item source completes the Deferred exceptionally.
    singleOrError().subscribe({ completableDeferred.complete(it) }, {completableDeferred.completeExceptionally(it)})
    return completableDeferred
}
