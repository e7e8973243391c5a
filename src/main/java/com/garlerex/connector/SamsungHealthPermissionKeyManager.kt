/*
 * Builds a set of Samsung Health read-permission keys whose data type names are decoded at run
 * time from one shared char table. The companion init fills that table and its multiplier once,
 * when the class loads. addSamsungHealthPermissions then decodes twenty back-to-back slices of the
 * table, each with its own salt, and wraps each name as a READ key. Callers read the result
 * through mKeySet.
 */
package com.garlerex.connector

import com.samsung.android.sdk.healthdata.HealthPermissionManager
import java.nio.ByteBuffer

class SamsungHealthPermissionKeyManager() {
    private val permissionKeys: HashSet<HealthPermissionManager.PermissionKey> = hashSetOf()

    /**
     * Returns the live set itself, so anything a caller adds or removes changes this manager's
     * permissions too.
     */
    val mKeySet: HashSet<HealthPermissionManager.PermissionKey>
        get() {
            return permissionKeys
        }

    /**
     * The slices follow one another without gaps: the first covers 0..29, the next starts at
     * 0+30=30, then 30+29=59, and so on. The last ends at 564+32=596, the table's full size. Each
     * call adds all twenty keys again.
     */
    fun addSamsungHealthPermissions() {
        // For this slice, each of chars 0..29 is xored with the salt 0xbb29 and with its own
        // position term.
        permissionKeys.add(
            HealthPermissionManager.PermissionKey(
                decodePermissionName(0, '\ubb29', 30).intern(),
                HealthPermissionManager.PermissionType.READ
            )
        )
        permissionKeys.add(
            HealthPermissionManager.PermissionKey(
                decodePermissionName(30, '\u0000', 29).intern(),
                HealthPermissionManager.PermissionType.READ
            )
        )
        permissionKeys.add(
            HealthPermissionManager.PermissionKey(
                decodePermissionName(59, '\ue3d8', 29).intern(),
                HealthPermissionManager.PermissionType.READ
            )
        )
        permissionKeys.add(
            HealthPermissionManager.PermissionKey(
                decodePermissionName(88, '\u317d', 25).intern(),
                HealthPermissionManager.PermissionType.READ
            )
        )
        permissionKeys.add(
            HealthPermissionManager.PermissionKey(
                decodePermissionName(113, '\ub64f', 25).intern(),
                HealthPermissionManager.PermissionType.READ
            )
        )
        permissionKeys.add(
            HealthPermissionManager.PermissionKey(
                decodePermissionName(138, '\u0000', 33).intern(),
                HealthPermissionManager.PermissionType.READ
            )
        )
        permissionKeys.add(
            HealthPermissionManager.PermissionKey(
                decodePermissionName(171, '\u14d6', 24).intern(),
                HealthPermissionManager.PermissionType.READ
            )
        )
        permissionKeys.add(
            HealthPermissionManager.PermissionKey(
                decodePermissionName(195, '\u242a', 31).intern(),
                HealthPermissionManager.PermissionType.READ
            )
        )
        permissionKeys.add(
            HealthPermissionManager.PermissionKey(
                decodePermissionName(226, '\u0000', 32).intern(),
                HealthPermissionManager.PermissionType.READ
            )
        )
        permissionKeys.add(
            HealthPermissionManager.PermissionKey(
                decodePermissionName(258, '\u30fd', 30).intern(),
                HealthPermissionManager.PermissionType.READ
            )
        )
        permissionKeys.add(
            HealthPermissionManager.PermissionKey(
                decodePermissionName(288, '\u8bab', 27).intern(),
                HealthPermissionManager.PermissionType.READ
            )
        )
        permissionKeys.add(
            HealthPermissionManager.PermissionKey(
                decodePermissionName(315, '\u0000', 30).intern(),
                HealthPermissionManager.PermissionType.READ
            )
        )
        permissionKeys.add(
            HealthPermissionManager.PermissionKey(
                decodePermissionName(345, '\u0000', 28).intern(),
                HealthPermissionManager.PermissionType.READ
            )
        )
        permissionKeys.add(
            HealthPermissionManager.PermissionKey(
                decodePermissionName(373, '\u0000', 27).intern(),
                HealthPermissionManager.PermissionType.READ
            )
        )
        permissionKeys.add(
            HealthPermissionManager.PermissionKey(
                decodePermissionName(400, '\u0000', 36).intern(),
                HealthPermissionManager.PermissionType.READ
            )
        )
        permissionKeys.add(
            HealthPermissionManager.PermissionKey(
                decodePermissionName(436, '\uc6f9', 36).intern(),
                HealthPermissionManager.PermissionType.READ
            )
        )
        permissionKeys.add(
            HealthPermissionManager.PermissionKey(
                decodePermissionName(472, '\u0000', 35).intern(),
                HealthPermissionManager.PermissionType.READ
            )
        )
        permissionKeys.add(
            HealthPermissionManager.PermissionKey(
                decodePermissionName(507, '\u4264', 33).intern(),
                HealthPermissionManager.PermissionType.READ
            )
        )
        permissionKeys.add(
            HealthPermissionManager.PermissionKey(
                decodePermissionName(540, '\u0000', 24).intern(),
                HealthPermissionManager.PermissionType.READ
            )
        )
        // The last slice, 564..595, consumes the table up to its final char.
        permissionKeys.add(
            HealthPermissionManager.PermissionKey(
                decodePermissionName(564, '\u5e26', 32).intern(),
                HealthPermissionManager.PermissionType.READ
            )
        )
    }

    // Decodes outputLength chars starting at offset in the encoded table, xoring each with a position-dependent key and the salt.
    private fun decodePermissionName(offset: Int, salt: Char, outputLength: Int): String {
        // The result always has exactly outputLength chars. offset+outputLength must not exceed
        // the 596-char table, or the read throws an index error.
        val buf = CharArray(outputLength)
        var i = 0
        while (i < outputLength) {
            // i*xorKey may overflow, and the Long product simply wraps. Only the low 16 bits
            // survive toInt().toChar(). At i=0 the position term is zero, so the first char is
            // just the table char xored with the salt.
            buf[i] = (encodedChars[offset + i].code.toLong() xor (i.toLong() * xorKey) xor salt.code.toLong()).toInt().toChar()
            i++
        }

        return String(buf)
    }

    companion object {
        /**
         * The table size of 596 equals the sum of all twenty slice lengths.
         */
        private var encodedChars: CharArray = CharArray(596)
        private var xorKey = 0L

        /**
         * Runs once per class load, before any instance exists, so the table and multiplier are
         * ready before decodePermissionName first reads them.
         */
        init {
            val tmp = CharArray(596)
            // ISO-8859-1 turns each char into one byte. The char buffer reads bytes in big-endian
            // pairs, so 1192 bytes give the 596 chars.
            ByteBuffer.wrap("".toByteArray(Charsets.ISO_8859_1)).asCharBuffer().get(tmp, 0, 596)
            encodedChars = tmp
            xorKey = -1052595129576360334L
        }
    }
}
