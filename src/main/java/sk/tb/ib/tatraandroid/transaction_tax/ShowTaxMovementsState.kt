/*
 * Shows the state of a tax report export on the activity: progress while loading, an error screen
 * on failure, and an info dialog once a value arrives; it then resets the view model's export
 * result.
 */
package sk.tb.ib.tatraandroid.transaction_tax

import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.showErrorFragment
import sk.tb.ib.tatraandroid.common.hideProgress
import sk.tb.ib.tatraandroid.common.showDialog
import sk.tb.ib.tatraandroid.common.toAction
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.isLoading
import sk.tb.ib.tatraandroid.common.onValue
import sk.tb.mobapp.common.extensions.string

private suspend fun TransactionTaxActivity.showTaxMovementsState(data: NetworkData<*>?) {
    if (data != null) {
        // Any state other than Loading or Failure hides the progress indicator, including one that
        // carries a value.
        when (data) {
            is NetworkData.Loading -> {
                this.showProgress()
            }
            is NetworkData.Failure -> {
                hideProgress()
                showErrorFragment(data.throwable)
            }
            else -> {
                hideProgress()
            }
        }
        data.onValue {
            showDialog(
                string(this, R.string.dialog_title_info),
                string(this, R.string.tax_report_on_the_way),
                positiveButton = R.string.ok toAction { },
            )
        }
    }

    // Reached even when data is null; any state that isLoading rejects resets exportResult to
    // NetworkData.Null.
    if (!data.isLoading()) {
        viewModel.exportResult.value = NetworkData.Null
    }
}
