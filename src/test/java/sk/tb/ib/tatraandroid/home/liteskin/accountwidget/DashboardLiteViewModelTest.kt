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
import sk.tb.mobapp.card.types.detail.CardDetailRequest
import sk.tb.mobapp.types.forms.actions.ShowAlert
import sk.tb.mobapp.types.forms.actions.ShowClidProcess
import sk.tb.ib.tatraandroid.home.liteskin.loadProcessDashboard
import sk.tb.ib.tatraandroid.home.liteskin.processDashboard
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

    private fun viewModel() =
        DashboardLiteViewModel(singletons.api(), singletons.appDataStore(), singletons.eventBus(), singletons.fetchHelloDataStore())

    /** The picked account's reward widget shows what its program pays back for the month's card payments. */
    @Test
    fun thePickedAccountsRewardWidgetShowsItsReward() {
        singletons.pairOn(bank)
        val viewModel = viewModel()
        viewModel.getRewardWidget().observeForever { }
        viewModel.getAccountBalance().value = singletons.api.getAccountService().getAccountBalances().accounts.first() as AccountBalance
        viewModel.loadRewardWidget()
        idleUntil { viewModel.getRewardWidget().value is NetworkData.Value }

        val info = (viewModel.getRewardWidget().value as NetworkData.Value).value.info
        assertEquals(0, BigDecimal("1.08").compareTo(info.rewardAmount))
        assertEquals(1, info.rewardLevel)
    }

    /**
     * The account menu's missing card is issued: the bank's message tells of the new card, which
     * the client's cards then hold, inactive; the account cannot get a second one.
     */
    @Test
    fun aMissingCardIsIssuedToTheAccountOnce() {
        singletons.pairOn(bank)
        val viewModel = viewModel()
        val current = singletons.api.getAccountService().getAccountBalances().accounts.first()
        viewModel.issueMissingCard(current.accountId)
        idleUntil { viewModel.cardAction.value is NetworkData.Value }
        val message = ((viewModel.cardAction.value as NetworkData.Value).value as ShowAlert).message
        viewModel.issueMissingCard(current.accountId)
        idleUntil { viewModel.cardAction.value is NetworkData.Failure }

        val card = singletons.api.getCardService().cards.cards.last()
        assertEquals("The card ${card.maskedCardNumber} of the account Current account is on its way; activate it once it arrives", message)
        assertEquals("INACTIVE", singletons.api.getCardService().getDetail(CardDetailRequest().apply { id = card.cardId }).detail.state)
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

    /** The dashboard's account opening starts the bank's account-opening process, which the app opens as the hello screen's process. */
    @Test
    fun anAccountIsOpenedByTheBanksProcess() {
        singletons.pairOn(bank)
        val viewModel = viewModel()
        viewModel.loadOpenAccountProcess()
        idleUntil { viewModel.getOpenAccountProcess().value is NetworkData.Value }

        assertEquals("ACCOUNT_OPENING", ((viewModel.getOpenAccountProcess().value as NetworkData.Value).value as ShowClidProcess).processType)
    }

    /**
     * The dashboard's top process is the one that the client started (as DashboardLiteFragment
     * loads it from the store), and a tap on it goes on with its onboarding process; an unknown
     * process fails.
     */
    @Test
    fun theTopProcessGoesOnWithItsOnboardingProcess() {
        singletons.pairOn(bank)
        val dashboard = singletons.appDataStore().processDashboard()
        dashboard.observeForever { }
        singletons.appDataStore().loadProcessDashboard()
        idleUntil { dashboard.value is NetworkData.Value }
        val top = (dashboard.value as NetworkData.Value).value.topProcess
        val viewModel = viewModel()
        viewModel.getProcessAction().observeForever { }
        viewModel.loadProcessAction(top.id)
        idleUntil { viewModel.getProcessAction().value is NetworkData.Value }
        val action = (viewModel.getProcessAction().value as NetworkData.Value).value as ShowClidProcess
        viewModel.loadProcessAction("PR-0")
        idleUntil { viewModel.getProcessAction().value is NetworkData.Failure }

        assertEquals(listOf("Your new account", "ACCOUNT_OPENING"), listOf(top.title, action.processType))
    }
}
