/*
 * Keeps an access token and an app id as one "token:appId" string in ConnectorPreferences.prefs
 * and reads each half back by splitting around separators that decode builds. The preference key
 * comes from ConnectorPreferences.loadSecondaryKeyBytes(). Every method also steps the companion
 * counters lastIndex and nextIndex, which all instances share, and the parity of those sums picks
 * which branch runs. decode turns pairs of ints into chars through BlowfishCipher using a copy of
 * keyTable.
 */
package com.garlerex.connector

import com.garlerex.connector.codec.BlowfishCipher

internal class Credentials {
    /**
     * String(ByteArray) decodes the bytes with the platform default charset, so the key text
     * follows from that charset and the loaded bytes.
     */
    private val prefsKey = String(ConnectorPreferences.loadSecondaryKeyBytes())

    fun save(accessToken: String, appId: String) {
        // apply() commits the edit to memory at once and writes it to disk in the background, and
        // a second save overwrites the first under the same key.
        ConnectorPreferences.prefs.edit().putString(prefsKey, "$accessToken:$appId").apply()
        // Each update keeps the counters in 0..127; for example, with nextIndex 1 this gives 38,
        // so lastIndex becomes 38.
        val step = nextIndex + 37
        lastIndex = step % 128
    }

    fun getAccessToken(): String? {
        // With nextIndex 1 the sum is 124, which is even, so the first branch runs.
        val step = nextIndex + 123
        lastIndex = step % 128
        val parity = step % 2
        val decryptedCredentials: String?
        if (parity == 0) {
            decryptedCredentials = ConnectorPreferences.prefs.getString(prefsKey, null)
            if (decryptedCredentials != null) {
                // substringBefore returns the whole stored string if the separator is not found in
                // it.
                return decryptedCredentials.substringBefore(decode(intArrayOf(), 1).intern())
            }
        } else {
            decryptedCredentials = ConnectorPreferences.prefs.getString(prefsKey, null)
            // This branch always ends in an ArithmeticException
            val trap = 57 / 0
            if (decryptedCredentials != null) {
                return decryptedCredentials.substringBefore(decode(intArrayOf(), 1).intern())
            }
        }
        val nextStep = lastIndex + 73
        nextIndex = nextStep % 128
        if (nextStep % 2 == 0) {
            (null as Credentials?)!!.hashCode()
            return null
        }
        // Reached when no value is stored under prefsKey.
        return null
    }

    fun getAppId(): String? {
        // The parity of this sum picks the branch, and both branches read the same preference.
        val step = lastIndex + 15
        nextIndex = step % 128
        val decryptedCredentials: String?
        if (step % 2 == 0) {
            decryptedCredentials = ConnectorPreferences.prefs.getString(prefsKey, null)
            (null as Credentials?)!!.hashCode()
            if (decryptedCredentials == null) {
                return null
            }
        } else {
            decryptedCredentials = ConnectorPreferences.prefs.getString(prefsKey, null)
            if (decryptedCredentials == null) {
                return null
            }
        }
        val nextStep = lastIndex + 15
        nextIndex = nextStep % 128
        // substringAfter returns the whole string if the separator is absent, so the next split
        // still runs on the full value.
        val afterToken = decryptedCredentials.substringAfter(decode(intArrayOf(), 1).intern())
        val lastStep = nextIndex + 45
        lastIndex = lastStep % 128
        // The parity of lastStep only chooses which decode length sets the end of the app id.
        if (lastStep % 2 != 0) {
            return afterToken.substringBefore(decode(intArrayOf(), 0).intern())
        }
        return afterToken.substringBefore(decode(intArrayOf(), 1).intern())
    }

    companion object {
        // Rolling counters that steer which of the equivalent branches runs
        private var lastIndex = 0
        private var keyTable: IntArray = intArrayOf()
        private var nextIndex = 1

        /**
         * Reads encoded two ints at a time: each int gives a char from its high 16 bits and one
         * from its low 16 bits. Each four-char block is run through BlowfishCipher.encrypt with
         * false and copied out. The result has 2 × encoded.size chars and is cut to length.
         */
        private fun decode(encoded: IntArray, length: Int): String {
            val step = nextIndex + 77
            lastIndex = step % 128
            val block = CharArray(4)
            val decoded = CharArray(encoded.size shl 1)
            // The cipher gets a copy, so any change it makes to the key leaves keyTable unchanged.
            val key = keyTable.clone()
            var index = 0
            while (index < encoded.size) {
                val loopStep = lastIndex + 121
                nextIndex = loopStep % 128
                // For example, 0x00410042 splits into chars 0x0041 and 0x0042.
                block[0] = (encoded[index] shr 16).toChar()
                block[1] = encoded[index].toChar()
                val nextValue = index + 1
                block[2] = (encoded[nextValue] shr 16).toChar()
                block[3] = encoded[nextValue].toChar()
                BlowfishCipher.encrypt(block, key, false)
                val offset = index shl 1
                decoded[offset] = block[0]
                decoded[offset + 1] = block[1]
                decoded[offset + 2] = block[2]
                decoded[offset + 3] = block[3]
                index += 2
            }
            return String(decoded, 0, length)
        }
    }
}
