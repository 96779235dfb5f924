package sk.tb.ib.tatraandroid.cards.credit_card.movements

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import stub.bankserver.BankServer

/**
 * A credit card's billing periods as CreditCardMovementListActivity makes its model. The screen
 * itself does not bind here: its binding names its toolbar and loading includes by hidden strings
 * (7916, 7917), so they stay unbound and the binding's invalidateAll fails on them.
 */
@RunWith(RobolectricTestRunner::class)
class CreditCardMovementListViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons.also { it.pairOn(bank) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /** A past year's periods closed in each of its months, on the card's closing day. */
    @Test
    fun aPastYearHasAClosingEachMonth() {
        val viewModel = CreditCardMovementListViewModel(singletons.api.getCardService(), 103)
        val lastYear = Calendar.getInstance().get(Calendar.YEAR) - 1
        viewModel.loadClosings(lastYear)
        idleUntil { viewModel.getClosings().value is NetworkData.Value }

        val closings = (viewModel.getClosings().value as NetworkData.Value).value.monthlyClosings
        val day = SimpleDateFormat("yyyy-MM-dd").apply { timeZone = TimeZone.getTimeZone("UTC") }
        assertEquals(12, closings.size)
        assertEquals(listOf("$lastYear-01-20", "$lastYear-02-20"), closings.take(2).map { day.format(it.date) })
    }
}
