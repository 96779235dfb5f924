/*
 * Copies the export format types offered by a loaded movements result into the view model's
 * exportStatus.
 */
package sk.tb.ib.tatraandroid.transaction_tax

import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.valueOrNull
import sk.tb.mobapp.account.types.TxnTaxMovementsResult

internal class AvailableExportFormatsLoader(
    private val data: NetworkData<*>?,
    private val activity: TransactionTaxActivity,
) {
    fun load() {
        // Leaves exportStatus untouched unless data is a Value holding a TxnTaxMovementsResult.
        val movements = (data as? NetworkData.Value<*>)?.value as? TxnTaxMovementsResult ?: return
        activity.viewModel.exportStatus = movements.availableExportFormats.map { it.type }
    }
}
