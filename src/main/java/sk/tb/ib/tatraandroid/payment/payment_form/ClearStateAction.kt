package sk.tb.ib.tatraandroid.payment.payment_form

import androidx.compose.runtime.MutableState

/**
 * Sets the bound state back to null every time it is invoked.
 * Dialog button handler that resets the shared state to null.
 */
class ClearStateAction(
    private val state: MutableState<Any?>,
) : () -> Unit, Function1<androidx.fragment.app.FragmentActivity, Unit> {
    override fun invoke() {
        state.value = null
    }

    override fun invoke(it: androidx.fragment.app.FragmentActivity) {
        state.value = null
    }
}
