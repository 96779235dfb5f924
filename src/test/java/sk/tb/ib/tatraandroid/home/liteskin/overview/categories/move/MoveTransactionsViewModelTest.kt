package sk.tb.ib.tatraandroid.home.liteskin.overview.categories.move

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
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementsFilter
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class MoveTransactionsViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /**
     * Movements picked on the move screen go to the category chosen; of those picked, only the ones
     * that the search shows (here by the amount) are moved.
     */
    @Test
    fun thePickedMovementsThatTheSearchShowsMoveToTheCategory() {
        singletons.pairOn(bank)
        val service = singletons.api().getSpendingReport2Service()
        val titlesOf = { category: Long ->
            service.getMovements(SpendingReportMovementsFilter().apply { categories = listOf(category) }).movementDetails.map { it.description }
        }
        val viewModel = MoveTransactionsViewModel(
            service.getMovements(SpendingReportMovementsFilter().apply { categories = listOf(1L, 2L) }).movementDetails, service)
        viewModel.filteredTransactions.observeForever { }
        viewModel.searchQuery.value = ""
        viewModel.toggleSelectAll()
        viewModel.searchQuery.value = "480"

        viewModel.moveTransactions(3)
        idleUntil { viewModel.moveStatus.value is NetworkData.Value<*> }

        assertEquals(listOf("Account fee", "Rent"), titlesOf(3).sorted())
        assertEquals(listOf("Grocery store"), titlesOf(1))
    }
}
