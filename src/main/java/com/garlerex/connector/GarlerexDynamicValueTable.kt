/*
 * Holds a table name and eleven column names as interned strings, each produced at initialization
 * by decodeString from a slice of one shared character table. allColums then exposes the column
 * names in one fixed order.
 */
package com.garlerex.connector

import android.provider.BaseColumns

object GarlerexDynamicValueTable : BaseColumns {

    /**
     * Declared before the decoded constants because object properties initialize in declaration
     * order, and decodeString reads both fields during that initialization.
     */
    private var scrambleTable = charArrayOf()
    private var scrambleKey = 4760120178557875000L
    /**
     * Slices are contiguous: each offset equals the previous offset plus its length, e.g. 0+18=18,
     * then 18+3=21.
     */
    val TABLE_NAME = (decodeString(0, '\u0000', 18) as java.lang.String).intern()
    val ID = (decodeString(18, '\u600f', 3) as java.lang.String).intern()
    val USER_ID = (decodeString(21, '\ue8ad', 7) as java.lang.String).intern()
    val TIMESTAMP = (decodeString(28, '\uc769', 9) as java.lang.String).intern()
    val DATA_SOURCE_TYPE = (decodeString(37, '\u0000', 16) as java.lang.String).intern()
    val TYPE = (decodeString(53, '\u65f3', 4) as java.lang.String).intern()
    val VALUE_TYPE = (decodeString(57, '\u38dc', 10) as java.lang.String).intern()
    val DOUBLE_VALUE = (decodeString(67, '\u5d8c', 12) as java.lang.String).intern()
    val LONG_VALUE = (decodeString(79, '\u0fc5', 10) as java.lang.String).intern()
    val BOOLEAN_VALUE = (decodeString(89, '\u0000', 13) as java.lang.String).intern()
    val DATE_VALUE = (decodeString(102, '\u22cd', 10) as java.lang.String).intern()
    val STRING_VALUE = (decodeString(112, '\u0000', 12) as java.lang.String).intern()

    val allColums: Array<String>
        get() {
            // Returns the same array instance on every call, not a copy.
            return columnNames
        }

    // XOR-decodes a slice of the scramble table with the given mask and key.
    private fun decodeString(offset: Int, mask: Char, length: Int): String {
        val result = CharArray(length)

        var i = 0
        while (i < length) {
            // For i=0 the key term is zero, so the character is just mask XOR table character;
            // toInt().toChar() keeps the low 16 bits.
            result[i] =
                (mask.code.toLong() xor (i.toLong() * scrambleKey) xor scrambleTable[offset + i].code.toLong()).toInt().toChar()
            i++
        }

        return String(result)
    }

    /**
     * Must follow the constants so they are already set; BOOLEAN_VALUE is placed ahead of
     * DOUBLE_VALUE here, unlike their declaration order.
     */
    private val columnNames = arrayOf(

        ID,
        USER_ID,
        TIMESTAMP,
        DATA_SOURCE_TYPE,
        TYPE,
        VALUE_TYPE,
        BOOLEAN_VALUE,
        DOUBLE_VALUE,
        LONG_VALUE,
        DATE_VALUE,
        STRING_VALUE
    )
}
