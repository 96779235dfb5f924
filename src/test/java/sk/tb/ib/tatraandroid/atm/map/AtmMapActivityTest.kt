package sk.tb.ib.tatraandroid.atm.map

import android.app.Activity
import android.widget.ListView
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
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class AtmMapActivityTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /**
     * The menu's "ATMs and branches" lists the bank's places, and their categories are kept for
     * the next opening.
     */
    @Test
    fun theScreenListsTheBanksPlaces() {
        TatraApp.singletons.pairOn(bank)
        AtmMapViewModel.cachedPlaces = null
        val app = RuntimeEnvironment.getApplication()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        AtmMapActivity.start(host)
        val screen = Robolectric.buildActivity(AtmMapActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = screen.findViewById<ListView>(R.id.list)
        idleUntil { list.adapter != null }

        assertEquals("ATM, Hodžovo námestie 3, 81101 Bratislava", list.adapter.getItem(0))
        assertEquals(4, list.adapter.count)
        assertEquals(listOf("ATM", "Branch"), AtmMapViewModel.cachedFilters!!.map { it.name })
    }

    /**
     * What the map loaded is kept: opened again with the bank gone, it lists the same places.
     */
    @Test
    fun aSecondOpeningListsTheKeptPlaces() {
        TatraApp.singletons.pairOn(bank)
        AtmMapViewModel.cachedPlaces = null
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val opened = {
            AtmMapActivity.start(host)
            Robolectric.buildActivity(AtmMapActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
                .findViewById<ListView>(R.id.list).also { list -> idleUntil { list.adapter != null } }
        }
        val first = opened()
        bank.stop()

        assertEquals(first.adapter.count, opened().adapter.count)
    }
}
