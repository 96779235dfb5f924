/*
 * Shows the loading row while data is loading and the error row with a retry button when it has
 * failed. On Failure it also sets the no-data message and makes retry refresh the activity's
 * transactions.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.categories

import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.isFailure
import sk.tb.ib.tatraandroid.common.isLoading
import sk.tb.ib.tatraandroid.databinding.PartLoadingErrorPartialBinding
import sk.tb.mobapp.common.extensions.color
import sk.tb.mobapp.common.extensions.visibleIf

internal class LoadingErrorBinder(
    private val data: NetworkData<*>,
    private val activity: SpendingReportCategoryDetailLiteActivity
) : (PartLoadingErrorPartialBinding) -> Unit {
    override fun invoke(binding: PartLoadingErrorPartialBinding) {
        binding.loadingContainer.visibleIf(data.isLoading)
        binding.errorContainer.visibleIf(data.isFailure)
        binding.retryButton.visibleIf(data.isFailure)
        binding.root.setBackgroundColor(activity.color(R.color.bg_secondary))
        // Only a Failure gets the message and retry listener. In every other state the retry
        // button was hidden just above, so the listener left from earlier does not matter.
        if (data is NetworkData.Failure) {
            binding.errorText.text = activity.getString(R.string.chart_no_data)
            binding.retryButton.setOnClickListener(TransactionsLoadingRetryClickListener(activity))
        }
    }
}
