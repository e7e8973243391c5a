/*
 * Records one enter and one exit timestamp in milliseconds and reports the whole seconds between
 * them; each setter accepts a single write until clear resets the write counters.
 */
package com.valnetro.android.patient._tracking.utils

class TimeCollector {
  var uuid: String = ""
  private var timeEnterTimesUpdated = 0
  private var timeExitTimesUpdated = 0

  var timeEnter: Long = 0
    set(value) {
      if (timeEnterTimesUpdated != 0) {
        throw IllegalArgumentException("Time entered can only be updated once")
      }
      field = value
      timeEnterTimesUpdated++
    }

  var timeExit: Long = 0
    set(value) {
      if (timeExitTimesUpdated != 0) {
        throw IllegalArgumentException("Time exited can only be updated once")
      }
      field = value
      timeExitTimesUpdated++
    }

  fun secondsSpent(): Long {
    require(timeEnter > 0 && timeExit > 0) { "Neither timeEnter nor timeExit can be zero" }
    // Integer division truncates, so entering at 1000 and exiting at 6999 gives 5.
    return (timeExit - timeEnter) / 1000
  }

  fun clear() {
    timeEnterTimesUpdated = 0
    timeExitTimesUpdated = 0
  }
}
