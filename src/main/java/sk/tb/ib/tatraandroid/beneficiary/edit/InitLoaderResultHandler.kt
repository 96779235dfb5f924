/*
 * Decides how a payee init result proceeds: with warnings, a dialog's positive button continues
 * via InitLoaderOperationLambda and its negative button does nothing. Without warnings it
 * continues at once, and both paths pass the same result.operationId.
 */
package sk.tb.ib.tatraandroid.beneficiary.edit

import sk.tb.ib.tatraandroid.common.hasItems
import sk.tb.ib.tatraandroid.common.showDialog
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.common.extensions.string
import sk.tb.mobapp.payee.type.PayeeInitResult
import sk.tb.mobapp.types.OperationId

internal class InitLoaderResultHandler(
    private val result: PayeeInitResult,
    private val activity: BeneficiaryCreateEditActivity,
    private val onOperation: (OperationId) -> Unit,
) {
    // Warnings must be confirmed in a dialog before the operation continues
    fun run() {
        // hasItems picks the branch, and the dialog body lists the warnings as text built by
        // FormattingUtils.formatValidationErrors.
        if (result.warnings.hasItems()) {
            activity.showDialog(
                activity.string(2131953583),
                FormattingUtils.formatValidationErrors(result.warnings),
                positiveButton = 2131953486 to InitLoaderOperationLambda(onOperation, result),
                negativeButton = 2131953479 to InitLoaderActivityNoOp,
            )
        } else {
            // Nothing to confirm, so no dialog is shown and no user choice is needed.
            onOperation(result.operationId)
        }
    }
}
