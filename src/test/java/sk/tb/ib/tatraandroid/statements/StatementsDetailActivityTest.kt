package sk.tb.ib.tatraandroid.statements

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.testing.pairOn
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class StatementsDetailActivityTest {

    /** A screen of the session that opens a statement, as the statements list does. */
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

    /**
     * A statement of the account that the bank sends by post opens (StatementsDetailActivity.start,
     * as the list opens it) on its account, way of delivery, address, frequency and language.
     */
    @Test
    fun aStatementOpensOnHowItIsDelivered() {
        val singletons = TatraApp.singletons
        singletons.pairOn(bank)
        val account = singletons.api.getAccountService().getAccountBalances().accounts.first()
        val byPost = singletons.api.getAccountService().getAccountStatements(account.accountId).statementList.single { it.address != null }
        val list = Robolectric.buildActivity(ListScreen::class.java).setup().get()
        StatementsDetailActivity.start(list, account, byPost)

        val detail = Robolectric.buildActivity(StatementsDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        val shown = detail.findViewById<ViewGroup>(R.id.content_layout_6).children.map { (it as TextView).text.toString() }.toList()

        assertTrue(shown.toString(), shown.containsAll(listOf(account.accountName, "By post", "Hlavna 12, 811 01 Bratislava", "Quarterly", "English")))
    }

    /** Opened without a statement (no caller of the app does so), the detail closes at once. */
    @Test
    fun withoutAStatementTheDetailCloses() {
        TatraApp.singletons.pairOn(bank)
        val detail = Robolectric.buildActivity(StatementsDetailActivity::class.java).setup().get()

        assertTrue(detail.isFinishing)
    }
}
