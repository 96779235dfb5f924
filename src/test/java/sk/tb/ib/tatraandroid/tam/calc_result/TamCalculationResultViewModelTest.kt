package sk.tb.ib.tatraandroid.tam.calc_result

import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * The calculation screen stops on its binding's hidden include names here (the toolbar and the
 * error part, 43693/43694), so its job is tested below it: the view model that the screen makes
 * with what a form's predefined investment hands on (the fund, the monthly amount and the years).
 */
@RunWith(RobolectricTestRunner::class)
class TamCalculationResultViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /** The form's saving is calculated in the fund at its yearly returns, and saved as a new application that waits to be signed. */
    @Test
    fun thePredefinedSavingIsCalculatedAndSaved() {
        TatraApp.singletons.pairOn(bank)
        val service = TatraApp.singletons.restServices().getInvestmentService()
        val viewModel = TamCalculationResultViewModel(service, "F-EQ", BigDecimal(100), 20, null)
        idleUntil { viewModel.calculation.value is NetworkData.Value }

        val calculation = (viewModel.calculation.value as NetworkData.Value).value
        assertEquals(BigDecimal(100) to 20, calculation.amount to calculation.period)
        assertEquals(listOf("9.0", "6.0", "-2.0"), calculation.outcomes.map { it.second.toPlainString() })
        val (optimistic, realistic, pessimistic) = calculation.outcomes.map { it.first }
        assertTrue(optimistic > realistic && realistic > BigDecimal(24000) && pessimistic < BigDecimal(24000))

        viewModel.save()
        idleUntil { viewModel.saved.value is NetworkData.Value }
        val processing = TamProcessingViewModel(service, 8)
        idleUntil { processing.readyToSign.value is NetworkData.Value }
        assertEquals("DSA-8", (processing.readyToSign.value as NetworkData.Value).value.dsaProcessId)
    }

    /** A lump sum from the fund selection is calculated for its amount within the bank's bounds, and saved as an application of its own. */
    @Test
    fun aLumpSumIsCalculatedForItsAmountAndSaved() {
        TatraApp.singletons.pairOn(bank)
        val service = TatraApp.singletons.restServices().getInvestmentService()
        val viewModel = TamCalculationResultViewModel(service, "F-BD", null, 0, BigDecimal(1000))
        idleUntil { viewModel.calculation.value is NetworkData.Value }

        val calculation = (viewModel.calculation.value as NetworkData.Value).value
        assertEquals(BigDecimal(1000) to 0, calculation.amount to calculation.period)
        assertEquals(BigDecimal(100)..BigDecimal(100000), calculation.amounts)
        assertEquals(listOf("4.0", "2.5", "0.5"), calculation.outcomes.map { it.second.toPlainString() })

        viewModel.save()
        idleUntil { viewModel.saved.value is NetworkData.Value }
        val processing = TamProcessingViewModel(service, 8)
        idleUntil { processing.readyToSign.value is NetworkData.Value }
        assertTrue((processing.readyToSign.value as NetworkData.Value).value.isReadyToSign)
    }
}
