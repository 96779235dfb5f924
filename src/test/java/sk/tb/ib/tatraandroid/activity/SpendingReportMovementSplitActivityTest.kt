package sk.tb.ib.tatraandroid.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.home.liteskin.AboutActivity
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.spendingreport2.types.SpendingReportMovementsFilter
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class SpendingReportMovementSplitActivityTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    private fun View.texts(): List<String> = (this as? TextView)?.let { listOf(it.text.toString()) }
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).texts() } }.orEmpty()

    /** Opened to reset a split movement, the screen shows its parts; its button drops the split at the bank. */
    @Test
    fun theResetShowsThePartsAndDropsTheSplit() {
        TatraApp.singletons.pairOn(bank)
        val service = TatraApp.singletons.api.getSpendingReport2Service()
        val detail = service.getMovements(SpendingReportMovementsFilter()).movementDetails.single { it.isSplit }
        val caller = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        SpendingReportMovementSplitActivity.startForResult(caller, 111, detail, SpendingReportMovementSplitMode.RESET)
        val screen = Robolectric.buildActivity(SpendingReportMovementSplitActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val parts = screen.findViewById<ViewGroup>(R.id.middleLayout)
        idleUntil { parts.childCount == 2 }

        assertEquals(listOf("Groceries · Food", "Housing · Cleaning things"), parts.texts().filter { "·" in it })
        screen.findViewById<View>(R.id.actionButton).performClick()
        idleUntil { screen.isFinishing }
        assertEquals(listOf(true, false), listOf(screen.isFinishing, service.getMovements(SpendingReportMovementsFilter()).movementDetails.any { it.isSplit }))
    }
}
