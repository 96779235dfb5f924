/*
 * Flips the less flag and sets the more flag to the opposite of the old less value, so both flags
 * end up equal.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import strings.NativeReporter

class MoreLessToggleAction(
    private val moreState: androidx.compose.runtime.MutableState<Boolean>,
    private val lessState: androidx.compose.runtime.MutableState<Boolean>,
    private val activity: PaymentActivity,
) : () -> Unit {
    override fun invoke() {
        // Example: less true gives more false and less false, and the event is logged.
        moreState.value = !lessState.value
        lessState.value = !lessState.value
        if (!lessState.value){
            activity.analytics.logEvent(NativeReporter.get(14778))
        }
    }
}
