/*
 * Holds one feedback form's answers, a rate, a pain level and a message, each null until set.
 */
package com.valnetro.android.patient.feedback

data class FeedbackModel(var rate: Rate? = null,
                         var pain: Int? = null,
                         var message: String? = null) {
    enum class Rate(private val rate: Int) {
        BAD(-1),
        OK(1),
        GOOD(2);

        fun getRate(): Int {
            return rate
        }

        companion object {
            /**
             * first throws NoSuchElementException for any number except -1, 1 or 2.
             */
            fun fromRate(rate: Int): Rate {
                return values().first { it.getRate() == rate }
            }
        }
    }
}
