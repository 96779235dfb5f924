package sk.tb.ib.tatraandroid.payment.payment_form

import java.math.BigDecimal
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.session.DeviceIdentifier
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.payment.types.TBAccountIdPayer
import sk.tb.mobapp.payment2.types.Payment2InitRequest
import sk.tb.mobapp.payment2.types.Payment2ModifyRequest
import sk.tb.mobapp.payment2.types.PaymentFormType
import sk.tb.mobapp.types.Amount
import sk.tb.mobapp.types.CommitRequest
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class PaymentConfirmViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    private fun balances() = singletons.api.getAccountService().getAccountBalances().accounts.map { it.dispBalance }

    /**
     * A payment that the form sent for confirmation (here the init that the form makes: the
     * current account pays 100 EUR to the client's savings account) is committed by the
     * confirmation screen: the payer loses the amount and its fee, the recipient gains the amount.
     */
    @Test
    fun aConfirmedPaymentMovesTheMoney() {
        singletons.pairOn(bank)
        val (current, savings) = singletons.api.getAccountService().getAccountBalances().accounts
        val amount = BigDecimal("100.00")
        val init = singletons.restServices.getPaymentService2().initPayment(Payment2InitRequest().apply {
            setPayer(TBAccountIdPayer(current.accountId))
            accountNumber = savings.iban.value
            setAmount(Amount(amount, "EUR"))
            postingDate = Date()
            paymentFormType = PaymentFormType.EHPSEPA
        })
        val before = balances()

        val confirmation = PaymentConfirmViewModel(singletons.api, DeviceIdentifier(TatraApp.instance), singletons.securityModule)
        confirmation.confirmPayment(init.operationId, null, null, false)
        idleUntil { confirmation.getCommitResult().value is NetworkData.Value<*> }

        assertTrue(confirmation.getCommitResult().value is NetworkData.Value<*>)
        val fee = init.confirmData.feeTotal.value
        assertEquals(listOf(before[0] - amount - fee, before[1] + amount, before[2]), balances())
    }

    /**
     * A payment planned for a later day, changed in the form (here the modify init that the form
     * makes: another amount and day) and confirmed as a change, waits under its id with the new
     * amount and day; a change to today is refused, as the payment would no longer wait.
     */
    @Test
    fun aConfirmedChangeOfAPlannedPaymentIsListedChanged() {
        singletons.pairOn(bank)
        val payments = singletons.restServices.getPaymentService2()
        val (current, savings) = singletons.api.getAccountService().getAccountBalances().accounts
        val day = 24 * 3600 * 1000L
        fun order(request: Payment2InitRequest, amount: String, days: Int) = request.apply {
            setPayer(TBAccountIdPayer(current.accountId))
            accountNumber = savings.iban.value
            setAmount(Amount(BigDecimal(amount), "EUR"))
            postingDate = Date(System.currentTimeMillis() + days * day)
            paymentFormType = PaymentFormType.EHPSEPA
        }
        payments.commitPayment(CommitRequest(payments.initPayment(order(Payment2InitRequest(), "40.00", 7)).operationId))
        val planned = payments.getListOfPendingPayments(current.accountId).pendingPaymentList.single().idPayment
        val change = order(Payment2ModifyRequest().apply { paymentId = planned }, "60.00", 10) as Payment2ModifyRequest
        val init = payments.initPaymentModify(change)

        val confirmation = PaymentConfirmViewModel(singletons.api, DeviceIdentifier(TatraApp.instance), singletons.securityModule)
        confirmation.confirmPayment(init.operationId, null, null, true)
        idleUntil { confirmation.getCommitResult().value is NetworkData.Value<*> }
        val toToday = runCatching { payments.initPaymentModify(order(Payment2ModifyRequest().apply { paymentId = planned }, "60.00", 0) as Payment2ModifyRequest) }

        val listed = payments.getListOfPendingPayments(current.accountId).pendingPaymentList.single()
        assertEquals(planned, listed.idPayment)
        assertEquals(BigDecimal("60.00"), listed.amount.value)
        assertEquals(change.postingDate, listed.postingDate)
        assertTrue(toToday.isFailure)
    }
}
