package sk.tb.ib.tatraandroid.payment

import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QrCodeKtTest {

    @Test
    fun emptyOrTooSmallGivesNoBitmap() {
        assertNull("".toQrBitmap(200, true))
        assertNull(createQrCodeBitmap("x".repeat(500), 20))
    }
}
