/*
 * Wraps a payee-selection callback so it can be called as a composable, passing the id through
 * unchanged.
 */
package sk.tb.ib.tatraandroid.beneficiary.edit

import androidx.compose.runtime.Composable
import sk.tb.mobapp.payee.type.PayeeId

internal class CommitPayeeSelectedLambda(
    private val onSelected: (PayeeId) -> Unit,
) {
    @Composable
    fun onPayeeSelected(payeeId: PayeeId) {
        onSelected(payeeId)
    }
}
