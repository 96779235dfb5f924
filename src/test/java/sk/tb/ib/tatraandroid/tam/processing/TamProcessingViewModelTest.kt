package sk.tb.ib.tatraandroid.tam.processing

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import stub.bankserver.BankServer

/**
 * The processing screen stops on its binding's hidden include name here (the toolbar, 69838), so
 * its job is tested below it: the view model that the screen makes with the application id that a
 * form's TAM documentation action hands on.
 */
@RunWith(RobolectricTestRunner::class)
class TamProcessingViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /** The bank's unsigned application is ready to sign, under its signing process. */
    @Test
    fun anUnsignedApplicationIsReadyToSign() {
        TatraApp.singletons.pairOn(bank)
        val viewModel = TamProcessingViewModel(TatraApp.singletons.restServices().getInvestmentService(), 7)
        idleUntil { viewModel.readyToSign.value is NetworkData.Value }

        val answer = (viewModel.readyToSign.value as NetworkData.Value).value
        assertTrue(answer.isReadyToSign)
        assertEquals("DSA-7", answer.dsaProcessId)
    }
}
