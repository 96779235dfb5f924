package sk.tb.ib.tatraandroid.payment.payment_form

import androidx.compose.runtime.MutableState

/**
 * Sets the bound state back to null every time it is invoked.
 */
private class ClearStateAction(
    private val state: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        state.value = null
    }
}
