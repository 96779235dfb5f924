package sk.tb.ib.tatraandroid.gen_ai_chatbot

import sk.tb.mobapp.chatbotgenai.types.ChatbotGenAIConversationStatus
import sk.tb.mobapp.chatbotgenai.types.ChatbotGenAIMessage
import sk.tb.mobapp.chatbotgenai.types.ChatbotGenAISender

fun ChatbotGenAIConversationStatus.isBlocked(): Boolean = this == ChatbotGenAIConversationStatus.BLOCKED

/**
 * The when must cover every sender. A Disclaimer is never produced here, only questions and
 * responses.
 */
fun ChatbotGenAIMessage.toUiMessage(): GenAiChatBotMessage = when (sender) {
    ChatbotGenAISender.USER -> GenAiChatBotMessage.UserQuestion(
        text = text
    )

    ChatbotGenAISender.CHATBOT -> GenAiChatBotMessage.BotResponse(
        text = text
    )
}
