package com.garlerex.connector

/**
 * The kinds of dynamic values the connector records; type is the id stored and uploaded with a value.
 */
enum class DynamicValueType(val type: Int) {
    STEPS(1),
    LATITUDE(2),
    LONGITUDE(3),
    ACTIVITY_TYPE(4),
    ACTIVE_BINARY(5),
    TRANSPORT_BINARY(6),
    BIKE_BINARY(7),
    RUN_BINARY(8),
    REST_BINARY(9),
    WALK_BINARY(10)
}
