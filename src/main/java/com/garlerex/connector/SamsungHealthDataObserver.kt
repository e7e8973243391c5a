/*
 * Reacts to Samsung Health SDK change notifications by matching the changed data type name and
 * asking the reporter to re-run the related queries. Each candidate name is rebuilt on every call
 * by decodeText, which reads a slice of a shared companion character table and XORs it with a
 * fixed key and an optional mask. A name that matches no branch is ignored, and a matching name
 * runs its queries in the order listed.
 */
package com.garlerex.connector

import com.samsung.android.sdk.healthdata.HealthDataObserver

import java.nio.ByteBuffer

/**
 * Passes a null handler to the HealthDataObserver constructor and keeps the reporter as the only
 * target of the queries.
 */
class SamsungHealthDataObserver(private val reporter: SamsungHealthDataReporter) : HealthDataObserver(null) {

    override fun onChange(dataTypeName: String) {
        // Branches are compared by string equality from top to bottom and the first match wins, so
        // each branch's decodeText call runs on every notification until a match is found.
        when (dataTypeName) {
            //Daily
            decodeText(455, 0.toChar(), 28) -> {
                // This branch issues twelve daily intake queries followed by one intraday protein
                // query.
                reporter.queryDailyConsumedCalcium()
                reporter.queryDailyConsumedCalories()
                reporter.queryDailyConsumedCarbohydrates()
                reporter.queryDailyConsumedFat()
                reporter.queryDailyConsumedFiber()
                reporter.queryDailyConsumedIron()
                reporter.queryDailyConsumedPotassium()
                reporter.queryDailyConsumedSaturatedFat()
                reporter.queryDailyConsumedSodium()
                reporter.queryDailyConsumedSugar()
                reporter.queryDailyConsumedVitaminA()
                reporter.queryDailyConsumedVitaminC()
                reporter.queryIntradayConsumedProtein()
            }
            decodeText(12, 0.toChar(), 27) -> {
                reporter.queryDailyFatMass()
            }
            decodeText(193, 0.toChar(), 30) -> {
                reporter.queryDailyMuscleMass()
            }
            decodeText(69, 0.toChar(), 31) -> {
                reporter.queryDailyWaistCircumference()
            }
            decodeText(223, 0x5E89.toChar(), 32) -> {
                // Unlike the branches before it, this branch's name is built with a nonzero mask,
                // so that name's characters are also XORed with that mask.
                reporter.queryDailyConsumedProtein()
            }

            //Intraday
            decodeText(404, 0.toChar(), 27) -> {
                // A single notification refreshes four exercise-derived series: heart rate,
                // distance, calories and elevation.
                reporter.queryIntradayExerciseHeartRate()
                reporter.queryIntradayCoveredDistanceByExercise()
                reporter.queryIntradayBurnedCaloriesByExercise()
                reporter.queryIntradayElevationGain()
            }
            decodeText(375, 0.toChar(), 29) -> {
                reporter.queryIntradayHeartRate()
            }
            decodeText(342, 0.toChar(), 33) -> {
                reporter.queryIntradayFloorsClimbed()
            }
            decodeText(39, 0.toChar(), 30) -> {
                reporter.queryIntradaySleepStage()
            }
            decodeText(255, 0.toChar(), 29) -> {
                // Steps, along with the distance and calories derived from steps, are refreshed
                // together from the same notification.
                reporter.queryIntradaySteps()
                reporter.queryIntradayCoveredDistanceBySteps()
                reporter.queryIntradayBurnedCaloriesBySteps()
            }

            //Vitals
            decodeText(125, 0xF4E8.toChar(), 36) -> {
                // Both the oxygen-saturation heart rate and the SpO2 series come from the same
                // notification.
                reporter.queryIntradayOxygenSaturationHeartRate()
                reporter.queryIntradaySPO2()
            }
            decodeText(161, 0.toChar(), 32) ->
                reporter.queryIntradayBloodGlucose()
            decodeText(284, 0.toChar(), 33) -> {
                reporter.queryIntradayBloodPressureSystolic()
                reporter.queryIntradayBloodPressureDiastolic()
                reporter.queryIntradayBloodPressureHeartRate()
            }
            decodeText(483, 0.toChar(), 35) ->
                reporter.queryIntradayBodyTemperature()
            decodeText(100, 0.toChar(), 25) -> {
                reporter.queryIntradayWeight()
                reporter.queryIntradayMuscleMass()
                reporter.queryIntradayFatMass()
            }
            decodeText(317, 0.toChar(), 25) ->
                reporter.queryIntradayHeight()
            decodeText(431, 0.toChar(), 24) ->
                reporter.queryIntradayHbA1c()
        }
    }

    companion object {
        /**
         * Holds every encoded name. The highest slice starts at 483 with length 35 and reads
         * indices 483 through 517, which fits exactly within the 518 entries.
         */
        private val decodeTable = CharArray(518)
        private val decodeKey = -2315328026413117180L

        /**
         * ISO-8859-1 turns each character into one byte, and the big-endian CharBuffer joins each
         * pair of bytes into one char. Filling 518 chars therefore reads 1036 bytes.
         */
        init {
            val bbByte = "".toByteArray(charset("ISO-8859-1"))
            ByteBuffer.wrap(bbByte).asCharBuffer().get(decodeTable, 0, 518)
        }

        internal fun decodeText(start: Int, mask: Char, length: Int): String {
            var chars = CharArray(length)
            for (i in 0 until length) {
                // Each char is XORed with its index times the key and with the mask
                chars[i] = (decodeTable[start + i].toLong() xor (i * decodeKey) xor mask.toLong()).toChar()
            }
            return String(chars)
        }
    }
}
