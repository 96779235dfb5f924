/*
 * Wraps a plain action as a suspending coroutine-scope callback, ignoring the scope and calling
 * the action directly.
 */
package sk.tb.ib.tatraandroid.gen_ai_chatbot

import kotlinx.coroutines.CoroutineScope

internal class ConversationDelayedAction(
    private val action: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        action()
    }
}
