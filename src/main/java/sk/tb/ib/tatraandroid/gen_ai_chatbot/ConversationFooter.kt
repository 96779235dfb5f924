package sk.tb.ib.tatraandroid.gen_ai_chatbot

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import sk.tb.ib.tatraandroid.R
import sk.tb.mobapp.common.extensions.string

/**
 * The row after the messages: the loading row while the conversation loads, and the session-lost
 * text once it has ended, as GenAiChatBotActivity.Conversation shows them.
 */
@Composable
internal fun ConversationFooter(
    showLoading: Boolean,
    showError: Boolean,
    autoScroll: Boolean,
    activity: GenAiChatBotActivity,
    showRetry: Boolean,
    messagesState: State<List<GenAiChatBotMessage>>,
) {
    if (showLoading) {
        activity.ChatBotLoading()
    }
    if (showError) {
        activity.InfoText(activity.string(R.string.genai_session_lost_message))
    }
}
