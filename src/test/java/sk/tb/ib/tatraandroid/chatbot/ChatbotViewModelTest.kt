package sk.tb.ib.tatraandroid.chatbot

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.ib.tatraandroid.testing.pairOn
import stub.bankserver.BankServer

/** The engagement chat tells the bank which client opened it, as ChatbotActivity makes its model. */
@RunWith(RobolectricTestRunner::class)
class ChatbotViewModelTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons.also { it.pairOn(bank) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /** An enabled chat's engagement is logged with the client's PID once, however often the screen asks; a disabled chat or one without an engagement logs nothing. */
    @Test
    fun anEnabledChatIsLoggedOnce() {
        ChatbotViewModel(singletons.api.getChatbotService()).logPid(false, "ENG-7")
        ChatbotViewModel(singletons.api.getChatbotService()).logPid(true, "")
        val chat = ChatbotViewModel(singletons.api.getChatbotService())

        chat.logPid(true, "ENG-8")
        chat.logPid(true, "ENG-8")
        idleUntil { bank.chatEngagements().isNotEmpty() }
        Thread.sleep(200)

        assertEquals(listOf("ENG-8 1234567890"), bank.chatEngagements())
    }
}
