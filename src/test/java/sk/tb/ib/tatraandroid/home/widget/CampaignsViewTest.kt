package sk.tb.ib.tatraandroid.home.widget

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.home.liteskin.AboutActivity
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import stub.bankserver.BankServer
import strings.E

/**
 * The campaign widget, set up as the lite dashboard sets up its own (its default zone); the
 * dashboard itself waits here for extras that its callers write under other hidden keys.
 */
@RunWith(RobolectricTestRunner::class)
class CampaignsViewTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /** The banner that the widget shows is recorded at the bank by its zone's offer code. */
    @Test
    fun theShownBannerIsRecorded() {
        TatraApp.singletons.pairOn(bank)
        val screen = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val widget = CampaignsView(screen).also { screen.setContentView(it) }
        widget.init(screen, location = E.a(42547))
        idleUntil { bank.displayedBanners().isNotEmpty() }

        assertEquals(listOf("LITE-CASHBACK"), bank.displayedBanners().map { it.substringAfter(' ') })
    }
}
