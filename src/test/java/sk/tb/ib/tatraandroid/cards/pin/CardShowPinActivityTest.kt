package sk.tb.ib.tatraandroid.cards.pin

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
import sk.tb.mobapp.card.types.detail.CardDetailRequest
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class CardShowPinActivityTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /** Opened from the card detail with its card, the screen shows the card and the PIN that the bank answers behind the authorization. */
    @Test
    fun theCardsPinShows() {
        TatraApp.singletons.pairOn(bank)
        val detail = TatraApp.singletons.api.getCardService().getDetail(CardDetailRequest().apply { id = 101 })
        val caller = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        CardShowPinActivity.start(caller, CardShowPinExtraCardDetail.from(detail))
        val screen = Robolectric.buildActivity(CardShowPinActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val pin = screen.findViewById<TextView>(R.id.label_three)
        idleUntil { pin.text.isNotEmpty() }

        assertEquals("Everyday", screen.findViewById<TextView>(R.id.label_one).text.toString())
        assertEquals("7391", pin.text.toString())
    }
}
