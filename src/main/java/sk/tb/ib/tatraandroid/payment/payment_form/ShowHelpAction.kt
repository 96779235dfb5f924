/*
 * Callback that opens the web help screen for payment initiation, started from the payment
 * activity.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import sk.tb.ib.tatraandroid.common_activities.web_activity.WebActivity

class ShowHelpAction(private val activity: PaymentActivity) : () -> Unit {
    override fun invoke() {
        WebActivity.startHelp(activity, WebActivity.HelpType.PAYMENT_INIT)
    }
}
