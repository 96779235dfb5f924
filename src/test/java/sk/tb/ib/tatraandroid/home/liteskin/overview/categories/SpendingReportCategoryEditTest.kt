package sk.tb.ib.tatraandroid.home.liteskin.overview.categories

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
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.spendingreport2.types.SpendingCategoriesRequest
import sk.tb.mobapp.spendingreport2.types.SpendingCategoryType
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class SpendingReportCategoryEditTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /**
     * The client's own spending category, edited on its screen, keeps its icon where none is sent
     * and takes the new name and limit; deleted, it leaves the spending categories; a bank's
     * category cannot be deleted.
     */
    @Test
    fun anOwnCategoryIsEditedAndDeletedButNotABanksOne() {
        singletons.pairOn(bank)
        val service = singletons.api().getSpendingReport2Service()
        val names = { service.getCategories(SpendingCategoriesRequest().apply { categoryType = SpendingCategoryType.DEBET }).categories.map { it.name } }
        val viewModel = SpendingReportCategoryCreateViewModel(service)
        viewModel.createCategory("Travel", BigDecimal("200"), "plane", 0xFF3366L, SpendingCategoryType.DEBET)
        idleUntil { viewModel.createResult.value is NetworkData.Value<*> }
        val id = (viewModel.createResult.value as NetworkData.Value).value.category.categoryId

        viewModel.modifyCategory(id, "Holidays", BigDecimal("350"), null, null)
        idleUntil { viewModel.modifyResult.value is NetworkData.Value<*> }
        val edited = (viewModel.modifyResult.value as NetworkData.Value).value.category
        assertEquals(listOf("Holidays", "350", "plane"), listOf(edited.name, edited.spendingLimit.toPlainString(), edited.icon))
        assertTrue("Holidays" in names())

        viewModel.deleteCategory(id)
        idleUntil { viewModel.deleteResult.value is NetworkData.Value<*> }
        assertTrue("Holidays" !in names())

        viewModel.deleteCategory(1)
        idleUntil { viewModel.deleteResult.value is NetworkData.Failure<*> }
        assertTrue("Groceries" in names())
    }
}
