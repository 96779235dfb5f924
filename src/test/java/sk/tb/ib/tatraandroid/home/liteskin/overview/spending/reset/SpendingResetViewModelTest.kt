package sk.tb.ib.tatraandroid.home.liteskin.overview.spending.reset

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
import sk.tb.mobapp.spendingreport2.types.SpendingAllowedTypeWrapper
import sk.tb.mobapp.spendingreport2.types.SpendingModifyAllowedType
import sk.tb.mobapp.spendingreport2.types.SpendingModifyMovementRequest
import sk.tb.mobapp.spendingreport2.types.SpendingReport2MovementType
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementByIdRequest
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class SpendingResetViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /**
     * The grocery payment moved to Housing with a description of the client's own: resetting the
     * descriptions alone keeps the category; resetting the rules' categories too gives it back its
     * booked category.
     */
    @Test
    fun theResetGivesBackTheChosenParts() {
        singletons.pairOn(bank)
        val service = singletons.api.getSpendingReport2Service()
        val byId = SpendingReportMovementByIdRequest().apply { id = "2"; movementType = SpendingReport2MovementType.ACCOUNT_CARD_MOVEMENT }
        service.modifyMovement(SpendingModifyMovementRequest().apply {
            categoryId = 2
            movement = service.getMovementById(byId).movementDetail
            ownDescription = "Weekly shop"
            rule = SpendingAllowedTypeWrapper(SpendingModifyAllowedType.CATEGORY)
        })
        val moved = service.getMovementById(byId).movementDetail
        assertEquals("Housing" to "Weekly shop", moved.category.name to moved.ownDescription)
        val viewModel = SpendingResetViewModel(service)

        viewModel.resetSpending(resetDescription = true, resetRuleCategories = false, resetSplits = false)
        idleUntil { viewModel.resultLiveData.value is NetworkData.Value }
        val described = service.getMovementById(byId).movementDetail
        assertEquals("Housing" to null, described.category.name to described.ownDescription)

        viewModel.resultLiveData.value = NetworkData.Null
        viewModel.resetSpending(resetDescription = false, resetRuleCategories = true, resetSplits = false)
        idleUntil { viewModel.resultLiveData.value is NetworkData.Value }
        assertEquals("Groceries", service.getMovementById(byId).movementDetail.category.name)
    }
}
