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
}
