@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package sk.tb.ib.tatraandroid.gen_ai_chatbot

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ConversationAutoScroll(
    private val isLoading: State<Boolean>,
    private val listState: LazyListState,
    private val scope: CoroutineScope,
    private val requester: BringIntoViewRequester,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(receiver: CoroutineScope) {
        // Runs only while loading and when the list shows its first item. The bring-into-view runs in a
        // coroutine launched on scope, not the receiver.
        if (isLoading.value && listState.firstVisibleItemIndex == 0) {
            scope.launch {
                requester.bringIntoView()
            }
        }
    }
}
