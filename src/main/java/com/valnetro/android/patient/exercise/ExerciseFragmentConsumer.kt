/*
 * Adapts a Kotlin lambda to an RxJava Consumer, forwarding each accepted value unchanged.
 */
package com.valnetro.android.patient.exercise

import io.reactivex.functions.Consumer

internal class ExerciseFragmentConsumer(private val function: (Any?) -> Unit) : Consumer<Any?> {

    override fun accept(t: Any?) = function(t)
}
