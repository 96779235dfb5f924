/*
 * Restarts the conversation after re-enabling: a disabled call sets the pending-refresh flag, and
 * the next enabled call clears it, then calls startConversation once.
 */
package sk.tb.ib.tatraandroid.gen_ai_chatbot

import androidx.compose.runtime.MutableState

fun ConversationSetup(enabled: Boolean, activity: GenAiChatBotActivity, pendingRefresh: MutableState<Boolean>): Unit {
    if (!enabled) {
        GenAiChatBotActivity.setPendingRefresh(pendingRefresh, true)
    } else if (GenAiChatBotActivity.isPendingRefresh(pendingRefresh)) {
        GenAiChatBotActivity.setPendingRefresh(pendingRefresh, false)
        GenAiChatBotActivity.viewModelOf(activity).startConversation()
    }
}
