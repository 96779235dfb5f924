/*
 * Models the chat list entries: bot replies and user questions as plain text, and a disclaimer
 * with formatted text and an optional action, all readable as plain text through messageText.
 */
package sk.tb.ib.tatraandroid.gen_ai_chatbot

import sk.tb.mobapp.types.forms.FormattedText
import sk.tb.mobapp.types.forms.actions.Action

sealed class GenAiChatBotMessage {
    class BotResponse(val text: String) : GenAiChatBotMessage()

    class UserQuestion(val text: String) : GenAiChatBotMessage()

    class Disclaimer(val text: FormattedText, val action: Action?) : GenAiChatBotMessage()

    /**
     * For a disclaimer this is the raw value of its formatted text.
     */
    val messageText: String
        get() = when (this) {
            is BotResponse -> text
            is UserQuestion -> text
            is Disclaimer -> text.value
        }

    val isBotResponse: Boolean
        get() = this is BotResponse

}
