package sk.tb.ib.tatraandroid.tam.documents

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.tam.processing.TamProcessingViewModel
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import stub.bankserver.BankServer

/**
 * The documentation screen stops on its binding's hidden include names here (the toolbar and the
 * error part, 25499/25500), so its job is tested below it: the view model that the screen makes
 * with the signing process that the processing screen hands on.
 */
@RunWith(RobolectricTestRunner::class)
class TamDocumentationViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /** The client agrees to the required documents and signs; the application is then no longer waiting to be signed. */
    @Test
    fun theRequiredDocumentsAreSigned() {
        TatraApp.singletons.pairOn(bank)
        val service = TatraApp.singletons.restServices().getInvestmentService()
        val viewModel = TamDocumentationViewModel(service, "DSA-7")
        idleUntil { viewModel.documentation.value is NetworkData.Value }
        val documentation = (viewModel.documentation.value as NetworkData.Value).value
        assertEquals(listOf("KID", "CONTRACT", "MARKETING", "TARIFF"), documentation.documents.map { it.docType })
        assertEquals(listOf("KID", "CONTRACT"), viewModel.missing().map { it.docType })

        viewModel.checked["KID"] = true
        viewModel.checked["CONTRACT"] = true
        viewModel.sign()
        idleUntil { viewModel.signed.value is NetworkData.Value }

        val processing = TamProcessingViewModel(service, 7)
        idleUntil { processing.readyToSign.value is NetworkData.Value }
        assertFalse((processing.readyToSign.value as NetworkData.Value).value.isReadyToSign)
    }
}
