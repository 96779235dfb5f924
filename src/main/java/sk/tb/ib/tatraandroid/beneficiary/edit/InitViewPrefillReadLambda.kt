/*
 * Copies activity.extraPrefill into the shared state for InitViewPrefillHandler to consume, and
 * always returns 1.
 */
package sk.tb.ib.tatraandroid.beneficiary.edit

import androidx.compose.runtime.MutableState

internal class InitViewPrefillReadLambda(
    private val state: MutableState<Any?>,
    private val activity: BeneficiaryCreateEditActivity,
) : () -> Int {
    override fun invoke(): Int {
        return 1.also {
            state.value = activity.extraPrefill
        }
    }
}
