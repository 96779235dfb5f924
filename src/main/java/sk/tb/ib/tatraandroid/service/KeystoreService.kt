package sk.tb.ib.tatraandroid.service

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.security.InvalidKeyException
import java.security.KeyPairGenerator
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.common.runAsync
import sk.tb.ib.tatraandroid.livedata.ErrorableData
import sk.tb.ib.tatraandroid.securitymodule.SecurityModule
import sk.tb.mobapp.login.types.BioLoginEnrollParams
import sk.tb.mobapp.login.types.BioLoginMethod

/**
 * The biometric login's key: an AES key in the Android key store that unlocks only after a
 * biometric prompt, and the PIN encrypted under it (with its IV) in the app's preferences.
 */
class KeystoreService : ViewModel() {

    private val preferences = TatraApp.appContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /**
     * A cipher that decrypts the enrolled PIN once the prompt unlocks it. Throws
     * InvalidKeyException when no key or no PIN is enrolled, or the key has been invalidated.
     */
    fun initCipher(): Cipher {
        val keyStore = KeyStore.getInstance(KEY_STORE).apply { load(null) }
        val key = keyStore.getKey(KEY_ALIAS, null) as? SecretKey ?: throw InvalidKeyException(KEY_ALIAS)
        val iv = preferences.getString(PIN_IV, null) ?: throw InvalidKeyException(PIN_IV)
        return Cipher.getInstance(TRANSFORMATION).apply {
            init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, Base64.decode(iv, Base64.NO_WRAP)))
        }
    }

    /**
     * Removes the key and the PIN encrypted under it, which turns biometric login off.
     */
    fun deleteKey() {
        runCatching {
            KeyStore.getInstance(KEY_STORE).apply { load(null) }.deleteEntry(KEY_ALIAS)
        }
        preferences.edit().remove(PIN).remove(PIN_IV).apply()
    }

    private val bioLoginEnrollData = MutableLiveData<ErrorableData<BioLoginEnrollParams>>()

    /**
     * The biometric login's enrollment (enrollBioLogin): its state, then the key's parameters
     * that the settings send to the bank, or the error.
     */
    fun bioLoginEnrollData(): LiveData<ErrorableData<BioLoginEnrollParams>> = bioLoginEnrollData

    /**
     * Makes a new signing key of the biometric login in the key store (usable only after a
     * biometric prompt) and gives its public half with the key's number.
     */
    fun enrollBioLogin() {
        bioLoginEnrollData.value = ErrorableData(ErrorableData.State.LOADING, null, null)
        runAsync {
            bioLoginEnrollData.postValue(
                try {
                    ErrorableData(ErrorableData.State.VALUE, createEnrollParams(), null)
                } catch (e: Exception) {
                    ErrorableData(ErrorableData.State.ERROR, null, e)
                }
            )
        }
    }

    private fun createEnrollParams(): BioLoginEnrollParams {
        val keyId = preferences.getInt(ENROLL_KEY_ID, 0) + 1
        val keyPair = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, KEY_STORE).apply {
            initialize(
                KeyGenParameterSpec.Builder(ENROLL_KEY_ALIAS, KeyProperties.PURPOSE_SIGN)
                    .setDigests(KeyProperties.DIGEST_SHA256)
                    .setUserAuthenticationRequired(true)
                    .build()
            )
        }.generateKeyPair()
        preferences.edit().putInt(ENROLL_KEY_ID, keyId).apply()
        return BioLoginEnrollParams().apply {
            publicKey = keyPair.public.encoded
            this.keyId = keyId
            bioMethod = BioLoginMethod.FINGERPRINT
        }
    }

    companion object {
        private const val ENROLL_KEY_ALIAS = "bio_login_enroll"
        private const val ENROLL_KEY_ID = "bio_login_key_id"
        private const val KEY_STORE = "AndroidKeyStore"
        private const val KEY_ALIAS = "bio_login"
        private const val TRANSFORMATION =
            "${KeyProperties.KEY_ALGORITHM_AES}/${KeyProperties.BLOCK_MODE_GCM}/${KeyProperties.ENCRYPTION_PADDING_NONE}"
        private const val PREFERENCES = SecurityModule.BIO_PREFERENCES
        private const val PIN = SecurityModule.BIO_PIN
        private const val PIN_IV = "pin_iv"
    }
}
