/*
 * Top-level helpers for biometrics: an availability check that passes only when strong biometrics
 * can authenticate, a Context extension for the same check, and a FragmentActivity extension that
 * forwards to BioAuthentication.showPrompt.
 */
package sk.tb.ib.tatraandroid.bio_authentication

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity

fun isBiometricAvailable(context: Context): Boolean {
    val biometricManager = BiometricManager.from(context)
    return biometricManager.canAuthenticate(
        BiometricManager.Authenticators.BIOMETRIC_STRONG
    ) == BiometricManager.BIOMETRIC_SUCCESS
}

/**
 * Both functions compile to the same static JVM signature taking a Context, so this one needs a
 * different JVM name.
 */
@JvmName("isBiometricAvailableOn")
fun Context.isBiometricAvailable(): Boolean = isBiometricAvailable(this)

fun FragmentActivity.showBiometricPrompt(
    title: Int,
    subtitle: Int,
    cryptoObject: BiometricPrompt.CryptoObject? = null,
    onSuccess: (result: BiometricPrompt.AuthenticationResult) -> Unit
) = BioAuthentication.showPrompt(this, title, subtitle, cryptoObject, onSuccess)
