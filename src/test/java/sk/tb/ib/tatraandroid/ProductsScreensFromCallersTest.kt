package sk.tb.ib.tatraandroid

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
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.safe2spend.Safe2SpendData
import sk.tb.ib.tatraandroid.safe2spend.Safe2SpendTransactionActivity
import sk.tb.ib.tatraandroid.safe2spend.Safe2SpendViewModelFactory
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import stub.bankserver.BankServer

/** The product screens that need their caller's extras, opened as their callers open them. */
@RunWith(RobolectricTestRunner::class)
class ProductsScreensFromCallersTest {

    /** A screen of the session that opens another. */
    class Caller : BaseActivity() {
        override val isSecure: Boolean get() = true
        override fun afterCreate(savedInstanceState: Bundle?) {}
        override fun afterResume() {}
    }

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons.also { it.pairOn(bank) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    private fun View.composeRoot(): RootForTest? = this as? RootForTest
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).composeRoot() } }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    /** A predicted payment of the safe-to-spend overview opens on its own screen with its name and type. */
    @Test
    fun safe2SpendTransaction() {
        val overview = Safe2SpendViewModelFactory(singletons)
        overview.accounts.observeForever { (it as? NetworkData.Value)?.let { accounts -> overview.selectDefaultAccount(accounts.value) } }
        var loaded: NetworkData<Safe2SpendData>? = null
        overview.safe2SpendData.observeForever { loaded = it }
        overview.filterText.value = ""
        idleUntil { loaded is NetworkData.Value }
        val rent = (loaded as NetworkData.Value).value.transactions.first { it.name == "Rent" }

        val caller = Robolectric.buildActivity(Caller::class.java).setup().get()
        Safe2SpendTransactionActivity.start(caller, rent, overview.selectedAccountData.value!!.accountId)
        val screen = Robolectric.buildActivity(Safe2SpendTransactionActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val shown = screen.window.decorView.composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode.texts()
        assertTrue(shown.toString(), shown.containsAll(listOfNotNull(rent.name, rent.transactionType)))
    }
}
