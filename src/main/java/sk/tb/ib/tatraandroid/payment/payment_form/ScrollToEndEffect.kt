/*
 * Suspending effect that animates to the end of the scroll only while showing is true; the scroll
 * state stops at its maximum.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

class ScrollToEndEffect(
    private val showing: androidx.compose.runtime.MutableState<Boolean>,
    private val scrollState: androidx.compose.foundation.ScrollState
) {
    suspend fun invoke() {
        if (showing.value) scrollState.animateScrollTo(Int.MAX_VALUE)
    }
}
