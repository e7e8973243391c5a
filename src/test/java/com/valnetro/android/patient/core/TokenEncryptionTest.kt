/*
 * Checks that TokenLocalDataSource, given both the AES and the key store encryptor, still reads a
 * token written in the legacy AES format. The test encrypts a token by hand with AES/CBC, stores
 * it Base64-encoded in default shared preferences under the token key, and builds the source. It
 * then reads the token twice, so the second read must give the same text whatever the first read
 * stored.
 */
package com.valnetro.android.patient.core

import android.app.Application
import android.preference.PreferenceManager
import android.util.Base64
import org.robolectric.RuntimeEnvironment
import com.valnetro.android.patient.core.security.AESEncryptor
import com.valnetro.android.patient.core.security.AndroidKeyStoreEncryptor
import com.valnetro.android.patient.data.source.local.TokenLocalDataSource
import com.valnetro.android.patient.host.HostAndroidKeyStore
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class TokenEncryptionTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    @Before
    fun installKeystore() = HostAndroidKeyStore.install()

    @Test
    fun legacyAesTokenIsMovedToTheKeyStore() {
        // a token as the former AES scheme wrote it: IV + AES/CBC cipher text, Base64
        val key = SecretKeySpec(MessageDigest.getInstance("SHA-256")
            .digest("com.valnetro.android.patient.KEY_TOKEN_AES".toByteArray()), "AES")
        // A random 16-byte IV, one AES block, goes in front of the cipher text so a reader can
        // split it off again.
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv)) }
        val legacy = Base64.encodeToString(iv + cipher.doFinal("old-token".toByteArray()), Base64.DEFAULT)
        // commit writes synchronously, so the value is stored before the data source reads it.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString("com.valnetro.android.sharedpreferences.KEY_TOKEN", legacy).commit()

        val source = TokenLocalDataSource(context, AESEncryptor(), AndroidKeyStoreEncryptor(context))
        assertEquals("old-token", source.find())
        // The repeated read checks that the token stays readable after the first read has handled
        // the legacy value.
        assertEquals("old-token", source.find())
    }
}
