/*
 * Positive-button action for the warning dialog: it ignores the activity passed in and forwards
 * the init result's operationId to onOperation.
 */
package sk.tb.ib.tatraandroid.beneficiary.edit

import androidx.fragment.app.FragmentActivity
import sk.tb.mobapp.payee.type.PayeeInitResult
import sk.tb.mobapp.types.OperationId

internal class InitLoaderOperationLambda(
    private val onOperation: (OperationId) -> Unit,
    private val result: PayeeInitResult,
) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        onOperation(result.operationId)
    }
}
