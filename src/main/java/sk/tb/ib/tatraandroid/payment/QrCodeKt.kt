@file:JvmName("QrCodeKt")

package sk.tb.ib.tatraandroid.payment

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * Draws [content] as a black-on-white QR code of [size] x [size] pixels. Without a border the code
 * fills the bitmap; with one it keeps a white margin, [borderWidth] pixels wide when given, else
 * the QR standard's quiet zone. Empty content, or content too long for the code, gives null.
 */
fun createQrCodeBitmap(
    content: String?,
    size: Int,
    addBorder: Boolean = false,
    borderWidth: Float? = null,
    correctionLevel: ErrorCorrectionLevel = ErrorCorrectionLevel.M,
): Bitmap? {
    if (content.isNullOrEmpty() || size <= 0) return null
    val border = if (addBorder && borderWidth != null) borderWidth.toInt().coerceIn(0, size / 4) else 0
    val hints = mutableMapOf<EncodeHintType, Any>(
        EncodeHintType.ERROR_CORRECTION to correctionLevel,
        EncodeHintType.CHARACTER_SET to Charsets.UTF_8.name(),
    )
    if (!addBorder || borderWidth != null) hints[EncodeHintType.MARGIN] = 0
    val inner = size - 2 * border
    val matrix = try {
        QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, inner, inner, hints)
    } catch (e: WriterException) {
        return null
    } catch (e: IllegalArgumentException) {
        return null
    }
    if (matrix.width > inner || matrix.height > inner) return null
    val pixels = IntArray(size * size) { Color.WHITE }
    for (y in 0 until matrix.height) {
        for (x in 0 until matrix.width) {
            if (matrix[x, y]) pixels[(y + border) * size + x + border] = Color.BLACK
        }
    }
    return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
}

fun String?.toQrBitmap(size: Int, addBorder: Boolean = false): Bitmap? = createQrCodeBitmap(this, size, addBorder)

fun String?.asBitmap(size: Int, addBorder: Boolean = false, borderWidth: Float? = null): Bitmap? =
    createQrCodeBitmap(this, size, addBorder, borderWidth)
