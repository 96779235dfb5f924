/*
 * Turns a draft text state into a (String) -> Unit callback that stores each new value through
 * setDraft.
 */
package sk.tb.ib.tatraandroid.gen_ai_chatbot

import androidx.compose.runtime.MutableState

class DraftChangeHandler(
    private val state: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        GenAiChatBotActivity.setDraft(state, value)
    }
}
