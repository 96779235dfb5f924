package sk.tb.ib.tatraandroid.gen_ai_chatbot

/** Ak je [enabled], zavolá view model aktivity, inak vykoná fallback akciu. */
class SendOrFallbackAction(
    private val enabled: Boolean,
    private val activity: GenAiChatBotActivity,
    private val fallback: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        if (enabled) {
            // The flag is read once at construction. Submitting always goes through the activity's
            // view model.
            GenAiChatBotActivity.viewModelOf(activity).pauseChunkLoading()
        } else {
            fallback()
        }
    }
}
