package sk.tb.ib.tatraandroid.attachments

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.activity.AttachmentActivity
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.home.liteskin.AboutActivity
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.ib.tatraandroid.testing.startAttachmentFileProvider
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class InvestmentPaymentAttachmentDataProviderTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    @Before
    fun startFileProvider() = startAttachmentFileProvider()

    private fun View.views(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).views() } } ?: emptyList())

    /**
     * A saving's payment document opens as the saving increase screen opens it; the bank's PDF
     * carries the saving's payment data, and sharing writes it out.
     */
    @Test
    fun thePaymentDocumentIsTheBanksPdfOfTheSavingsPayment() {
        TatraApp.singletons.pairOn(bank)
        val caller = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        AttachmentActivity.start(caller, InvestmentPaymentAttachmentDataProvider.create("Payment", null, "TAM-1", null))
        val screen = Robolectric.buildActivity(AttachmentActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val share = { screen.window.decorView.views().filterIsInstance<Button>().firstOrNull { it.text == "TAM-1.pdf" } }
        idleUntil { share() != null }

        share()!!.performClick()
        val pdf = File(screen.cacheDir, "attachments/TAM-1.pdf").readText(Charsets.ISO_8859_1)
        assertTrue(pdf, pdf.startsWith("%PDF-") && "IBAN SK7611000000002612000101" in pdf && "Amount 50.00" in pdf)
    }
}
