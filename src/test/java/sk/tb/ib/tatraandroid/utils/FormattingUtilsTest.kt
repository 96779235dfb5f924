package sk.tb.ib.tatraandroid.utils

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class FormattingUtilsTest {

    @Test
    fun amountsAreShownInSlovakFormAndReadBackFromWhatUsersType() {
        assertEquals("1 234,50 EUR", FormattingUtils.formatAmount(BigDecimal("1234.5"), "EUR"))
        assertEquals(0, BigDecimal("1234.50").compareTo(FormattingUtils.parseAmount("1 234,50")))
        assertEquals(0, BigDecimal("12.3").compareTo(FormattingUtils.parseAmount("12.3")))
        assertNull(FormattingUtils.parseAmount("abc"))
    }

    @Test
    fun ibanIsGroupedByFourAndDatesAreReadStrictly() {
        assertEquals("SK31 1200 0000 1987 4263 7541", FormattingUtils.formatIban("SK3112000000198742637541"))
        assertEquals("5.3.2024", FormattingUtils.formatDate(FormattingUtils.parseDate("5.3.2024")))
        assertNull(FormattingUtils.parseDate("31.2.2024"))
    }
}
