/*
 * Supplies the database name, rebuilt from a permuted char array on every read, and a fixed schema
 * version of 11.
 */
package com.garlerex.connector

import com.garlerex.connector.codec.BitPermuter

private var dbKey = 366093547591183125L

val DATABASE_NAME: String
    get() {
        val cs = "".toCharArray()
        val decoded = BitPermuter.permute(dbKey, cs)
        // The first four chars are a key for the rest
        var k = 4
        while (k < decoded.size) {
            decoded[k] = (decoded[k].code.toLong() xor decoded[k % 4].code.toLong() xor ((k - 4) * dbKey)).toInt().toChar()
            k += 1
        }
        // Skips the four key chars, so the name is four chars shorter than the permuted array.
        return String(decoded, 4, decoded.size - 4).intern()
    }

val DATABASE_VERSION: Int
    get() {
        return 11
    }
