/*
 * Starts a conversation through the view model that viewModelOf finds for the activity.
 */
package sk.tb.ib.tatraandroid.gen_ai_chatbot

internal class AfterCreateAction(private val activity: GenAiChatBotActivity) : () -> Unit {
    override fun invoke() {
        GenAiChatBotActivity.viewModelOf(activity).startConversation()
    }
}
