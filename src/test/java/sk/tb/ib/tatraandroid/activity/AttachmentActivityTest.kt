package sk.tb.ib.tatraandroid.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import java.io.File
import java.text.SimpleDateFormat
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.attachments.AccountMovementDetailDataProvider
import sk.tb.ib.tatraandroid.attachments.LoanExportAmortizationPlanDataProvider
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.ib.tatraandroid.testing.startAttachmentFileProvider
import sk.tb.mobapp.loan.types.LoanId
import sk.tb.mobapp.loan.types.LoanIdRequest
import sk.tb.mobapp.types.common.movements.TBAccountId
import stub.bankserver.BankServer

/** The bank's documents of the logged-in client, opened as their screens open them. */
@RunWith(RobolectricTestRunner::class)
class AttachmentActivityTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    @Before
    fun startFileProvider() = startAttachmentFileProvider()

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /** Opens the document screen with the arguments, waits for the document and shares it: the text of the file shared. */
    private fun sharedDocument(arguments: Bundle, name: String): String {
        TatraApp.singletons.pairOn(bank)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        AttachmentActivity.start(caller, arguments)
        val screen = Robolectric.buildActivity(AttachmentActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val share = { screen.window.decorView.all().filterIsInstance<Button>().firstOrNull { it.text == name } }
        idleUntil { share() != null }
        share()!!.performClick()
        return File(File(screen.cacheDir, "attachments"), name).readText(Charsets.ISO_8859_1)
    }

    /** A movement's document, as the movement's detail opens it: a PDF of the movement's fields. */
    @Test
    fun aMovementsDocumentIsThePdfOfItsFields() {
        val posted = SimpleDateFormat("yyyy-MM-dd").apply { timeZone = TimeZone.getTimeZone("UTC") }.parse("2026-12-05")
        val document = sharedDocument(AccountMovementDetailDataProvider.createArguments("Documents", null, TBAccountId("ACC-1"), 3, posted), "3.pdf")

        assertTrue(document.startsWith("%PDF-1.4"))
        assertTrue(document.contains("(Movement 3 of account Current account 2612345678/1100) Tj"))
        assertTrue(document.contains("(-480.00 EUR) Tj"))
    }

    /**
     * A loan's amortization plan, as the loan's detail opens it: equal installments of its amount
     * at its rate over its months, the first one mostly interest, the last one paying it off.
     */
    @Test
    fun aLoansAmortizationPlanPaysItOff() {
        val arguments = LoanExportAmortizationPlanDataProvider.createBundle("Plan", null, LoanIdRequest().apply { loanId = LoanId(7) })
        val document = sharedDocument(arguments, "7.pdf")

        assertTrue(document.contains("(84250.00 EUR at 3.2 % a year in 180 monthly installments of 589.95 EUR) Tj"))
        assertTrue(document.contains("(1  589.95  224.67  365.28  83884.72) Tj"))
        assertTrue(Regex("""\(180  [0-9.]+  [0-9.]+  [0-9.]+  0\.00\) Tj""").containsMatchIn(document))
    }
}
