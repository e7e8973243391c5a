package com.garlerex.connector

/**
 * Where uploaded values come from; rawValue is the id sent with them.
 */
enum class DataSourceType(val rawValue: Int) {
    GARLEREX_CONNECTOR(1),
    SAMSUNG(2)
}
