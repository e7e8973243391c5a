/*
 * Reads Samsung Health data asynchronously. queueSamples builds a HealthDataResolver over the
 * given store and starts the read. The eventual ReadResult reaches the caller's callback through
 * CompletionListener. If starting the read throws, the exception is logged with strings built by
 * decode, and the callback is not invoked.
 */
package com.garlerex.connector

import android.util.Log
import com.samsung.android.sdk.healthdata.HealthDataResolver
import com.samsung.android.sdk.healthdata.HealthDataResolver.ReadRequest
import com.samsung.android.sdk.healthdata.HealthDataResolver.ReadResult
import com.samsung.android.sdk.healthdata.HealthDataStore
import com.samsung.android.sdk.healthdata.HealthResultHolder

class SamsungHealthDataRetriever(private val store: HealthDataStore) {
    companion object {
        const val APP_TAG = "SHealthDataRetriever"

        private const val LENGTH_OFFSET = 36
        private val KEY_BYTES = byteArrayOf()
        private const val CHAR_OFFSET = 1086009250
        private const val INDEX_OFFSET = -374636145

        // Rebuilds an obfuscated string from offsets into KEY_BYTES.
        private fun decode(index: Int, firstChar: Int, shift: Short, mask: Byte): String {
            val builder = StringBuilder()
            // The length comes from the key byte at the offset-adjusted index, plus LENGTH_OFFSET,
            // truncated to a byte; a result of zero or less returns an empty string.
            val length = (KEY_BYTES[INDEX_OFFSET + index] + LENGTH_OFFSET).toByte().toInt()
            if (length > 0) {
                // Starts at the last key byte of this run and walks backward, one byte per later
                // character.
                var position = index + length - 2 + INDEX_OFFSET + 1
                var c = (firstChar + CHAR_OFFSET).toChar()
                builder.append(c)
                for (i in 1 until length) {
                    // Each character is the previous one plus a delta: the key byte plus shift,
                    // truncated to a byte, then xored with mask.
                    c = (c.code + ((KEY_BYTES[position] + shift).toByte().toInt() xor mask.toInt())).toChar()
                    position--
                    builder.append(c)
                }
            }
            return builder.toString()
        }
    }

    fun queueSamples(request: ReadRequest, completion: (ReadResult) -> Unit) {
        val resolver = HealthDataResolver(store, null)

        try {
            val readResult = resolver.read(request)

            // The read completes later, so the result arrives only through this listener, not from
            // this method.
            readResult.setResultListener(CompletionListener(completion))
        } catch (e: Exception) {
            Log.e(
                decode(374636162, -1086009167, (-35).toShort(), 35.toByte()).intern(),
                "${decode(374636182, -1086009179, 70.toShort(), 45.toByte()).intern()}$request${
                    decode(374636190, -1086009218, (-30).toShort(), (-114).toByte()).intern()
                }",
                e
            )
        }
    }

    /**
     * Adapts the Kotlin lambda to the SDK's listener interface so the result is forwarded
     * unchanged.
     */
    private class CompletionListener(
        private val completion: (ReadResult) -> Unit
    ) : HealthResultHolder.ResultListener<ReadResult> {
        override fun onResult(result: ReadResult) {
            completion(result)
        }
    }
}
