/*
 * Decides how a payment init result is shown. When the response carries warnings, they appear in a
 * dialog whose OK button shows the result through WarningsConfirmAction and whose cancel button
 * does nothing. Without warnings the result is shown directly.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.hasItems
import sk.tb.ib.tatraandroid.common.showDialog
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.common.extensions.string

class WarningsCheckAction(
    private val v: PaymentInitResultV2,
    private val activity: PaymentActivity,
) : () -> Unit {
    override fun invoke() {
        // Warnings must be confirmed before the result is shown
        if (v.response.warnings.hasItems()) {
            activity.showDialog(
                activity.string(R.string.approaching_limits_title),
                FormattingUtils.formatValidationErrors(v.response.warnings),
                positiveButton = R.string.warnings_dialog_ok to WarningsConfirmAction(
                    activity,
                    v
                ),
                negativeButton = R.string.warnings_dialog_cancel to WarningsCancelAction
            )
        } else activity.showResult(v)
        // The pending entry is cleared at once on both branches, even while the warnings dialog is
        // still waiting for an answer.
        activity.store.clearPending()
    }
}
