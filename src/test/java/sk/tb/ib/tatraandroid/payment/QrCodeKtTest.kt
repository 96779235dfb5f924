package sk.tb.ib.tatraandroid.payment

import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QrCodeKtTest {

    @Test
    fun qrBitmapReadsBackAsItsContent() {
        val content = "SPD*1.0*ACC:SK3112000000198742637541*AM:12.50*CC:EUR"
        val bitmap = content.asBitmap(size = 300, addBorder = true, borderWidth = 10f)!!
        assertEquals(300, bitmap.width)
        val pixels = IntArray(300 * 300)
        bitmap.getPixels(pixels, 0, 300, 0, 0, 300, 300)
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(300, 300, pixels))))
        assertEquals(content, read.text)
    }

    @Test
    fun emptyOrTooSmallGivesNoBitmap() {
        assertNull("".toQrBitmap(200, true))
        assertNull(createQrCodeBitmap("x".repeat(500), 20))
    }
}
