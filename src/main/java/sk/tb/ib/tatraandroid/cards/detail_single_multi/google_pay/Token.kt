/*
 * Wraps the Tap and Pay token status lookup as a suspend function and maps its outcome to
 * TokenStatusResult. suspendCoroutine bridges the callback-based task, and the completion listener
 * resumes it once with a single value. A successful lookup maps the token state number to a named
 * result, and a failed one maps the API status code. Anything not matched becomes UnknownError
 * carrying a code, so the caller always gets a value to branch on.
 */
package sk.tb.ib.tatraandroid.cards.detail_single_multi.google_pay

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tapandpay.TapAndPayClient

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Suspends until the status task completes. Task failures come back as TokenStatusResult values
 * rather than thrown exceptions, so callers must check the result instead of catching.
 */
suspend fun TapAndPayClient.fetchTokenStatus(
    identifier: String
) = suspendCoroutine { continuation ->
    // first argument is the token service provider id
    getTokenStatus(4, identifier)
        .addOnCompleteListener {
            continuation.resume(
                when {
                    it.isSuccessful -> {
                        val tokenStatus = it.result
                        // A null result gives a null state and falls to the else branch. It then
                        // reports UnknownError(-11), like any unlisted state number such as 7.
                        when (tokenStatus?.tokenState) {
                            1 -> { // UNTOKENIZED
                                TokenStatusResult.Untokenized
                            }

                            2 -> { // PENDING
                                TokenStatusResult.Pending
                            }

                            3 -> { // NEEDS_IDENTITY_VERIFICATION
                                TokenStatusResult.NeedsIdentityVerification
                            }

                            4 -> { // SUSPENDED
                                TokenStatusResult.Suspended
                            }

                            5 -> { // ACTIVE
                                // it.result is already non-null here, because its state read as 5.
                                // The false default only satisfies the nullable type; Active
                                // carries whether the token is selected.
                                TokenStatusResult.Active(it.result?.isSelected ?: false)
                            }

                            6 -> { // FELICA_PENDING_PROVISIONING
                                TokenStatusResult.FelicaPendingProvisioning
                            }

                            else -> {
                                TokenStatusResult.UnknownError(-11)
                            }
                        }
                    }

                    else -> {
                        // A task that failed without an API exception gives UnknownError(-10); the
                        // negative codes -10 and -11 mark these local cases, apart from API status
                        // codes.
                        when (val exception = it.exception) {
                            is ApiException -> {
                                // Known wallet status codes map to named results. Any other code,
                                // for example 15001, is passed through inside UnknownError, so the
                                // caller still sees the exact code.
                                when (exception.statusCode) {
                                    15002 -> {// STATE_NO_ACTIVE_WALLET
                                        TokenStatusResult.NoActiveWallet
                                    }

                                    15003 -> { // STATE_NOT_FOUND
                                        TokenStatusResult.NotFound
                                    }

                                    15004 -> { // STATE_INVALID
                                        TokenStatusResult.Invalid
                                    }

                                    15005 -> { // STATE_ATTESTATION_ERROR
                                        TokenStatusResult.AttestationError
                                    }

                                    15009 -> { // service unavailable
                                        TokenStatusResult.ServiceUnavailable
                                    }

                                    else -> {
                                        TokenStatusResult.UnknownError(exception.statusCode)
                                    }
                                }
                            }

                            else -> {
                                TokenStatusResult.UnknownError(-10)
                            }
                        }
                    }
                }
            )
        }
}
