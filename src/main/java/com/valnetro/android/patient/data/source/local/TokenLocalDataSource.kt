package com.valnetro.android.patient.data.source.local

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.Base64
import com.valnetro.android.patient.core.security.AESEncryptor
import com.valnetro.android.patient.core.security.AndroidKeyStoreEncryptor
import com.valnetro.android.patient.data.source.TokenDataSource

/**
 * Implementation of [TokenDataSource] as a wrapper around [SharedPreferences] with an encryption layer.
 *
 * The application uses this data source to save/retrieve/update an authorization token and handles the encryption-related operations
 * internally.
 *
 * This wrapper uses two encryption methods:
 * - AES scheme.
 * - Android Key Store.
 *
 * Until the Android Key Store has been enabled, a stored token is decrypted with AES and saved again encrypted by the Android Key Store.
 */
class TokenLocalDataSource(context: Context,
                           private val aesEncryptor: AESEncryptor,
                           private val androidKeyStoreEncryptor: AndroidKeyStoreEncryptor) : TokenDataSource {

    /**
     * Preferences to store encrypted data.
     */
    private var sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Only presence is checked, so the result is either 0 or 1; it runs a full find, including any
     * pending AES migration.
     */
    override fun count(): Long = if (find().isNullOrEmpty()) 0L else 1L

    /**
     * On first read before the key store flag is set, the stored AES token is re-encrypted with
     * the key store, so later reads decrypt it with the key store only.
     */
    override fun find(): String? {
        if (!isAndroidKeyStoreEnabled()) {
            encryptFromAEStoAndroidKeyStore()
        }
        return decryptByAndroidKeyStore()
    }

    /**
     * A null or empty token is stored as null, which clears the stored value; the key store flag
     * is set in either case.
     */
    override fun update(token: String?) {
        val encrypted = encryptByAndroidKeyStore(token)
        sharedPreferences.edit().putString(KEY_TOKEN, encrypted).apply()
        setAndroidKeyStoreEnabled()
    }

    private fun isAndroidKeyStoreEnabled(): Boolean {
        return sharedPreferences.getBoolean(KEY_ANDROID_KEY_STORE_ENABLED, false)
    }

    private fun setAndroidKeyStoreEnabled() {
        sharedPreferences.edit().putBoolean(KEY_ANDROID_KEY_STORE_ENABLED, true).apply()
    }

    override fun deleteAll() {
        // Uses commit so the token is gone before the caller continues; the key store flag stays
        // set.
        sharedPreferences.edit().remove(KEY_TOKEN).commit()
    }

    private fun encryptFromAEStoAndroidKeyStore() {
        update(decryptByAES())
    }

    private fun decryptByAndroidKeyStore(): String? {
        var result: String? = null
        val encryptedToken = sharedPreferences.getString(KEY_TOKEN, null)

        // An absent or empty value yields null without touching the encryptor.
        if (!encryptedToken.isNullOrEmpty()) {
            val data = Base64.decode(encryptedToken, Base64.DEFAULT)

            try {
                val decryptedData = androidKeyStoreEncryptor.decrypt(data)
                result = String(decryptedData)


            } catch (exception: Exception) {
                // if it's not readable, remove it
                deleteAll()
            }
        }

        return result
    }

    private fun encryptByAndroidKeyStore(tokenToEncrypt: String?): String? {
        var result: String? = null
        if (!tokenToEncrypt.isNullOrEmpty()) {
            val bytes = tokenToEncrypt!!.toByteArray()
            val encryptData = androidKeyStoreEncryptor.encrypt(bytes)
            result = Base64.encodeToString(encryptData, Base64.DEFAULT)
        }
        return result
    }

    /**
     * Reads the same key as the key store path, so this is only valid before migration has
     * rewritten it.
     */
    private fun decryptByAES(): String? {
        var decryptedToken: String? = null
        val encryptedToken = sharedPreferences.getString(KEY_TOKEN, null)

        if (!encryptedToken.isNullOrEmpty()) {
            val data = Base64.decode(encryptedToken, Base64.DEFAULT)

            try {
                val decryptedData = aesEncryptor.decrypt(data)
                decryptedToken = String(decryptedData)

            } catch (exception: Exception) {
                // A token that can't be read with AES is not swallowed but rethrown.
                throw RuntimeException(exception)
            }

        }

        return decryptedToken
    }

    /**
     * Uses commit, so all messaging entries are removed together before returning.
     */
    override fun deleteChatTokens() {
        val editor = sharedPreferences.edit()
        editor.remove("messaging_valid_since")
        editor.remove("messaging_app_id")
        editor.remove("messaging_user_id")
        editor.remove("messaging_session_token")
        editor.remove("messaging_primary_group")
        editor.remove("messaging_enabled")
        editor.remove("messaging_readonly")
        editor.commit()
    }

    companion object {
        private const val KEY_TOKEN = "com.valnetro.android.sharedpreferences.KEY_TOKEN"
        private const val KEY_ANDROID_KEY_STORE_ENABLED = "com.valnetro.android.sharedpreferences.KEY_ANDROID_KEY_STORE_ENABLED"
    }
}
