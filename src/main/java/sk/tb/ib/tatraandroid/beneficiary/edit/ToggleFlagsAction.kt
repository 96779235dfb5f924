/*
 * Sets both flags to the negation of second's current value, so they end up equal.
 */
package sk.tb.ib.tatraandroid.beneficiary.edit

import androidx.compose.runtime.MutableState

class ToggleFlagsAction(
    private val first: MutableState<Boolean>,
    private val second: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The order matters: first is set before second flips. For example, second = false gives
        // first = true and then second = true.
        first.value = !second.value
        second.value = !second.value
    }
}
