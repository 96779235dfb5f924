/*
 * Maps each DynamicQrQuality to the ZXing error correction level of matching rank, from L for LOW
 * up to H for HIGH.
 */
package sk.tb.ib.tatraandroid.landing

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import sk.tb.mobapp.login.types.DynamicQrQuality

internal fun DynamicQrQuality.toErrorCorrectionLevel(): ErrorCorrectionLevel {
    return when (this) {
        DynamicQrQuality.LOW -> ErrorCorrectionLevel.L
        DynamicQrQuality.MEDIUM_LOW -> ErrorCorrectionLevel.M
        DynamicQrQuality.MEDIUM_HIGH -> ErrorCorrectionLevel.Q
        DynamicQrQuality.HIGH -> ErrorCorrectionLevel.H
    }
}
