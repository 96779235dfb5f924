package sk.tb.ib.tatraandroid.payment.payment_form

/**
 * Callback form of the presenter's help action for this activity.
 */
class ShowHelpAction(private val activity: PaymentActivity) : () -> Unit {
    override fun invoke() {
        PaymentActivity.presenterOf(activity).showHelp()
    }
}
