/*
 * Function object that runs the retry callback stored in a Failure message state.
 */
package sk.tb.ib.tatraandroid.gen_ai_chatbot

class FailureRetryAction(private val state: GenAiChatBotMessageState) : () -> Unit {

    override fun invoke() {
        (state as GenAiChatBotMessageState.Failure).onRetry!!.invoke()
    }

}
