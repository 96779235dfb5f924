/*
 * Fills a lazy list with one row per message from a snapshot of messagesState, then one footer
 * row. Disclaimers render through activity.Disclaimer; every other message goes to
 * activity.Message, which gets the requester only at requestIndex. The loading, error, retry and
 * autoScroll flags pass straight to ConversationFooter.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package sk.tb.ib.tatraandroid.gen_ai_chatbot

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.State

internal class ConversationItems(
    private val messagesState: State<List<GenAiChatBotMessage>>,
    private val activity: GenAiChatBotActivity,
    private val autoScroll: Boolean,
    private val requester: BringIntoViewRequester,
    private val requestIndex: Int,
    private val showLoading: Boolean,
    private val showError: Boolean,
    private val showRetry: Boolean,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // The state is read once, so the item count and each index lookup use the same list.
        val list = messagesState.value
        scope.items(
            count = list.size,
            key = null,
            contentType = { index ->
                list[index]
                null
            },
        ) { index ->
            val message = list[index]
            if (message is GenAiChatBotMessage.Disclaimer) {
                activity.Disclaimer(message.text, message.action)
            } else {
                // Only the last bot response is auto-scrolled.
                val shouldAutoScroll = autoScroll &&
                    message is GenAiChatBotMessage.BotResponse &&
                    index == messagesState.value.lastIndex
                // With autoScroll on and three messages ending in a bot response, only index 2
                // gets isLast true; if requestIndex matches no index, no row gets the requester.
                activity.Message(
                    message = message,
                    isLast = shouldAutoScroll,
                    requester = if (index == requestIndex) requester else null,
                )
            }
        }
        scope.item {
            ConversationFooter(
                showLoading = showLoading,
                showError = showError,
                autoScroll = autoScroll,
                activity = activity,
                showRetry = showRetry,
                messagesState = messagesState,
            )
        }
    }
}
