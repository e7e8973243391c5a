/*
 * Encrypts and decrypts byte arrays with one keystore key per app package. Both directions get the
 * key through getOrCreateKey, so whichever call comes first creates it. Because encrypt() writes
 * the IV first, decrypt() accepts exactly what encrypt() returned.
 */
package com.valnetro.android.patient.core.security

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Encrypts with an AES key that lives in the Android Keystore (AES/GCM/NoPadding); the key never
 * leaves the keystore. Data layout: the 12-byte IV followed by the cipher text and tag.
 */
class AndroidKeyStoreEncryptor(context: Context) {

    /**
     * Built from the package name, so each application id has its own key entry.
     */
    private val alias = "${context.packageName}.token_key"

    fun encrypt(data: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // No IV is passed, so the cipher picks a new random 12-byte IV on every call; it is read
        // back from cipher.iv.
        cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey())
        // For 20 bytes of plain text the result is 12 (IV) + 20 (cipher text) + 16 (tag) = 48
        // bytes.
        return cipher.iv + cipher.doFinal(data)
    }

    fun decrypt(data: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, getOrCreateKey(), GCMParameterSpec(TAG_LENGTH_BITS, data, 0, IV_LENGTH))
        // doFinal checks the 128-bit tag and throws AEADBadTagException if the data is damaged or
        // the key is different.
        return cipher.doFinal(data, IV_LENGTH, data.size - IV_LENGTH)
    }

    private fun getOrCreateKey(): SecretKey {
        val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }
        (keyStore.getKey(alias, null) as? SecretKey)?.let { return it }
        val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE)
        generator.init(
            KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(KEY_SIZE_BITS)
                .build())
        return generator.generateKey()
    }

    companion object {
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val IV_LENGTH = 12
        private const val TAG_LENGTH_BITS = 128
        private const val KEY_SIZE_BITS = 256
    }
}
