package sk.tb.ib.tatraandroid.activity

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
import stub.bankserver.BankServer

/**
 * The contract detail screen stops here as its layout inflates: its line chart parses a hidden
 * colour (TatraLineChartView, 56649), and past it the binding names its include by a hidden string
 * (FragmentTamContractDetailBindingImpl, 16413). So its job is tested below it: what its view model
 * loads for the contract that the list opens by its client id.
 */
@RunWith(RobolectricTestRunner::class)
class TamContractDetailViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    private fun <T> NetworkData<T>?.loaded(): T? = (this as? NetworkData.Value<T>)?.value

    /** The contract's value and yield, its one fund held and its movements newest first. */
    @Test
    fun theContractLoadsItsValueFundsAndMovements() {
        TatraApp.singletons.pairOn(bank)
        val realId = TatraApp.singletons.repositories().investmentRepository().listOfAccounts.investmentAccounts.single().clientId
        val viewModel = TamContractDetailViewModel(TatraApp.singletons.repositories().investmentRepository(), realId.toLongOrNull())
        idleUntil { listOf(viewModel.detail, viewModel.holdings, viewModel.movements).all { it.value is NetworkData.Value } }

        val detail = viewModel.detail.value.loaded()!!
        assertEquals(listOf("Pension saving", BigDecimal("3250.00"), BigDecimal("475.00")), listOf(detail.accountName, detail.totalAmount, detail.yield))
        val holding = viewModel.holdings.value.loaded()!!.single()
        assertEquals(listOf("GEF", BigDecimal("2500.0000"), 100.0), listOf(holding.fund, holding.numberOfUnits, holding.percentage))
        assertEquals(listOf("T-3", "T-2", "T-1"), viewModel.movements.value.loaded()!!.map { it.transactionId })
    }
}
