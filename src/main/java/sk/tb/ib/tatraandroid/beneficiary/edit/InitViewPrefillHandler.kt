/*
 * Pairs with InitViewPrefillReadLambda, which stores activity.extraPrefill in the same state. This
 * handler moves that value into the form through fillFormFromPrefill.
 */
package sk.tb.ib.tatraandroid.beneficiary.edit

import androidx.compose.runtime.MutableState
import sk.tb.ib.tatraandroid.common.getOrNull
import strings.E

internal class InitViewPrefillHandler(
    private val state: MutableState<Any?>,
    private val activity: BeneficiaryCreateEditActivity,
    private val model: BeneficiaryUiModel,
) {
    // Applies a pending prefill once, then clears it
    fun run() {
        // getOrNull looks the prefill up by key in the state value, and the nullable cast lets a
        // missing entry skip the fill.
        val fill = getOrNull(state.value, E.a(38282)) as BeneficiaryFormPrefill?
        if (fill != null) {
            activity.fillFormFromPrefill(model, fill)
            state.value = null
        }
    }
}
