package sk.tb.ib.tatraandroid.loans

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.loan.types.LoanDetail
import sk.tb.mobapp.loan.types.LoanIdRequest
import sk.tb.mobapp.loan.types.LoanId
import stub.bankserver.BankServer

/**
 * A loan's extra payment. LoanExtraPaymentActivity reads its loan under another hidden key than the
 * loan detail writes it under, so the pane is made here as that screen makes it, from the loan that
 * the bank answers.
 */
@RunWith(RobolectricTestRunner::class)
class LoanExtraPaymentFragmentTest {

    /** LoanExtraPaymentActivity's pane for one loan. */
    class ExtraPaymentScreen : BaseActivity() {
        override val isSecure: Boolean get() = true
        override fun onCreatePane(): Fragment = LoanExtraPaymentFragment.newInstance(loan!!)
        override fun afterCreate(savedInstanceState: Bundle?) {}
        override fun afterResume() {}

        companion object {
            var loan: LoanDetail? = null
        }
    }

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons.also { it.pairOn(bank) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /** The loan's extra payment shows the least and most it takes and the account it goes to. */
    @Test
    fun theLoansExtraPaymentShowsItsLimitsAndAccount() {
        val loan = singletons.api.getLoanService().getLoanDetail(LoanIdRequest().apply { loanId = LoanId(7) })
        ExtraPaymentScreen.loan = loan

        val screen = Robolectric.buildActivity(ExtraPaymentScreen::class.java).setup().get()

        val shown = screen.window.decorView.all().filterIsInstance<TextView>().map { it.text.toString() }
        val extra = loan.extraPayment
        assertTrue(shown.toString(), shown.containsAll(listOf(FormattingUtils.formatAmount(extra.minPayment),
            FormattingUtils.formatAmount(extra.maxPayment), "SK3111000000002912345678")))
    }
}
