package sk.tb.ib.tatraandroid.private_banking

import android.app.Activity
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class DsaPrivateDetailActivityTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /**
     * Opened as the launcher opens a document's link, the detail shows its layout under the
     * titled toolbar, for the document it was given.
     */
    @Test
    fun theDocumentsDetailOpensUnderItsToolbar() {
        TatraApp.singletons.pairOn(bank)
        val app = RuntimeEnvironment.getApplication()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        DsaPrivateDetailActivity.start(host, DsaID("DSA-7"), true)
        val screen = Robolectric.buildActivity(DsaPrivateDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        assertEquals(app.getString(R.string.private_banking_document_signing), screen.supportActionBar!!.title)
        assertEquals(DsaID("DSA-7"), screen.dsaId)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.action_button).visibility)
    }

    /** Opened to lead back to the signing list, the detail's back opens that list and closes the detail. */
    @Test
    fun backFromADetailOpenedForTheListOpensTheSigningList() {
        TatraApp.singletons.pairOn(bank)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        DsaPrivateDetailActivity.start(host, DsaID("DSA-7"), true)
        val screen = Robolectric.buildActivity(DsaPrivateDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        screen.onBackPressed()

        assertEquals(DocumentSigningListActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
        assertTrue(screen.isFinishing)
    }
}
