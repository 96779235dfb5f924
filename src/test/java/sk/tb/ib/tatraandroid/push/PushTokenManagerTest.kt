package sk.tb.ib.tatraandroid.push

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.login.types.SaveNextLrsRequest
import stub.bankserver.BankServer

/** The device's new push token, registered as TatraFirebaseMessagingService registers it for the logged-in user. */
@RunWith(RobolectricTestRunner::class)
class PushTokenManagerTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /** The bank keeps the token: from then on it holds a valid push id for the device. */
    @Test
    fun theBankKeepsTheNewToken() {
        val login = TatraApp.singletons.also { it.pairOn(bank) }.api.getLoginService()
        assertFalse(login.saveNextLrs(SaveNextLrsRequest()).isValidPushId()!!)
        val answers = mutableListOf<Throwable?>()

        TatraApp.instance.pushTokenManager.registerToken("fcm-token-1") { answers.add(it) }

        assertEquals(listOf<Throwable?>(null), answers)
        assertTrue(login.saveNextLrs(SaveNextLrsRequest()).isValidPushId()!!)
    }
}
