package sk.tb.ib.tatraandroid.safe2spend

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
import sk.tb.mobapp.safe2spend.types.Safe2SpendTransactionStatus
import sk.tb.mobapp.safe2spend.types.Safe2SpendTxnAction
import stub.bankserver.BankServer

/**
 * The safe-to-spend overview of the default account and one predicted payment marked paid on its
 * own screen, as Safe2SpendActivity and Safe2SpendTransactionActivity make their models.
 */
@RunWith(RobolectricTestRunner::class)
class Safe2SpendTransactionViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons.also { it.pairOn(bank) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /**
     * The overview lists the period's predicted payments and what is safe to spend; a payment
     * marked paid is shown so, and the overview, refreshed, counts it paid and no longer plans it.
     */
    @Test
    fun aPredictedPaymentMarkedPaidLeavesThePlan() {
        val overview = Safe2SpendViewModelFactory(singletons)
        overview.accounts.observeForever { (it as? NetworkData.Value)?.let { accounts -> overview.selectDefaultAccount(accounts.value) } }
        var shown: NetworkData<Safe2SpendData>? = null
        overview.safe2SpendData.observeForever { shown = it }
        overview.filterText.value = ""
        idleUntil { shown is NetworkData.Value }
        assertTrue("$shown / ${overview.accounts.value}", shown is NetworkData.Value)
        val before = (shown as NetworkData.Value).value
        assertEquals(listOf("Rent", "Electricity", "Phone"), before.transactions.map { it.name })
        assertEquals(BigDecimal("512.30"), before.income.value.setScale(2))
        assertEquals(BigDecimal("1008.10"), before.expenses.value.setScale(2))

        val rent = before.transactions.first { it.name == "Rent" }
        val payment = Safe2SpendTransactionViewModel(singletons.eventBus(), singletons.api.getSafe2SpendService(), rent,
            overview.selectedAccountData.value!!.accountId)
        payment.updateTransaction(Safe2SpendTxnAction.MANUALPAID)
        idleUntil { payment.getTransactionData().value?.status == Safe2SpendTransactionStatus.MANUALPAID }
        idleUntil { (shown as? NetworkData.Value)?.value?.paid == 2 }

        assertEquals(Safe2SpendTransactionStatus.MANUALPAID, payment.getTransactionData().value?.status)
        val after = (shown as NetworkData.Value).value
        assertEquals(2, after.paid)
        assertEquals(BigDecimal("62.30"), after.income.value.setScale(2))
    }
}
