/*
 * Hashes strings with MessageDigest and returns the digest as hex-style text. sha512, sha256 and
 * sha1 each build an algorithm name through decodeString and pass it to digest. digest hashes the
 * input's UTF-8 bytes and maps each half-byte to a char from a lookup string that decodeString
 * also builds. Each call moves the shared counters lastIndex and nextIndex, and their parity
 * steers digest's branch.
 */
package com.garlerex.connector

import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

internal object HashUtils {
    private var lastIndex: Int = 0
    private var nextIndex: Int = 1

    init {
        val step = lastIndex + 79
        nextIndex = step % 128
    }

    /**
     * MessageDigest.getInstance throws NoSuchAlgorithmException when the decoded name is not a
     * known algorithm.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun sha512(input: String): String {
        val step = lastIndex + 63
        nextIndex = step % 128
        val digest = digest(decodeString(130, 7, 2, false, "").intern(), input)
        val nextStep = nextIndex + 61
        lastIndex = nextStep % 128
        return digest
    }

    @Throws(NoSuchAlgorithmException::class)
    fun sha256(input: String): String {
        val step = nextIndex + 109
        lastIndex = step % 128
        val digest = digest(decodeString(131, 7, 1, false, "").intern(), input)
        val nextStep = nextIndex + 9
        lastIndex = nextStep % 128
        return digest
    }

    @Throws(NoSuchAlgorithmException::class)
    fun sha1(input: String): String {
        val step = lastIndex + 109
        nextIndex = step % 128
        val digest = digest(decodeString(133, 5, 5, true, "").intern(), input)
        val nextStep = nextIndex + 53
        lastIndex = nextStep % 128
        return digest
    }

    @Throws(NoSuchAlgorithmException::class)
    private fun digest(algorithm: String, input: String): String {
        val step = nextIndex + 97
        lastIndex = step % 128
        val hexArray: String
        val digest: MessageDigest
        val charset: Charset
        // Both branches use the same algorithm and UTF-8 charset and differ only in how the lookup
        // string is decoded.
        if (step % 2 == 0) {
            hexArray = decodeString(129, 16, 1, false, "").intern()
            digest = MessageDigest.getInstance(algorithm)
            charset = Charsets.UTF_8
        } else {
            hexArray = decodeString(21896, 91, 0, false, "").intern()
            digest = MessageDigest.getInstance(algorithm)
            charset = Charsets.UTF_8
        }
        val bytes = input.toByteArray(charset)
        val hashBytes = digest.digest(bytes)
        val stringBuilder = StringBuilder(hashBytes.size shl 1)
        for (b in hashBytes) {
            // The mask is needed because bytes are signed: 0xAB is -85, and -85 shr 4 gives -6,
            // which "and 15" turns into 10; -85 and 15 gives 11, so the chars come from indices 10
            // and 11.
            stringBuilder.append(hexArray[(b.toInt() shr 4) and 15])
            stringBuilder.append(hexArray[b.toInt() and 15])
            val loopStep = lastIndex + 19
            nextIndex = loopStep % 128
        }
        return stringBuilder.toString()
    }

    /**
     * Adds shift to each char and subtracts charOffset, then rotates the array left by rotation
     * places, and reverses it if reverse is set.
     */
    private fun decodeString(shift: Int, length: Int, rotation: Int, reverse: Boolean, encoded: String): String {
        val source = encoded.toCharArray()
        var decoded = CharArray(length)
        var index = 0
        while (index < length) {
            decoded[index] = (source[index].toInt() + shift).toChar()
            decoded[index] = (decoded[index].toInt() - charOffset).toChar()
            index++
            val loopStep = nextIndex + 97
            lastIndex = loopStep % 128
        }
        if (rotation > 0) {
            val copy = CharArray(length)
            System.arraycopy(decoded, 0, copy, 0, length)
            // The first rotation chars move to the end; for example, with length 5 and rotation 2,
            // "abcde" becomes "cdeab".
            System.arraycopy(copy, 0, decoded, length - rotation, rotation)
            System.arraycopy(copy, rotation, decoded, 0, length - rotation)
        }
        if (reverse) {
            val reversed = CharArray(length)
            for (position in 0 until length) {
                reversed[position] = decoded[(length - position) - 1]
                val loopStep = nextIndex + 53
                lastIndex = loopStep % 128
            }
            decoded = reversed
        }
        val result = String(decoded)
        val step = nextIndex + 27
        lastIndex = step % 128
        return result
    }

    /**
     * Subtracted after shift, so shift 130 changes each char code by 130 - 71 = +59.
     */
    private val charOffset: Int = 71
}
