/*
 * Composes the body of the tax movements screen: a swipe-to-refresh list of movements with the
 * export format dialog beside it. The caller owns the refreshing and showFormatDialog states. The
 * list and the dialog get the same showFormatDialog state, so both read and write one flag.
 */
package sk.tb.ib.tatraandroid.transaction_tax

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import sk.tb.ib.tatraandroid.common.baseModifier
import sk.tb.ib.tatraandroid.tbds.composables.TatraSwipeRefresh
import sk.tb.mobapp.account.types.TxnTaxFilterWrapper
import sk.tb.mobapp.account.types.TxnTaxMovementsResult

internal class TaxMovementsRenderer(
    private val showFormatDialog: MutableState<Boolean>,
    private val activity: TransactionTaxActivity,
    private val refreshing: MutableState<Boolean>,
    private val title: String,
    private val filterWrapper: TxnTaxFilterWrapper,
) {
    @Composable
    fun renderMovements(result: TxnTaxMovementsResult) {
        // Pulling down runs ReloadMovementsAction on the activity. The spinner follows
        // refreshing.value, which this class reads but never sets.
        TatraSwipeRefresh(
            refreshing = refreshing.value,
            modifier = baseModifier().fillMaxSize(),
            onRefresh = ReloadMovementsAction(activity),
        ) {
            TaxMovementsList(
                result = result,
                title = title,
                activity = activity,
                filterWrapper = filterWrapper,
                showFormatDialog = showFormatDialog,
            )
        }
        // The dialog sits outside the refresh container, so it is not part of the scrolling
        // content. It appears only while showFormatDialog is true, and the chosen format goes to
        // ExportFormatSelectedHandler.
        FormatPickerDialog(
            showDialog = showFormatDialog,
            formats = activity.viewModel.exportStatus,
            onFormatSelected = ExportFormatSelectedHandler(activity),
        )
    }
}
