/*
 * Builds one reset request from three flags and sends it to SpendingReport2Service. The launch
 * helper publishes the call's state into resultLiveData, which the activity observes.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.spending.reset

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launch
import sk.tb.mobapp.spendingreport2.service.SpendingReport2Service
import sk.tb.mobapp.spendingreport2.types.SpendingReportResetSpendingRequest

class SpendingResetViewModel(
    private val service: SpendingReport2Service
) : ViewModel() { 
    val resultLiveData = MutableLiveData<NetworkData<*>>()

    fun resetSpending(
        resetDescription: Boolean, 
        resetRuleCategories: Boolean,
        resetSplits: Boolean
    ) {
        launch(resultLiveData) {
            service.resetSpending(
                    with(SpendingReportResetSpendingRequest()) {
                        this.isResetDescription = resetDescription
                        this.isResetRuleCategories = resetRuleCategories 
                        this.isResetSplits = resetSplits
                        this
                }
            )
        }
    }
}
