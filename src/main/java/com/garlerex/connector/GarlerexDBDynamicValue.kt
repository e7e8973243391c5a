/*
 * Holds one user's value from a data source: user id, timestamp, source type and type codes, plus
 * nullable slots for a double, long, boolean, date or string value. toString builds its text by
 * appending each field between separator strings that decodeString rebuilds from the companion's
 * key table and mask. Both methods update the companion counters callCounter and lastCounter,
 * which every instance shares.
 */
package com.garlerex.connector

import java.util.Date

/**
 * All ten properties are var, so the generated equals, hashCode and copy use their current values;
 * the five value slots default to null.
 */
data class GarlerexDBDynamicValue(var userId: String, var timestamp: Date, var dataSourceType: Int, var type: Int?, var valueType: Int?, var doubleValue: Double? = null, var longValue: Long? = null, var booleanValue: Boolean? = null, var dateValue: Date? = null, var stringValue: String? = null) {
    companion object {

        /**
         * Each counter update takes % 128 of a positive sum, keeping the result in 0..127; the
         * first decodeString call sets lastCounter to (1 + 111) % 128 = 112.
         */
        private var callCounter = 1
        private var lastCounter = 0
        private var keyChars = CharArray(0)
        private var keyMask = -2081035478820743846L

        // Rebuilds an encoded string from the key table, the key mask and the given char.
        private fun decodeString(i: Int, c: Char, i1: Int): String {
            val i2 = callCounter + 111
            lastCounter = i2 % 128
            val cs = CharArray(i1)
            var i4 = 0
            while (true) {
                if (i4 < i1) {
                    var i5 = 1
                    val i6 = lastCounter + 109
                    callCounter = i6 % 128
                    // The parity of lastCounter + 109 picks the branch: with lastCounter 112 the
                    // sum is 221, which is odd, so i5 becomes 0 and the else branch advances one
                    // char at a time.
                    if (i6 % 2 != 0) {
                        i5 = 0
                    }
                    if (i5 != 0) {
                        cs[i4] = ((keyChars[i / i4].code.toLong() xor (i4 + keyMask)) * c.code).toInt().toChar()
                        i4 += 15
                    } else {
                        // toInt().toChar() keeps only the low 16 bits of the xor result.
                        cs[i4] = (keyChars[i + i4].code.toLong() xor (i4 * keyMask) xor c.code.toLong()).toInt().toChar()
                        i4++
                    }
                } else {
                    // i1 of 0 returns an empty string.
                    return String(cs)
                }
            }
        }

    }

    override fun toString(): String {
        val chars = 22
        // The separators read consecutive table segments: 22 + 28 = 50, 50 + 12 = 62, and so on up
        // to 165. A null field is appended as the text "null".
        val chars2 = decodeString(chars, '\uB963', 28).intern()
        val sb = StringBuilder().append(chars2)
        val decodeString = decodeString(50, '\u0000', 12).intern()
        val append = sb.append(userId).append(decodeString)
        val chars3 = decodeString(62, '\u5280', 17).intern()
        val append2 = append.append(timestamp).append(chars3)
        val chars4 = decodeString(79, '\uD964', 7).intern()
        val append3 = append2.append(dataSourceType).append(chars4)
        val chars5 = decodeString(86, '\uCE10', 12).intern()
        val append4 = append3.append(type).append(chars5)
        val chars6 = decodeString(98, '\u0D3B', 14).intern()
        val append5 = append4.append(valueType).append(chars6)
        val chars7 = decodeString(112, '\uA05F', 12).intern()
        val append6 = append5.append(doubleValue).append(chars7)
        val chars8 = decodeString(124, '\u23D5', 15).intern()
        val append7 = append6.append(longValue).append(chars8)
        val chars9 = decodeString(139, '\u0000', 12).intern()
        val append8 = append7.append(booleanValue).append(chars9)
        val chars10 = decodeString(151, '\u0000', 14).intern()
        val append9 = append8.append(dateValue).append(chars10)
        val chars11 = decodeString(165, '\u0000', 1).intern()
        val append10 = append9.append(stringValue).append(chars11)
        val result = append10.toString()
        // Updates the shared counter once more after the text is built.
        val result2 = (lastCounter + 7) % 128
        callCounter = result2
        return result
    }
}
