/*
 * Starts and stops a background sync. Each step logs a decoded tag and message, then schedules or
 * cancels through SyncAlarmScheduler. All text comes from decodeSyncText. It copies a slice of a
 * shared table, undoes a running difference, rotates the chars left, can reverse them, and can
 * subtract a constant.
 */
package com.garlerex.connector

import android.content.Context
import android.util.Log

class SamsungHealthSyncDataManager(private val context: Context) {
    fun startSync() {
        Log.d(
            decodeSyncText("", false, intArrayOf()).intern(),
            decodeSyncText("", false, intArrayOf()).intern()
        )
        // Each call builds a new scheduler from the stored context, so no scheduler state carries
        // over between start and stop.
        SyncAlarmScheduler(context).schedule()
    }

    fun stopSync() {
        Log.d(
            decodeSyncText("", false, intArrayOf()).intern(),
            decodeSyncText("", true, intArrayOf()).intern()
        )
        SyncAlarmScheduler(context).cancel()
    }

    companion object {
        private var encodedChars: CharArray = charArrayOf()

        // params: start in the encoded table, length, value subtracted from every char, rotation; flag reverses the result
        private fun decodeSyncText(input: String, flag: Boolean, params: IntArray): String {
            // bytes needs at least length entries, one per output char. A byte equal to 1 sets the
            // extra bit, and any other value adds nothing.
            val bytes = input.toByteArray(charset(""))
            val start = params[0]
            val length = params[1]
            val flip = params[2]
            val shift = params[3]
            var charArray = CharArray(length)
            // start+length must lie within encodedChars.
            System.arraycopy(encodedChars, start, charArray, 0, length)

            // Each input byte selects whether an extra bit is added while undoing the running difference
            val modifiedCharArrayB = CharArray(length)
            var kChar = '\u0000'
            for (iC in 0 until length) {
                if (bytes[iC].toInt() == 1) {
                    // Each output is twice the table char, plus the bit, minus the previous
                    // output. For example, table 3 with bit 1 after 0 gives 7. Then table 5 with
                    // bit 0 gives 10-7=3.
                    modifiedCharArrayB[iC] = ((charArray[iC].code shl 1) + 1 - kChar.code).toChar()
                } else {
                    modifiedCharArrayB[iC] = ((charArray[iC].code shl 1) - kChar.code).toChar()
                }
                kChar = modifiedCharArrayB[iC]
            }
            charArray = modifiedCharArrayB

            // Rotates left by shift. With length 5 and shift 2, abcde becomes cdeab: the first two
            // chars move to the end. shift must not exceed length.
            if (shift > 0) {
                val copy = CharArray(length)
                System.arraycopy(charArray, 0, copy, 0, length)
                System.arraycopy(copy, 0, charArray, length - shift, shift)
                System.arraycopy(copy, shift, charArray, 0, length - shift)
            }
            // Reversal happens after the rotation, so the two steps do not commute.
            if (flag) {
                val reversed = CharArray(length)
                for (i in 0 until length) {
                    reversed[i] = charArray[length - i - 1]
                }
                charArray = reversed
            }
            if (flip > 0) {
                for (j in 0 until length) {
                    // Subtracts flip, which is params[2], from every char. This is the last step,
                    // done after any rotation and reversal.
                    charArray[j] = (charArray[j].code - params[2]).toChar()
                }
            }
            return String(charArray)
        }
    }
}
