/*
 * Holds one health reading: a numeric count with its data type, measurement type and date.
 */
package com.garlerex.connector

import java.util.Date

data class SamsungHealthDataValue(
    val count: Double,
    val dataType: String,
    val measurementType: String,
    val date: Date
)
