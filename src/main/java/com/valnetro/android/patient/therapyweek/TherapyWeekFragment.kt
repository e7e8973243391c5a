package com.valnetro.android.patient.therapyweek

/**
 * Sums selector results as Long; an empty iterable gives 0, and overflow wraps silently.
 */
fun <T> Iterable<T>.sumByLong(selector: (T) -> Long): Long {
  var sum = 0L
  for (element in this) {
    sum += selector(element)
  }
  return sum
}
