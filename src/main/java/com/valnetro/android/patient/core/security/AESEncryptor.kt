/*
 * Decrypts data in the older layout: decrypt() takes the first 16 bytes as the IV and runs AES-CBC
 * over the rest, using a key that is built once per instance.
 */
package com.valnetro.android.patient.core.security

import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The app's former token encryption (AES/CBC/PKCS5Padding with an app key). Tokens it wrote are
 * only read back now, to move them over to [AndroidKeyStoreEncryptor].
 * Data layout: the 16-byte IV followed by the cipher text.
 */
class AESEncryptor {

    private val key = SecretKeySpec(
        MessageDigest.getInstance("SHA-256").digest(KEY_SEED.toByteArray(Charsets.UTF_8)), ALGORITHM)

    fun decrypt(data: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(data, 0, IV_LENGTH))
        // For 48 bytes of input, 16 are the IV and the other 32 (two blocks) decrypt to 16–31
        // bytes once padding is removed. Bad data or a different key usually throws
        // BadPaddingException.
        return cipher.doFinal(data, IV_LENGTH, data.size - IV_LENGTH)
    }

    companion object {
        private const val ALGORITHM = "AES"
        private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
        private const val IV_LENGTH = 16
        private const val KEY_SEED = "com.valnetro.android.patient.KEY_TOKEN_AES"
    }
}
