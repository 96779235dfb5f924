package sk.tb.ib.tatraandroid.tam.lump_sum_investment

import java.math.BigDecimal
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
import sk.tb.mobapp.investment.types.LumpsumInvestOptions
import stub.bankserver.BankServer

/**
 * The amount screen stops here once the options arrive: its amount field's money validator reads
 * a hidden number (tbds/common/Inputs.kt, 27365). So its job is tested below it: the options that
 * its view model loads, made as the screen makes it.
 */
@RunWith(RobolectricTestRunner::class)
class TamLumpSumInvestmentAmountViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /** The bank's minimum and maximum, and the amounts it offers within them (100 000 is over the maximum). */
    @Test
    fun theOptionsAreTheBanksAmounts() {
        TatraApp.singletons.pairOn(bank)
        val viewModel = TamLumpSumInvestmentAmountViewModel(TatraApp.singletons.repositories().investmentRepository())
        val options = { (viewModel.optionsFlow().value as? NetworkData.Value<LumpsumInvestOptions>)?.value }
        idleUntil { options() != null }

        assertEquals(listOf(BigDecimal("50"), BigDecimal("50000")), listOf(options()!!.min, options()!!.max))
        assertEquals(listOf(100, 500, 1000), options()!!.items)
    }
}
