/*
 * Forwards the disclaimer's action to the activity's performAction; action must be non-null when
 * invoked.
 */
package sk.tb.ib.tatraandroid.gen_ai_chatbot

import sk.tb.mobapp.types.forms.actions.Action

internal class DisclaimerActionLambda(
    private val activity: GenAiChatBotActivity,
    private val action: Action?,
) : () -> Unit {

    override fun invoke() {
        activity.performAction(action!!)
    }
}
