/*
 * Launches a coroutine on the given scope that animates the list to the last message, returning
 * its Job.
 */
package sk.tb.ib.tatraandroid.gen_ai_chatbot

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ConversationScrollToBottom(
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val messagesState: State<List<GenAiChatBotMessage>>,
) : () -> Job {

    override fun invoke(): Job {
        return scope.launch {
            // An empty list is skipped, since lastIndex would be -1.
            if (messagesState.value.isNotEmpty()) {
                listState.animateScrollToItem(messagesState.value.lastIndex)
            }
        }
    }
}
