/*
 * Reports an analytics event and closes the activity without changing the view model's
 * conversation state.
 */
package sk.tb.ib.tatraandroid.gen_ai_chatbot

import strings.NativeReporter

internal class ToolbarExitAction(
    private val activity: GenAiChatBotActivity,
) : () -> Unit {

    override fun invoke() {
        activity.analytics.report(NativeReporter.decode(36586))
        activity.finish()
    }
}
