/*
 * Callback that forwards a chosen export format to the view model's exportMovements.
 */
package sk.tb.ib.tatraandroid.transaction_tax

import sk.tb.mobapp.account.types.ExportFormat

internal class ExportFormatSelectedHandler(
    private val activity: TransactionTaxActivity,
) : (ExportFormat) -> Unit {
    override fun invoke(exportFormat: ExportFormat): Unit =
        activity.viewModel.exportMovements(exportFormat)
}
