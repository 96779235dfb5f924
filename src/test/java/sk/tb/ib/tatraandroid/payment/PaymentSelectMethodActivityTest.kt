package sk.tb.ib.tatraandroid.payment

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import java.math.BigDecimal
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.payment.types.DomesticPaymentSymbols
import sk.tb.mobapp.types.common.movements.Iban
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class PaymentSelectMethodActivityTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    private fun View.composeRoots(): List<ViewRootForTest> =
        listOfNotNull(this as? ViewRootForTest) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).composeRoots() } } ?: emptyList())

    private fun SemanticsNode.clickable(): List<SemanticsNode> =
        listOfNotNull(takeIf { SemanticsActions.OnClick in config }) + children.flatMap { it.clickable() }

    /**
     * The payment request's code that the bank makes from the request's account, amount, message
     * and symbols is what the screen's share button hands on.
     */
    @Test
    fun theSharedCodeCarriesThePaymentRequest() {
        TatraApp.singletons.pairOn(bank)
        val data = PaymentRequestData(Iban("SK3111000000002612345678"), BigDecimal("12.50"),
            symbols = DomesticPaymentSymbols("2024001", null, "0308"), message = "Rent")
        val caller = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        PaymentSelectMethodActivity.start(caller, data)
        val activity = Robolectric.buildActivity(PaymentSelectMethodActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val share = {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            activity.window.decorView.composeRoots().flatMap { it.semanticsOwner.rootSemanticsNode.clickable() }.firstOrNull()
        }
        idleUntil { share() != null }
        share()!!.config[SemanticsActions.OnClick].action!!()

        val chooser = shadowOf(activity).nextStartedActivity
        val code = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        listOf("ACC:SK3111000000002612345678", "AM:12.50", "MSG:Rent", "X-VS:2024001", "X-KS:0308").forEach {
            assertTrue(code, code.contains(it))
        }
    }
}
