/*
 * Exposes the activity's Conversation list and BottomTextFieldRow as one callable object, so a
 * caller inside a Column can emit both with a single invocation on a loaded conversation.
 */
package sk.tb.ib.tatraandroid.gen_ai_chatbot

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sk.tb.mobapp.chatbotgenai.types.ChatbotGenAIConversation

/**
 * Renders a loaded conversation: the message list over the height left, the text field row below.
 */
class ConversationRenderer(
    private val activity: GenAiChatBotActivity,
    private val scope: ColumnScope
) {

    @Composable
    private fun renderConversation(conversation: ChatbotGenAIConversation, i: Int) {
        with(activity) {
            Conversation(
                with(scope) {
                    Modifier
                        .fillMaxHeight()
                        .weight(
                            weight = 1f
                        )
                }
            )
            BottomTextFieldRow()
        }
    }

    @Composable
    operator fun invoke(conversation: ChatbotGenAIConversation, i: Int) {
        renderConversation(conversation, i)
    }
}
