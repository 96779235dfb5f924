/*
 * Turns a failed payment request into feedback for the user when invoked as a callback. It hides
 * the progress indicator only when the error carries an API error code. It then shows a dialog
 * with the server's limit message, or a translated message with two fallback strings. Finally it
 * passes any field validation errors to the activity and clears the pending entry in the
 * activity's store.
 */
package sk.tb.ib.tatraandroid.payment.payment_form

import android.content.Context
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.api.ApiErrorTranslator
import sk.tb.ib.tatraandroid.common.dismissProgress
import sk.tb.ib.tatraandroid.common.showDialog
import sk.tb.mobapp.common.extensions.string

class ErrorHandlingAction(
    private val e: Throwable,
    private val activity: PaymentActivity,
    private val context: Context,
    private val model: PaymentUiModel,
    private val state: androidx.compose.runtime.MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (ApiErrorTranslator.getErrorCode(e) != null) {
            activity.dismissProgress()
        }
        // A limit message from the server takes precedence over the generic translation
        activity.showDialog(
            activity.string(
                R.string.error_dialog_title
            ), ApiErrorTranslator.getPaymentLimitError(e)?.limitReachedMsg ?: ApiErrorTranslator.translateMessage(
                e,
                context,
                activity.getString(R.string.payment_square_error_the_request_was_not_successful_please_check_the_instruction),
                activity.getString(R.string.general_error)
            ), positiveButton = R.string.error_dialog_ok to ErrorDialogDismiss
        )
        // Validation errors are passed on only when the list is non-empty, so an error without
        // field problems leaves the form state unchanged.
        ApiErrorTranslator.getValidationErrors(e).takeIf { it.isNotEmpty() }?.let {
            activity.handleValidationErrors(it, model, state)

        }
        // Runs on every path, after the dialog and the validation handling.
        activity.store.clearPending()
    }
}
