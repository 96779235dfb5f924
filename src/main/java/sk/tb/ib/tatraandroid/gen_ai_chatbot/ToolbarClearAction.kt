/*
 * Reports an analytics event, marks the view model's conversation active, and only then closes the
 * activity.
 */
package sk.tb.ib.tatraandroid.gen_ai_chatbot

import strings.NativeReporter

internal class ToolbarClearAction(
    private val activity: GenAiChatBotActivity,
) : () -> Unit {

    override fun invoke() {
        activity.analytics.report(NativeReporter.decode(36577))
        GenAiChatBotActivity.viewModelOf(activity).setConversationActive(true)
        activity.finish()
    }
}
