package sk.tb.ib.tatraandroid.home.liteskin.overview.categories

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.event.SpendingReportChangedEvent
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.SpendingType
import sk.tb.ib.tatraandroid.home.liteskin.overview.spending.timeSpanStore
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.spendingreport2.types.SpendingModifyMovementsRequest
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementsFilter
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class SpendingReportCategoryDetailLiteViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /**
     * A category's detail, opened from the spending overview's month, shows the category and its
     * movements of that month; a movement assigned to the category elsewhere reloads them.
     */
    @Test
    fun theCategorysMonthMovementsShowAndReloadWhenOneIsAssigned() {
        singletons.pairOn(bank)
        // The overview, which opens the detail, has loaded the month it shows.
        singletons.appDataStore().timeSpanStore.reload()
        val viewModel = SpendingReportCategoryDetailLiteViewModel(singletons.api, singletons.appDataStore(), singletons.eventBus, 2, SpendingType.EXPENSES)
        listOf(viewModel.getCategoryDetail(), viewModel.getTransactions(), viewModel.getSortedTransactions()).forEach { it.observeForever { } }
        val shown = { (viewModel.getSortedTransactions().value as? NetworkData.Value)?.value?.map { it.description } }
        idleUntil { shown() != null }

        assertEquals("Housing", (viewModel.getCategoryDetail().value as NetworkData.Value).value.category.name)
        assertEquals(listOf("Rent"), shown())

        val service = singletons.api.getSpendingReport2Service()
        service.modifyMovements(SpendingModifyMovementsRequest().apply {
            categoryId = 2
            movements = service.getMovements(SpendingReportMovementsFilter().apply { categories = listOf(3L) }).movementDetails
        })
        singletons.eventBus.post(SpendingReportChangedEvent(SpendingReportChangedEvent.Type.MOVEMENT_ASSIGNED_TO_CATEGORY))
        idleUntil { shown()?.size == 2 }

        assertEquals(listOf("Account fee", "Rent"), shown())
    }

    /**
     * Another category picked on the detail (the same month stays selected) shows that category's
     * movements, not the ones loaded for the previous category.
     */
    @Test
    fun anotherCategoryShowsItsOwnMovementsOfTheSameMonth() {
        singletons.pairOn(bank)
        singletons.appDataStore().timeSpanStore.reload()
        val viewModel = SpendingReportCategoryDetailLiteViewModel(singletons.api, singletons.appDataStore(), singletons.eventBus, 2, SpendingType.EXPENSES)
        listOf(viewModel.getCategoryDetail(), viewModel.getTransactions(), viewModel.getSortedTransactions()).forEach { it.observeForever { } }
        val category = { (viewModel.getCategoryDetail().value as? NetworkData.Value)?.value?.category?.name }
        val shown = { (viewModel.getSortedTransactions().value as? NetworkData.Value)?.value?.map { it.description } }
        idleUntil { shown() != null }
        assertEquals(listOf("Rent"), shown())

        viewModel.changeCategory(3)
        idleUntil { category() == "Fees" && shown() != null }

        assertEquals(listOf("Account fee"), shown())
    }
}
