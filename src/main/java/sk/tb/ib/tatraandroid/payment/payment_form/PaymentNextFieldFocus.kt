/*
 * Handles the Next action. Unless the store marks the calendar as skipped, it opens the calendar
 * through showCalendar and moves focus after a delay; otherwise focus moves at once.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PaymentNextFieldFocus(
    private val activity: PaymentActivity,
    private val showCalendar: MutableState<Boolean>,
    private val scope: CoroutineScope
) : Function1<FocusManager, Unit> {

    override fun invoke(manager: FocusManager) {
        if (!activity.store.isCalendarSkipped()) {
            // Open the calendar first and move the focus once it has had time to show
            showCalendar.value = true
            // If scope is cancelled before the delay ends, the focus move never happens.
            scope.launch {
                delay(301L)
                manager.moveFocus(FocusDirection.Next)
            }
        } else {
            manager.moveFocus(FocusDirection.Next)
        }
    }

}
