package sk.tb.ib.tatraandroid.cards.autopayment

import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.cards.autopayment.createedit.AutoPaymentEditCreateViewModel
import sk.tb.ib.tatraandroid.cards.autopayment.detail.AutopaymentDetailViewModel
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.card.types.detail.CardDetailRequest
import sk.tb.mobapp.card.types.detail.CreditAdditional
import sk.tb.mobapp.card.types.directdebit.DirectDebitType
import stub.bankserver.BankServer

/**
 * A credit card's automatic repayment set up and deleted as AutoPaymentEditCreateActivity and
 * AutopaymentDetailActivity make their models. The screens do not bind here: their bindings name
 * the included loading layout by hidden strings (18372; 11823), so it stays unbound and the
 * bindings' invalidateAll fails on it.
 */
@RunWith(RobolectricTestRunner::class)
class AutopaymentViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons.also { it.pairOn(bank) }
    private val cards = singletons.api.getCardService()

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    private fun credit(): CreditAdditional = cards.getDetail(CardDetailRequest().apply { id = 103 }).detail.creditAdditional

    /** A fixed repayment saved on the set-up screen is the card's, debiting the client's account. */
    @Test
    fun aFixedRepaymentIsSetUp() {
        val viewModel = AutoPaymentEditCreateViewModel(cards, singletons.eventBus, 103)
        viewModel.save(DirectDebitType.FIXED, BigDecimal(150))
        idleUntil { viewModel.getSaved().value is NetworkData.Value }

        assertEquals(DirectDebitType.FIXED, credit().paymentType)
        assertEquals(BigDecimal(150), credit().directDebitAmount)
        assertEquals("SK061100000000261234567", credit().directDebitIban)
    }

    /** The detail shows the card's repayment; deleted there, the card has none. */
    @Test
    fun theDetailsRepaymentIsDeleted() {
        val setUp = AutoPaymentEditCreateViewModel(cards, singletons.eventBus, 103)
        setUp.save(DirectDebitType.FULL, null)
        idleUntil { setUp.getSaved().value is NetworkData.Value }
        val viewModel = AutopaymentDetailViewModel(cards, singletons.eventBus, 103)
        idleUntil { viewModel.getDetail().value is NetworkData.Value }
        assertEquals(DirectDebitType.FULL, (viewModel.getDetail().value as NetworkData.Value).value.detail.creditAdditional.paymentType)

        viewModel.delete()
        idleUntil { viewModel.getDeleted().value is NetworkData.Value }

        assertEquals(listOf(DirectDebitType.NO, null), listOf(credit().paymentType, credit().directDebitIban))
    }
}
