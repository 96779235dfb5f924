package sk.tb.ib.tatraandroid.private_banking

import android.app.Activity
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.ib.tatraandroid.view.SearchView
import sk.tb.ib.tatraandroid.view.SingleChoiceListView
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class DocumentSigningListActivityTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /**
     * Opened as the menu opens it after the PIN, the signing list shows its list and search field
     * under the titled toolbar.
     */
    @Test
    fun theSigningListOpensUnderItsToolbar() {
        TatraApp.singletons.pairOn(bank)
        val app = RuntimeEnvironment.getApplication()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        DocumentSigningListActivity.start(host)
        val screen = Robolectric.buildActivity(DocumentSigningListActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        assertEquals(app.getString(R.string.private_banking_document_signing), screen.supportActionBar!!.title)
        assertEquals(View.VISIBLE, screen.findViewById<SingleChoiceListView>(R.id.list).visibility)
        assertEquals(View.VISIBLE, screen.findViewById<SearchView>(R.id.search_view_7).visibility)
    }
}
