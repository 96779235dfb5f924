package sk.tb.ib.tatraandroid.beneficiary.detail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.ib.tatraandroid.payment.payment_form.formatIban
import sk.tb.mobapp.payee.type.PayeeId
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class BeneficiaryDetailActivityTest {

    /** A screen of the session that opens a beneficiary, as the beneficiary list does. */
    class ListScreen : BaseActivity() {
        override val isSecure: Boolean get() = true
        override fun afterCreate(savedInstanceState: Bundle?) {}
        override fun afterResume() {}
    }

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    private fun View.composeRoot(): RootForTest? = this as? RootForTest
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).composeRoot() } }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    /**
     * A saved beneficiary opened by its id (BeneficiaryDetailActivity.start, as the list opens it)
     * shows what the bank holds for it: its nickname, account and name.
     */
    @Test
    fun aBeneficiaryOpensOnWhatTheBankHolds() {
        TatraApp.singletons.pairOn(bank)
        val list = Robolectric.buildActivity(ListScreen::class.java).setup().get()
        BeneficiaryDetailActivity.start(list, PayeeId("1"))

        val detail = Robolectric.buildActivity(BeneficiaryDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        val shown = { detail.window.decorView.composeRoot()?.semanticsOwner?.unmergedRootSemanticsNode?.texts().orEmpty() }
        idleUntil { "Peter Horvath" in shown() }

        assertTrue(shown().toString(), shown().containsAll(listOf("Landlord", "SK560900000000051122334".formatIban(), "Peter Horvath")))
    }
}
