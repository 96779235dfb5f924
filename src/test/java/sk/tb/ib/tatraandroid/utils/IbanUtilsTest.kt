package sk.tb.ib.tatraandroid.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class IbanUtilsTest {

    @Test
    fun checkDigitsDecideValidity() {
        assertTrue(IbanUtils.isValid("GB82 WEST 1234 5698 7654 32"))
        assertFalse(IbanUtils.isValid("GB83 WEST 1234 5698 7654 32"))
        assertFalse(IbanUtils.isValid("not an iban"))
        assertEquals("GB82WEST12345698765432", IbanUtils.asIban("gb82 west 1234 5698 7654 32")!!.value)
        assertNull(IbanUtils.asIban("GB83WEST12345698765432"))
    }

    @Test
    fun sepaDependsOnTheCountry() {
        assertTrue(IbanUtils.isSepa("GB82WEST12345698765432"))
        assertFalse(IbanUtils.isSepa("BR1800360305000010009795493C1"))
    }

    @Test
    fun czechIbanIsShownAsItsDomesticAccountNumber() {
        val number = IbanUtils.asAccountNumber("CZ65 0800 0000 1920 0014 5399")
        assertEquals("0000192000145399/0800", number)
        assertEquals("19-2000145399/0800", IbanUtils.toFormattedAccountNumber(number))
        assertEquals("2000145399/0800", IbanUtils.toFormattedAccountNumber("0000002000145399/0800"))
    }
}
