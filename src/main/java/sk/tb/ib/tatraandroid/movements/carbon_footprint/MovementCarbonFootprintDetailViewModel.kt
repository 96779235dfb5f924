/*
 * Loads the carbon footprint detail for a single transaction. The fetch starts as soon as the view
 * model is created, and results are published to detailLiveData, which the detail activity
 * observes.
 */
package sk.tb.ib.tatraandroid.movements.carbon_footprint

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.loadWithViewModel
import sk.tb.mobapp.co2footprint.service.Co2FootprintService
import sk.tb.mobapp.co2footprint.types.Co2FootprintDetailRequest
import sk.tb.mobapp.co2footprint.types.Co2FootprintTransactionId

internal class MovementCarbonFootprintDetailViewModel(
    private val service: Co2FootprintService,
    private val transactionId: Co2FootprintTransactionId,
) : ViewModel() {
    val detailLiveData = MutableLiveData<NetworkData<*>>()

    init {
        loadDetail()
    }

    /**
     * Runs from init and again on retry, building a new request with the stored transaction id
     * each time.
     */
    fun loadDetail() {
        loadWithViewModel(detailLiveData) {
            service.getCo2Detail(
                Co2FootprintDetailRequest().apply {
                    this.transactionId = this@MovementCarbonFootprintDetailViewModel.transactionId
                },
            )
        }
    }
}
