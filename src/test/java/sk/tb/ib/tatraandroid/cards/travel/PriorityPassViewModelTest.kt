package sk.tb.ib.tatraandroid.cards.travel

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import stub.bankserver.BankServer

/** A travel card's Priority Pass, as PriorityPassActivity makes its model when opened in the app (no pass handed in). */
@RunWith(RobolectricTestRunner::class)
class PriorityPassViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons.also { it.pairOn(bank) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /** The card's pass loads with its holder, membership and a lounge code; a card without a pass is refused. */
    @Test
    fun theCardsPassLoadsAndACardWithoutOneIsRefused() {
        val pass = PriorityPassViewModel(singletons.api, 101, null)
        val none = PriorityPassViewModel(singletons.api, 102, null)
        idleUntil { pass.priorityPass.value is NetworkData.Value && none.priorityPass.value is NetworkData.Failure }

        val shown = (pass.priorityPass.value as NetworkData.Value).value
        assertEquals("JANA NOVAKOVA", shown.cardHolderName)
        assertEquals("PP 4405 0012 3456", shown.membershipNumber)
        assertTrue(shown.barcode.startsWith("PP440500123456"))
        assertTrue("${none.priorityPass.value}", none.priorityPass.value is NetworkData.Failure)
    }
}
