/*
 * Models a scan outcome as a sealed, serializable hierarchy, so a when over it can cover every
 * case without an else branch.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import java.io.Serializable
import sk.tb.ib.tatraandroid.model.ECommerceScanResult
import sk.tb.mobapp.payment2.types.Payment2DecodeQrCodeResponse

/**
 * Each subclass sets timestamp at construction, and it stays outside the data-class equals of
 * BarcodeResult, IbanResult and EcommerceResult.
 */
sealed class ScannerResultV2(
    val timestamp: Long
): Serializable {

    class Unknown(
    ): ScannerResultV2(
        timestamp = System.currentTimeMillis()
    )

    data class BarcodeResult(
        val response: Payment2DecodeQrCodeResponse
    ): ScannerResultV2(
        timestamp = System.currentTimeMillis()
    )

    data class IbanResult(
        val addressee: Addressee
    ): ScannerResultV2(
        timestamp = System.currentTimeMillis()
    )

    data class EcommerceResult(
        val result: ECommerceScanResult
    ): ScannerResultV2(
        timestamp = System.currentTimeMillis()
    )

    class EcommerceFail(
    ): ScannerResultV2(
        timestamp = System.currentTimeMillis()
    )
}
