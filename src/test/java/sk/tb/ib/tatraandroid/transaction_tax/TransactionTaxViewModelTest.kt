package sk.tb.ib.tatraandroid.transaction_tax

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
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
import sk.tb.mobapp.account.types.ExportFormat
import sk.tb.mobapp.account.types.TxnTaxMovementFilter
import sk.tb.mobapp.account.types.TxnTaxMovementsResult
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class TransactionTaxViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    private fun day(text: String) = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(text)!!

    /**
     * The account's transaction tax, for the dates that the filter sets, lists the taxed payments
     * by day; a search keeps the days and payments that match it, and the total is then the sum of
     * what is left.
     */
    @Test
    fun theFiltersTaxedPaymentsAreListedByDayAndNarrowedBySearch() {
        singletons.pairOn(bank)
        val current = singletons.api.getAccountService().getAccountBalances().accounts.first()
        val viewModel = TransactionTaxViewModel(current, singletons.repositories.accountRepository())
        viewModel.filteredMovements.observeForever { }
        viewModel.summary.observeForever { }
        // The search starts with a hidden text (E.a(17045)), which no payment matches here.
        viewModel.searchText.value = ""
        val shown = { (viewModel.filteredMovements.value as? NetworkData.Value<*>)?.value as? TxnTaxMovementsResult }

        viewModel.setFilter(TxnTaxMovementFilter().apply {
            dateFrom = day("2026-12-03")
            dateTo = day("2026-12-31")
        })
        idleUntil { shown()?.accountStatementList?.size == 2 }
        assertTrue(viewModel.filterActive.value)
        assertEquals(listOf(listOf("Rent"), listOf("Account fee")), shown()!!.accountStatementList.map { d -> d.dailyTxnTaxMovements.map { it.expenditure } })
        val rentTax = shown()!!.accountStatementList.first().taxSum.value
        assertEquals(0, (rentTax + shown()!!.accountStatementList.last().taxSum.value).compareTo(viewModel.summary.value!!.sum.value))

        viewModel.searchText.value = "RENT"
        idleUntil { shown()?.accountStatementList?.size == 1 }
        assertEquals(listOf("Rent"), shown()!!.accountStatementList.flatMap { d -> d.dailyTxnTaxMovements.map { it.expenditure } })
        assertEquals(0, rentTax.compareTo(viewModel.summary.value!!.sum.value))
    }

    /**
     * The tax list offers the export formats that the bank writes; exporting in one asks the bank to
     * send the taxed payments of the list's filter.
     */
    @Test
    fun theListsExportSendsTheFiltersTaxedPayments() {
        singletons.pairOn(bank)
        val current = singletons.api.getAccountService().getAccountBalances().accounts.first()
        val viewModel = TransactionTaxViewModel(current, singletons.repositories.accountRepository())
        viewModel.filteredMovements.observeForever { }
        viewModel.searchText.value = ""
        viewModel.setFilter(TxnTaxMovementFilter().apply {
            dateFrom = day("2026-12-06")
            dateTo = day("2026-12-31")
        })
        val loaded = { (viewModel.filteredMovements.value as? NetworkData.Value<*>)?.value as? TxnTaxMovementsResult }
        idleUntil { loaded()?.accountStatementList?.size == 1 }
        val formats = loaded()!!.availableExportFormats.map { it.type }

        viewModel.exportMovements(formats.first())
        idleUntil { viewModel.exportResult.value is NetworkData.Value }

        assertEquals(listOf(ExportFormat.CSV, ExportFormat.TXT), formats)
        assertEquals(listOf("ACC-1 CSV [2026-12-08;Account fee;4.90;0.02]"), bank.exports())
    }
}
