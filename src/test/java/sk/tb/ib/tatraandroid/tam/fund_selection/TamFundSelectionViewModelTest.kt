package sk.tb.ib.tatraandroid.tam.fund_selection

import org.junit.After
import org.junit.Assert.assertEquals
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
 * The fund selection stops on its binding's hidden include names here (the toolbar and the error
 * part, 39492/39493), so its job is tested below it: the funds that its view model loads.
 */
@RunWith(RobolectricTestRunner::class)
class TamFundSelectionViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /** The bank's funds, the equity fund with its warning. */
    @Test
    fun theBanksFundsAreOffered() {
        TatraApp.singletons.pairOn(bank)
        val viewModel = TamFundSelectionViewModel(TatraApp.singletons.restServices().getInvestmentService())
        idleUntil { viewModel.funds.value is NetworkData.Value }

        val funds = (viewModel.funds.value as NetworkData.Value).value
        assertEquals(listOf("Global equity fund", "Euro bond fund"), funds.funds.map { it.name })
        assertEquals(listOf("F-EQ"), funds.warnings.map { it.fundId })
    }
}
