package sk.tb.ib.tatraandroid.clid.instructions

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.clid.instructions.id.OnboardingDocumentScanInstructionsViewModel
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.testing.idleUntil
import stub.bankserver.BankServer

/**
 * The document scan's instructions before login, from the bank's texts, through the view model as
 * its screen makes it (the screen itself also waits for the scan's configuration, which
 * OnboardingCaptureTest reads).
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingDocumentScanInstructionsViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /** The instructions carry the bank's ID card texts, one page for each of its titles and descriptions. */
    @Test
    fun theInstructionsAreTheBanksIdCardTexts() {
        val singletons = TatraApp.singletons
        val model = OnboardingDocumentScanInstructionsViewModel(singletons.api.getClidService(), singletons.session, singletons.appDataStore())
        val instructions = model.documentInstructions.also { it.observeForever { } }
        idleUntil { instructions.value is NetworkData.Value }

        val shown = (instructions.value as NetworkData.Value).value
        assertEquals("We check your ID card", shown.title)
        assertEquals("Before you start", shown.description)
        assertEquals(listOf("Take your ID card", "Find good light", "Hold the phone steady"), shown.pages.map { it.title })
        assertEquals(listOf("Both sides will be scanned", "No glare on the card", "The photo is taken on its own"), shown.pages.map { it.description })
    }
}
