package sk.tb.ib.tatraandroid.cards.detail_single_multi

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.service.PidLoginService
import sk.tb.mobapp.card.types.detail.CardDetailRequest
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class CardsViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /** Blocking a card from its detail (init and commit at once) leaves it blocked at the bank. */
    @Test
    fun anActiveCardIsBlocked() {
        val pid = PidLoginService(singletons.api.apiWrapper).verifyPassword("1234567890", "heslo123").success!!.challenge
        singletons.sessionManager.initSmsActivation(pid)
        singletons.sessionManager.verifySmsActivation(bank.sentSms().last())
        val cards = singletons.api.getCardService()
        val viewModel = CardsViewModel(cards, singletons.appDataStore, singletons.eventBus, TatraApp.instance)

        val block = viewModel.blockCard(101)
        val until = System.currentTimeMillis() + 10_000
        while (!block.isCompleted && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue(block.isCompleted)
        assertEquals("BLOCKED", cards.getDetail(CardDetailRequest().apply { id = 101 }).detail.state)
    }
}
