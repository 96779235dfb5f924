package sk.tb.ib.tatraandroid.chatbot

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.home.liteskin.AboutActivity
import sk.tb.ib.tatraandroid.testing.idleUntil
import sk.tb.mobapp.token.types.chatbot.ChatbotEngagementConfigParams
import stub.bankserver.BankServer

/**
 * The chat, started as the entrance's chat button starts it (before login), once its loader has the
 * engagement parameters: the loader's own screen stops here on its title's font, an asset named by
 * a hidden string (58496), so the parameters are loaded through the store item that it observes.
 */
@RunWith(RobolectricTestRunner::class)
class ChatbotLoaderActivityTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /** The engagement parameters come from the bank, and the chat opens with them. */
    @Test
    fun theChatOpensWithTheBanksEngagementParameters() {
        val caller = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val loaded = caller.store.chatbotEngagementParamsData().also { it.observe(caller) { } }
        idleUntil { loaded.value is NetworkData.Value }
        ChatbotLoaderActivity.start(caller)

        val chat = shadowOf(caller).nextStartedActivity
        assertEquals(ChatbotActivity::class.java.name, chat.component!!.className)
        val params = chat.extras!!.keySet().map { chat.extras!!.get(it) }.filterIsInstance<ChatbotEngagementConfigParams>().single()
        assertEquals(listOf("10006", "19001", "10004", "90011"), listOf(params.mixSiteId, params.mixBusinessUnitId, params.mixAgentGroupId, params.mixBusinessRuleId))
        assertTrue(params.mixClientID == "app-client" && params.mixTagServerName == "chat.stand-in.test")
    }
}
