package sk.tb.ib.tatraandroid.gen_ai_chatbot

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.api.service.SERVER_URL_PROPERTY
import sk.tb.ib.tatraandroid.testing.pairOn
import sk.tb.mobapp.chatbotgenai.types.ChatbotGenAIMessageRequest
import sk.tb.mobapp.chatbotgenai.types.ChatbotGenAIReplyRequest
import sk.tb.mobapp.chatbotgenai.types.ChatbotGenAIstartConversationRequest
import stub.bankserver.BankServer

/**
 * The AI chatbot asked a question, through the service that GenAiChatBotActivity hands its view
 * model. The view model itself is not made here: its NetworkMonitor asks for the connectivity
 * service under a hidden name (5628), so the calls go in the view model's order (start, send,
 * fetch the answer's parts until none is left).
 */
@RunWith(RobolectricTestRunner::class)
class GenAiChatBotConversationTest {

    private val bank = BankServer.start(0).also { System.setProperty(SERVER_URL_PROPERTY, it.url()) }
    private val singletons = TatraApp.singletons.also { it.pairOn(bank) }

    @After
    fun stopBank() {
        System.clearProperty(SERVER_URL_PROPERTY)
        bank.stop()
    }

    /** The question is answered in parts, and the conversation, opened again, holds the question and the whole answer. */
    @Test
    fun aQuestionIsAnsweredAndKeptInTheConversation() {
        val service = singletons.services().getGenAiChatBotService()
        val id = service.startConversation(ChatbotGenAIstartConversationRequest().apply { topic = "products" }).conversationId
        val question = "Is there a loan for my home?"

        var reply = service.sendMessage(ChatbotGenAIMessageRequest().apply { conversationId = id; text = question })
        var answer = reply.text
        while (reply.nextChunkId != null) {
            val chunk = reply.nextChunkId
            reply = service.getResponse(ChatbotGenAIReplyRequest().apply { chunkId = chunk; conversationId = id })
            answer += reply.text
        }

        assertTrue(answer, answer.contains("Mortgage"))
        val reopened = service.startConversation(ChatbotGenAIstartConversationRequest().apply { conversationId = id; topic = "products" })
        assertEquals(listOf(question, answer), reopened.messages.map { it.text })
    }
}
