package sk.tb.ib.tatraandroid.payment.payment_form

/**
 * Dialog button handler that resets the shared state to null.
 */
class ClearStateAction(
    private val state: androidx.compose.runtime.MutableState<Any?>,
) : Function1<androidx.fragment.app.FragmentActivity, Unit> {
    override fun invoke(it: androidx.fragment.app.FragmentActivity) {
        state.value = null
    }
}
