package sk.tb.ib.tatraandroid.co2profile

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

@RunWith(RobolectricTestRunner::class)
class Co2ProfileViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    private fun <T> value(data: NetworkData<T>?): T? = (data as? NetworkData.Value<T>)?.value

    /**
     * The carbon-footprint profile offers the months of the client's payments; for the month
     * picked it shows the footprint in all, by category (the largest first) and by payment (the
     * newest first), and a payment's detail says how its footprint was reckoned.
     */
    @Test
    fun theMonthsFootprintShowsInAllByCategoryAndByPayment() {
        singletons.pairOn(bank)
        val viewModel = Co2ProfileViewModel(singletons.api().getCo2FootprintService())
        listOf(viewModel.periodsData, viewModel.getOverallFootprint(), viewModel.getCategories(), viewModel.getTransactions(), viewModel.detailData)
            .forEach { it.observeForever { } }
        viewModel.loadPeriods()
        idleUntil { value(viewModel.periodsData.value) != null }
        val december = viewModel.getPeriodList().periods.single()
        assertEquals(2026 to 12, december.year to december.month)

        viewModel.setPeriod(december)
        idleUntil { value(viewModel.getTransactions().value) != null && value(viewModel.getCategories().value) != null && value(viewModel.getOverallFootprint().value) != null }

        // Groceries 54.20 EUR x 0.45 kg, rent 480 EUR x 0.12 kg (bank.json "co2"); the fee has no footprint.
        assertEquals(BigDecimal("81.99"), value(viewModel.getOverallFootprint().value)!!.co2Value)
        assertEquals(listOf("Housing", "Groceries"), value(viewModel.getCategories().value)!!.map { it.category })
        val payments = value(viewModel.getTransactions().value)!!
        assertEquals(listOf("Rent", "Grocery store"), payments.map { it.merchant })

        viewModel.loadTransactionDetail(TatraApp.instance, payments.first())
        idleUntil { value(viewModel.detailData.value) != null }
        assertEquals("0.12 kg CO2 per EUR in Housing", value(viewModel.detailData.value)!!.subtitle)
    }
}
