package sk.tb.ib.tatraandroid.home.liteskin.overview.spending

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
import sk.tb.mobapp.types.common.movements.TBAccountId
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class SpendingViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /**
     * The spending overview opens on the calendar's newest month and shows its spending by
     * category, the largest first, and by merchant.
     */
    @Test
    fun theOverviewShowsTheNewestMonthsSpendingByCategoryAndMerchant() {
        singletons.pairOn(bank)
        val viewModel = SpendingViewModel(singletons.appDataStore(), singletons.api(), singletons.appSettingsService(), singletons.eventBus())
        listOf(viewModel.initialData, viewModel.categories, viewModel.merchants).forEach { it.observeForever { } }
        idleUntil { viewModel.categories.value is NetworkData.Value<*> && viewModel.merchants.value is NetworkData.Value<*> }

        assertEquals(listOf("Housing", "Groceries", "Fees"), (viewModel.categories.value as NetworkData.Value).value.categories.map { it.name })
        assertEquals(listOf("Rent", "Grocery store", "Account fee"), (viewModel.merchants.value as NetworkData.Value).value.map { it.merchantName })
    }

    /**
     * The overview's columns are the report's periods (online, from their first page), each with
     * its spending, the newest first; the accounts picked for the report are those that its
     * products then mark.
     */
    @Test
    fun theColumnsShowEachPeriodsSpendingAndThePickedAccountsAreKept() {
        singletons.pairOn(bank)
        val viewModel = SpendingViewModel(singletons.appDataStore(), singletons.api(), singletons.appSettingsService(), singletons.eventBus())
        listOf(viewModel.initialData, viewModel.columns, viewModel.productsUpdate).forEach { it.observeForever { } }
        idleUntil { (viewModel.columns.value as? NetworkData.Value)?.value?.columns?.isNotEmpty() == true }

        val columns = (viewModel.columns.value as NetworkData.Value).value.columns
        assertEquals(listOf(12 to BigDecimal("539.10"), 11 to BigDecimal.ZERO, 10 to BigDecimal.ZERO), columns.map { it.month.month to it.amount })

        viewModel.setProducts(listOf(TBAccountId("ACC-1")), emptyList())
        idleUntil { viewModel.productsUpdate.value is NetworkData.Value }
        val products = singletons.api().getSpendingReport2Service().products.accounts
        assertEquals(listOf("ACC-1"), products.filter { it.isChecked }.map { it.accountId.value })
    }
}
