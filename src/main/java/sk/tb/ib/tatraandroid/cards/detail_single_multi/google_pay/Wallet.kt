package sk.tb.ib.tatraandroid.cards.detail_single_multi.google_pay

import android.app.Activity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tapandpay.TapAndPayClient
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import sk.tb.ib.tatraandroid.cards.detail_single_multi.CardsFragment

/** The request code of the wallet creation flow; its result comes back through createWalletResult. */
const val CREATE_WALLET_REQUEST_CODE = 423

/** Starts the wallet app's creation of a wallet, answered with requestCode. */
fun CardsFragment.createWallet(requestCode: Int, activity: Activity) {
    viewModel.tapAndPayClient.createWallet(activity, requestCode)
}

/** The outcome of the wallet creation, or null when the result belongs to another request. */
fun createWalletResult(requestCode: Int, resultCode: Int): CreateWalletResult? = when {
    requestCode != CREATE_WALLET_REQUEST_CODE -> null
    resultCode == Activity.RESULT_OK -> CreateWalletResult.SUCCESS
    resultCode == Activity.RESULT_CANCELED -> CreateWalletResult.CANCEL
    else -> CreateWalletResult.UNKNOWN
}

/**
 * The active wallet id. Failures throw what updateGooglePayView tells apart: NoActiveWallet
 * (offers to create one), SdkUnavailable, or Unknown.
 */
suspend fun TapAndPayClient.fetchWalletId(): String = when (val result = walletIdResult()) {
    is WalletIdResult.Success -> result.walletId
    is WalletIdResult.NoneActive -> throw NoActiveWallet()
    is WalletIdResult.ServiceUnavailable -> throw SdkUnavailable()
    is WalletIdResult.UnknownError -> throw Unknown()
}

/**
 * The device's stable hardware id; a failure throws NoDeviceId.
 */
suspend fun TapAndPayClient.fetchDeviceId(): String = when (val result = deviceIdResult()) {
    is DeviceIdResult.Success -> result.deviceId
    is DeviceIdResult.UnknownError -> throw NoDeviceId()
}

private suspend fun TapAndPayClient.walletIdResult() = suspendCoroutine { continuation ->
    activeWalletId.addOnCompleteListener {
        continuation.resume(
            when {
                it.isSuccessful && it.result != null -> WalletIdResult.Success(it.result)
                else -> when (val exception = it.exception as? ApiException) {
                    null -> WalletIdResult.UnknownError(-10)
                    else -> when (exception.statusCode) {
                        15002 -> WalletIdResult.NoneActive // TAP_AND_PAY_NO_ACTIVE_WALLET
                        15009 -> WalletIdResult.ServiceUnavailable // service unavailable
                        else -> WalletIdResult.UnknownError(exception.statusCode)
                    }
                }
            }
        )
    }
}

private suspend fun TapAndPayClient.deviceIdResult() = suspendCoroutine { continuation ->
    stableHardwareId.addOnCompleteListener {
        continuation.resume(
            if (it.isSuccessful && it.result != null) {
                DeviceIdResult.Success(it.result)
            } else {
                DeviceIdResult.UnknownError
            }
        )
    }
}
