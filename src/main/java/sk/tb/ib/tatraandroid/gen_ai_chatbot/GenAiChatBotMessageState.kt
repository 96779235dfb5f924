/*
 * States of the reply in progress: waiting for its first part, streaming later chunks, failed with
 * an optional retry callback, or finished.
 */
package sk.tb.ib.tatraandroid.gen_ai_chatbot

sealed class GenAiChatBotMessageState {
    data object LoadingFirstMessage : GenAiChatBotMessageState()
    data object LoadingChunks : GenAiChatBotMessageState()
    data class Failure(val error: Throwable?, val onRetry: (() -> Unit)? = null) : GenAiChatBotMessageState()
    data object Done : GenAiChatBotMessageState()

    /**
     * Failure and Done both count as not loading.
     */
    val isLoading: Boolean
        get() = this == LoadingFirstMessage || this == LoadingChunks

}
