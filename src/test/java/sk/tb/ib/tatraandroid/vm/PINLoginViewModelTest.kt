package sk.tb.ib.tatraandroid.vm

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import sk.tb.mobapp.login.types.BioLoginMethod
import sk.tb.mobapp.login.types.BioLoginMethodWrapper

class PINLoginViewModelTest {

    /**
     * The settings offer the biometric login only when the bank allows the fingerprint, the
     * method this app signs in with.
     */
    @Test
    fun bioLoginIsAllowedOnlyWithTheFingerprint() {
        assertTrue(PINLoginViewModel.isBioLoginAllowed(listOf(BioLoginMethodWrapper(BioLoginMethod.FACE), BioLoginMethodWrapper(BioLoginMethod.FINGERPRINT))))
        assertFalse(PINLoginViewModel.isBioLoginAllowed(listOf(BioLoginMethodWrapper(BioLoginMethod.FACE))))
        assertFalse(PINLoginViewModel.isBioLoginAllowed(null))
    }
}
