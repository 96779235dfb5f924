/*
 * Callback that inverts a Boolean state each time it is invoked.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

class ToggleAction(private val state: androidx.compose.runtime.MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
