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
import sk.tb.mobapp.payment2.types.PaymentFormType
import sk.tb.mobapp.types.Amount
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
}
