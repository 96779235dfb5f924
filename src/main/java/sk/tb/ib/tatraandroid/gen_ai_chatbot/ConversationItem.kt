/*
 * Adds status rows under the chat: a loading indicator, then either an out-of-service notice or a
 * warning.
 */
package sk.tb.ib.tatraandroid.gen_ai_chatbot

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import sk.tb.ib.tatraandroid.R

@Composable
fun LazyItemScope.Conversation(
    available: Boolean,
    loading: Boolean,
    checkLastQuestion: Boolean,
    activity: GenAiChatBotActivity,
    showWarning: Boolean,
    messagesState: State<List<GenAiChatBotMessage>>,
): Unit {
    // The loader appears while loading, or when checkLastQuestion is set and the newest message is
    // still a UserQuestion.
    if (available && (loading ||
            checkLastQuestion && GenAiChatBotActivity.getMessages(messagesState).lastOrNull() is GenAiChatBotMessage.UserQuestion)
    ) {
        activity.ChatBotLoading()
    }
    // Unavailability takes precedence, so the warning shows only while the service is available.
    if (!available) {
        activity.InfoText(stringResource(R.string.out_of_service))
    } else if (showWarning) {
        activity.InfoText(stringResource(R.string.adding_advice_warning))
    }
}
