package sk.tb.ib.tatraandroid.scanner

import android.graphics.Bitmap
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.payment.asBitmap

@RunWith(RobolectricTestRunner::class)
class TatraBarcodeViewTest {

    @Test
    fun pictureWithCodeGivesItsContentAndFormat() {
        val content = "SPD*1.0*ACC:SK3112000000198742637541*AM:12.50*CC:EUR"
        val picture = content.asBitmap(size = 300, addBorder = true, borderWidth = 10f)!!
        val result = TatraBarcodeView.decode(picture)!!
        assertEquals(content, result.text)
        assertEquals("QR_CODE", result.barcodeFormat.name)
    }

    @Test
    fun pictureWithoutCodeGivesNull() {
        val blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        assertNull(TatraBarcodeView.decode(blank))
    }
}
