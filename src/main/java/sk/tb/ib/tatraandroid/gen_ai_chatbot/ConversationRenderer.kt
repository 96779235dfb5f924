package sk.tb.ib.tatraandroid.gen_ai_chatbot

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import sk.tb.mobapp.chatbotgenai.types.ChatbotGenAIConversation

/**
 * Adapts renderConversation to a three-argument function of conversation, composer and Int, so it
 * can be passed where such a lambda is expected.
 */
class ConversationRenderer(
    private val activity: GenAiChatBotActivity,
    private val scope: ColumnScope
) : (ChatbotGenAIConversation, Composer, Int) -> Unit {

    private fun renderConversation(conversation: ChatbotGenAIConversation, composer: Composer?, i: Int) {
        with(activity) {
            // Weight 1 makes the conversation fill the height left over, keeping the bottom text
            // field row below it.
            conversation(
                with(scope) {
                    Modifier
                        .fillMaxHeight()
                        .weight(
                            weight = 1f
                        )
                },
                composer
            )
            bottomTextFieldRow(composer)
        }
    }

    override fun invoke(conversation: ChatbotGenAIConversation, composer: Composer, i: Int) {
        renderConversation(conversation, composer, i)
    }
}
