/*
 * Callback that marks filtering as applied by writing true into the MutableState it is given.
 */
package sk.tb.ib.tatraandroid.transaction_tax

import androidx.compose.runtime.MutableState

internal class SetFilterActiveAction(
    private val filtrationIsAppliedState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        filtrationIsAppliedState.value = true
    }
}
