/*
 * Turns one Samsung Health sample into a GarlerexDBDynamicValue tagged with the Samsung source,
 * using garlerexType.valueType to choose which value field to fill. The result is null when there
 * is no access token, when count is exactly 0.0, or when valueType is not 0 to 4.
 */
package com.garlerex.connector

class SamsungHealthDataParser {

    fun parseSamsungHealthData(
            value: SamsungHealthDataValue,
            garlerexType: ValueType,
    ): GarlerexDBDynamicValue? {

        // Each call builds a new Credentials and reads the token. A null token falls through to
        // the trailing elvis operator and returns null.
        Credentials().getAccessToken()?.let { token ->
            if (value.count == 0.0) {
                return null
            }

            return when (garlerexType.valueType) {

                // Type 0 stores count unchanged as a double.
                0 -> {
                    GarlerexDBDynamicValue(
                            token,
                            value.date,
                            dataSourceType = DataSourceType.SAMSUNG.rawValue,
                            type = garlerexType.type,
                            valueType = garlerexType.valueType,
                            doubleValue = value.count
                    )
                }

                // Type 1 truncates toward zero, so 2.9 becomes 2 and -1.5 becomes -1.
                1 -> {
                    GarlerexDBDynamicValue(
                            token,
                            value.date,
                            dataSourceType = DataSourceType.SAMSUNG.rawValue,
                            type = garlerexType.type,
                            valueType = garlerexType.valueType,
                            longValue = value.count.toLong()
                    )
                }

                // Type 2 always stores true. Count only matters for the zero check above.
                2 -> {
                    GarlerexDBDynamicValue(
                            token,
                            value.date,
                            dataSourceType = DataSourceType.SAMSUNG.rawValue,
                            type = garlerexType.type,
                            valueType = garlerexType.valueType,
                            booleanValue = true
                    )
                }

                // Type 4 uses Double.toString, so a count of 72 is stored as "72.0".
                4 -> {
                    GarlerexDBDynamicValue(
                            token,
                            value.date,
                            dataSourceType = DataSourceType.SAMSUNG.rawValue,
                            type = garlerexType.type,
                            valueType = garlerexType.valueType,
                            stringValue = value.count.toString()
                    )
                }

                // Type 3 stores value.date twice, once as the record date and again as dateValue.
                3 -> {
                    GarlerexDBDynamicValue(
                            token,
                            value.date,
                            dataSourceType = DataSourceType.SAMSUNG.rawValue,
                            type = garlerexType.type,
                            valueType = garlerexType.valueType,
                            dateValue = value.date
                    )
                }
                else -> null
            }
        } ?: return null
    }
}
