package sk.tb.ib.tatraandroid.fragment

import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import java.math.BigDecimal
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.payment.types.TBAccountIdPayer
import sk.tb.mobapp.payment2.types.Payment2InitRequest
import sk.tb.mobapp.payment2.types.PaymentFormType
import sk.tb.mobapp.types.Amount
import sk.tb.mobapp.types.CommitRequest
import stub.bankserver.BankServer

/**
 * The pane of the pending payments screen, given the account as PendingPaymentListActivity hands
 * it on (the screen itself reads its extra by another hidden key than its start writes, so here it
 * would ask for no account).
 */
@RunWith(RobolectricTestRunner::class)
class PendingPaymentListFragmentTest {

    class Screen : BaseActivity() {
        override val isSecure: Boolean get() = true
        override fun onCreatePane(): Fragment = PendingPaymentListFragment.newInstance(account)
        override fun afterCreate(savedInstanceState: Bundle?) {}
        override fun afterResume() {}
    }

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /**
     * A payment committed for a later date waits at the bank, and the paying account's pending
     * payments list it, the recipient first; a payment due today is booked and not listed.
     */
    @Test
    fun aPaymentDueLaterIsListedAsPending() {
        singletons.pairOn(bank)
        val current = singletons.api.getAccountService().getAccountBalances().accounts.first()
        val payments = singletons.restServices.getPaymentService2()
        listOf("Peter Novak" to 3, "Eva Kralova" to 0).forEach { (name, days) ->
            val init = payments.initPayment(Payment2InitRequest().apply {
                setPayer(TBAccountIdPayer(current.accountId))
                accountNumber = "SK3112000000198742637541"
                recipientAccountName = name
                setAmount(Amount(BigDecimal("40.00"), "EUR"))
                postingDate = Calendar.getInstance().apply { add(Calendar.DATE, days) }.time
                paymentFormType = PaymentFormType.EHPSEPA
            })
            payments.commitPayment(CommitRequest(init.operationId))
        }
        account = current.accountId.value

        val screen = Robolectric.buildActivity(Screen::class.java).setup().get()
        val rows = { screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout }
        idleUntil { (rows().getChildAt(0) as? TextView)?.text?.startsWith("Peter Novak") == true }

        assertEquals(listOf("Peter Novak"), (0 until rows().childCount).map { (rows().getChildAt(it) as TextView).text.lines().first() })
    }

    companion object {
        var account: String? = null
    }
}
