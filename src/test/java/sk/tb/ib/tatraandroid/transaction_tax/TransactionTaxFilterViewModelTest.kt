package sk.tb.ib.tatraandroid.transaction_tax

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.injection.helloDataStore
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.account.types.ExportFormat
import sk.tb.mobapp.account.types.TxnTaxMovementFilter
import sk.tb.mobapp.types.common.movements.TBAccountId
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class TransactionTaxFilterViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    private fun day(text: String) = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(text)!!

    /**
     * The filter screen (its view model made as the screen makes it: the screen's own data is a
     * hidden extra) opens on the dates of the tax list's filter, and its export asks the bank to
     * send the taxed payments of those dates in the chosen format.
     */
    @Test
    fun theExportSendsTheTaxedPaymentsOfTheFiltersDates() {
        singletons.pairOn(bank)
        val filter = TxnTaxMovementFilter().apply {
            dateFrom = day("2026-12-03")
            dateTo = day("2026-12-31")
        }
        val viewModel = TransactionTaxFilterViewModel(filter, singletons.helloDataStore, singletons.api().getAccountService(), TBAccountId("ACC-1"))
        assertEquals(filter.dateFrom, viewModel.dateFromLiveData.value)

        viewModel.exportTaxMovements(ExportFormat.TXT)
        idleUntil { viewModel.exportStatus.value is NetworkData.Value }

        assertEquals(listOf("ACC-1 TXT [2026-12-05\tRent\t480.00\t1.92, 2026-12-08\tAccount fee\t4.90\t0.02]"), bank.exports())
    }
}
