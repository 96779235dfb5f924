/*
 * Builds a Google Pay push-tokenization request from the card detail and wallet data, then maps
 * the activity result back to a TokenizeResult. requestPushTokenize starts the flow with request
 * code 422, and its result goes to parseTokenizeResult, which acts only on that same code. Each
 * address field is copied one to one into the Tap and Pay UserAddress.
 */
package sk.tb.ib.tatraandroid.cards.detail_single_multi.google_pay

import android.app.Activity
import android.content.Intent
import com.google.android.gms.tapandpay.TapAndPayClient
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import com.google.android.gms.tapandpay.issuer.UserAddress
import sk.tb.mobapp.card.types.detail.CardDetailResponse
import sk.tb.mobapp.creditcard2.types.GooglePayData
import strings.E

/**
 * Takes the last four characters of the masked number, so the number needs at least four
 * characters; one ending in 1234 gives 1234.
 */
val CardDetailResponse.lastFourDigits
    get() = detail.maskedCardNumber.substring(detail.maskedCardNumber.length - 4)

// Maps the activity result of a push tokenization request (request code 422) to a TokenizeResult.
fun parseTokenizeResult(requestCode: Int, resultCode: Int, data: Intent?): TokenizeResult =
    if (requestCode == 422) {
        when (resultCode) {
            // A successful result without the expected string extra throws IllegalStateException
            // instead of yielding a result.
            Activity.RESULT_OK -> TokenizeResult.Success(
                data?.getStringExtra(E.a(41821)) ?: throw IllegalStateException()
            )
            Activity.RESULT_CANCELED -> TokenizeResult.Cancelled
            // attestation error status code
            15005 -> TokenizeResult.AttestationError
            else -> TokenizeResult.UnknownStatus(resultCode)
        }
    } else {
        // Any other request code gives Unprocessed, so every activity result can be passed through
        // here.
        TokenizeResult.Unprocessed
    }

fun TapAndPayClient.requestPushTokenize(
    activity: Activity,
    detail: CardDetailResponse,
    data: GooglePayData
) {
    // The request code 422 must match the one parseTokenizeResult checks, or the result comes back
    // as Unprocessed.
    pushTokenize(
        activity,
        PushTokenizeRequest.Builder()
            .setDisplayName(detail.detail.nickName)
            .setLastDigits(detail.lastFourDigits)
            .setNetwork(4)
            .setOpaquePaymentCard(data.opc?.toByteArray())
            .setTokenServiceProvider(4)
            .setUserAddress(data.toGooglePayUserAddress())
            .build(),
        422
    )
}

fun GooglePayData.toGooglePayUserAddress() = userAddress.toTapAndPayUserAddress()

fun sk.tb.mobapp.creditcard2.types.UserAddress.toTapAndPayUserAddress(): UserAddress =
    UserAddress.newBuilder()
        .setAddress1(address1)
        .setAddress2(address2)
        .setAdministrativeArea(administrativeArea)
        .setCountryCode(countryCode)
        .setLocality(locality)
        .setName(name)
        .setPhoneNumber(phoneNumber)
        .setPostalCode(postalCode)
        .build()
