package sk.tb.ib.tatraandroid.activity

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import java.math.BigDecimal
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.service.PidLoginService
import sk.tb.mobapp.payment.types.TBAccountIdPayer
import sk.tb.mobapp.payment2.types.Payment2InitRequest
import sk.tb.mobapp.payment2.types.PaymentFormType
import sk.tb.mobapp.types.Amount
import sk.tb.mobapp.types.CommitRequest
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class PendingPaymentListActivityTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /**
     * A payment committed for a later date waits at the bank, and the pending payments screen of
     * the paying account lists it: the recipient first.
     */
    @Test
    fun aPaymentDueLaterIsListedAsPending() {
        val pid = PidLoginService(singletons.api.apiWrapper).verifyPassword("1234567890", "heslo123").success!!.challenge
        singletons.sessionManager.initSmsActivation(pid)
        singletons.sessionManager.verifySmsActivation(bank.sentSms().last())
        val current = singletons.api.getAccountService().getAccountBalances().accounts.first()
        val payments = singletons.restServices.getPaymentService2()
        val init = payments.initPayment(Payment2InitRequest().apply {
            setPayer(TBAccountIdPayer(current.accountId))
            accountNumber = "SK3112000000198742637541"
            recipientAccountName = "Peter Novak"
            setAmount(Amount(BigDecimal("40.00"), "EUR"))
            postingDate = Calendar.getInstance().apply { add(Calendar.DATE, 3) }.time
            paymentFormType = PaymentFormType.EHPSEPA
        })
        payments.commitPayment(CommitRequest(init.operationId))

        val intent = Intent(TatraApp.instance, PendingPaymentListActivity::class.java)
            .putExtra(strings.E.a(22961), current.accountId.value)
        val screen = Robolectric.buildActivity(PendingPaymentListActivity::class.java, intent).setup().get()
        val rows = { screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as LinearLayout }
        val until = System.currentTimeMillis() + 10_000
        while ((rows().getChildAt(0) as? TextView)?.text?.startsWith("Peter Novak") != true && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(1, rows().childCount)
        assertEquals("Peter Novak", (rows().getChildAt(0) as TextView).text.lines().first())
    }
}
