package sk.tb.ib.tatraandroid.home.liteskin.accountwidget

import java.math.BigDecimal
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.event.PaymentProcessedEvent
import sk.tb.ib.tatraandroid.injection.fetchHelloDataStore
import sk.tb.mobapp.account.types.AccountBalance
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.payment.types.TBAccountIdPayer
import sk.tb.mobapp.payment2.types.Payment2InitRequest
import sk.tb.mobapp.payment2.types.PaymentFormType
import sk.tb.mobapp.types.Amount
import sk.tb.mobapp.types.CommitRequest
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class DashboardLiteViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /**
     * The lite skin's dashboard shows, for the account picked, its latest movements (newest first)
     * and its balance by day up to today's; a processed payment reloads the movements.
     */
    @Test
    fun thePickedAccountsMovementsAndDailyBalancesShowAndAPaymentReloadsThem() {
        singletons.pairOn(bank)
        val viewModel = DashboardLiteViewModel(singletons.api(), singletons.appDataStore(), singletons.eventBus(), singletons.fetchHelloDataStore())
        viewModel.getMovements().observeForever { }
        viewModel.getDailyAccBalances().observeForever { }
        val (current, savings) = singletons.api.getAccountService().getAccountBalances().accounts
        viewModel.getAccountBalance().value = current as AccountBalance
        val titles = { (viewModel.getMovements().value as? NetworkData.Value)?.value?.items?.map { it.listTitle } }
        val lastBalance = { (viewModel.getDailyAccBalances().value as? NetworkData.Value)?.value?.lastOrNull()?.acctBalance }
        idleUntil { titles() != null && lastBalance() != null }

        assertEquals(listOf("Account fee", "Rent", "Grocery store", "Salary"), titles())
        assertEquals(current.acctBalance, lastBalance())

        val payments = singletons.restServices.getPaymentService2()
        val init = payments.initPayment(Payment2InitRequest().apply {
            setPayer(TBAccountIdPayer(current.accountId))
            accountNumber = savings.iban.value
            recipientAccountName = "Savings"
            setAmount(Amount(BigDecimal("25.00"), "EUR"))
            postingDate = Date()
            paymentFormType = PaymentFormType.EHPSEPA
        })
        payments.commitPayment(CommitRequest(init.operationId))
        singletons.eventBus().post(PaymentProcessedEvent())
        idleUntil { titles()?.size == 5 }

        assertEquals("Savings", titles()?.first())
    }
}
