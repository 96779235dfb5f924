/*
 * Shows a biometric prompt limited to strong biometrics and reports the outcome through callbacks.
 * showPrompt builds the prompt info and an authentication callback, then starts authentication
 * with or without a CryptoObject, and the activity's onStop cancels the prompt. Every callback
 * outcome tells the app's foreground/background listener that the prompt has finished.
 */
package sk.tb.ib.tatraandroid.bio_authentication

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import sk.tb.ib.tatraandroid.ForegroundBackgroundListener
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.common.showErrorDialog
import sk.tb.mobapp.common.extensions.string

object BioAuthentication {

    // ---------------------------------------------------
    // Fields
    // ---------------------------------------------------

    private val appPresence: ForegroundBackgroundListener by lazy {
        // Resolved lazily, so the application instance is first needed only when a prompt callback
        // stops tracking.
        TatraApp.instance().foregroundBackgroundListener()
    }

    // ---------------------------------------------------
    // Methods
    // ---------------------------------------------------

    private fun createAuthenticationCallback(
        onSuccess: (BiometricPrompt.AuthenticationResult) -> Unit,
        onError: (String) -> Unit
    ) = object : BiometricPrompt.AuthenticationCallback() {

            // Cancellations are not reported as errors
            private val ignoredErrorCodes =
                listOf(
                    BiometricPrompt.ERROR_CANCELED,
                    BiometricPrompt.ERROR_USER_CANCELED,
                    BiometricPrompt.ERROR_NEGATIVE_BUTTON
                )

            // Tracking stops for every error code, including the ignored cancellation codes,
            // before deciding whether to show the message.
            override fun onAuthenticationError(
                errorCode: Int,
                errString: CharSequence
            ) {
                super.onAuthenticationError(errorCode, errString)

                stopPresenceTracking()

                if (errorCode !in ignoredErrorCodes) {
                    onError(errString.toString())
                }
            }

            // Runs for a rejected attempt. No error is surfaced here; only presence tracking is
            // stopped.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()

                stopPresenceTracking()
            }

            override fun onAuthenticationSucceeded(
                result: BiometricPrompt.AuthenticationResult
            ) {
                super.onAuthenticationSucceeded(result)

                // Tracking stops before onSuccess runs, so the caller's handler already sees the
                // prompt marked as finished.
                stopPresenceTracking()

                onSuccess(result)
            }
        }

    /**
     * Title and subtitle are string resource ids resolved against the context. Only
     * BIOMETRIC_STRONG is allowed, and without device credentials the builder requires the
     * negative button text set here.
     */
    private fun buildPromptInfo(
        context: Context,
        title: Int,
        subtitle: Int
    ): BiometricPrompt.PromptInfo {
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(string(context, title))
            .setSubtitle(string(context, subtitle))
            .setConfirmationRequired(true)
            .setNegativeButtonText(string(context, android.R.string.cancel))
            .setAllowedAuthenticators(
                BiometricManager.Authenticators.BIOMETRIC_STRONG
            )
            .build()
    }

    private fun stopPresenceTracking() {
        appPresence.onBiometricPromptFinished()
    }

    // ---------------------------------------------------
    // Public API
    // ---------------------------------------------------

    fun showPrompt(
        activity: FragmentActivity,
        title: Int,
        subtitle: Int,
        cryptoObject: BiometricPrompt.CryptoObject?,
        onSuccess: (BiometricPrompt.AuthenticationResult) -> Unit
    ) {

        val promptInfo = buildPromptInfo(
            context = activity,
            title = title,
            subtitle = subtitle
        )

        // Errors that are not cancellations are shown as an error dialog on the same activity.
        val callback = createAuthenticationCallback(
            onSuccess = onSuccess,
            onError = { message ->
                activity.showErrorDialog(message)
            }
        )

        val biometricPrompt = BiometricPrompt(
            activity,
            callback
        )

        // Cancelling in onStop closes an open prompt once the activity stops.
        activity.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onStop(owner: LifecycleOwner) {
                    super.onStop(owner)
                    biometricPrompt.cancelAuthentication()
                }
            }
        )

        // With a CryptoObject, the successful result carries that object back to onSuccess, ready
        // for use. Without one, authentication is not bound to a key.
        if (cryptoObject != null) {
            biometricPrompt.authenticate(
                promptInfo,
                cryptoObject
            )
        } else {
            biometricPrompt.authenticate(promptInfo)
        }
    }
}
