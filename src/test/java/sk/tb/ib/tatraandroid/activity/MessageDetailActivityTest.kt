package sk.tb.ib.tatraandroid.activity

import android.os.Bundle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.home.liteskin.AboutActivity
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.ib.tatraandroid.utils.LoginState
import stub.bankserver.BankServer

@RunWith(RobolectricTestRunner::class)
class MessageDetailActivityTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /** A message push's launch bundle opens the message, which the bank gives by its id. */
    @Test
    fun aPushOpensItsMessage() {
        TatraApp.singletons.pairOn(bank)
        val caller = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        caller.routeLaunchBundle(Bundle().apply {
            putInt(LoginState.getTypeKey(), 1)
            putLong(MessageDetailActivity.messageIdKey, 9001L)
        }, false)
        val screen = Robolectric.buildActivity(MessageDetailActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        idleUntil { screen.binding.thirdText.text.isNotEmpty() }

        assertEquals("Your card is on its way", screen.binding.firstText.text.toString())
        assertEquals("Your new debit card was sent to your home address today.", screen.binding.thirdText.text.toString())
    }
}
