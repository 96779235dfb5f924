package sk.tb.ib.tatraandroid.vm

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.livedata.ErrorableData
import sk.tb.ib.tatraandroid.service.KeystoreService
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.login.types.BioLoginEnrollRequest
import sk.tb.mobapp.settings.types.UserSettingsOptions
import stub.bankserver.BankServer

/** Biometric login set up: the login's offer answered to the bank, and the device's key that the settings ask for. */
@RunWith(RobolectricTestRunner::class)
class BioLoginEnrollmentViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons.also { it.pairOn(bank) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /**
     * The offer accepted on its screen (PIN authorization on) reaches the bank, whose settings then
     * keep it; no further login step follows.
     */
    @Test
    fun theAcceptedOfferIsKeptByTheBank() {
        val settings = singletons.api.getSettingsService()
        assertFalse(settings.getUserSettingsWithOptions(UserSettingsOptions()).isPinAuthorizationEnabled)
        val viewModel = BioLoginEnrollmentViewModel(singletons.api)

        viewModel.enroll(BioLoginEnrollRequest().apply { pinAuthorizationEnabled = true })
        idleUntil { viewModel.enrollmentResult.value is NetworkData.Value }

        assertEquals(NetworkData.Value(null), viewModel.enrollmentResult.value)
        assertTrue(settings.getUserSettingsWithOptions(UserSettingsOptions()).isPinAuthorizationEnabled)
    }

    /**
     * The settings' switch asks the device for a signing key behind the biometric prompt; this
     * host's device has no Android key store, so the enrollment answers its error and nothing is
     * sent.
     */
    @Test
    fun aDeviceWithoutAKeyStoreAnswersTheEnrollmentWithItsError() {
        val keystore = KeystoreService()

        keystore.enrollBioLogin()
        idleUntil { keystore.bioLoginEnrollData().value?.state != ErrorableData.State.LOADING }

        assertEquals(ErrorableData.State.ERROR, keystore.bioLoginEnrollData().value?.state)
    }
}
