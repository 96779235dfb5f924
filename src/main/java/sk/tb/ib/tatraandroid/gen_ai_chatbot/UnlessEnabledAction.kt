package sk.tb.ib.tatraandroid.gen_ai_chatbot

/** Spustí zadanú akciu iba vtedy, ak [enabled] je false. */
class UnlessEnabledAction(
    private val enabled: Boolean,
    private val action: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // The flag is fixed at construction, so a changed flag needs a new instance.
        if (!enabled) action()
    }
}
