package sk.tb.ib.tatraandroid.tam.processing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.mobapp.investment.service.InvestmentService
import sk.tb.mobapp.investment.types.InvestmentReadyToSignRequest
import sk.tb.mobapp.investment.types.InvestmentReadyToSignResponse

/**
 * Whether a TAM application's documents are ready to sign, and the process that signs them.
 */
class TamProcessingViewModel(
    private val investmentService: InvestmentService,
    private val applicationId: Int,
) : ViewModel() {

    val readyToSign = MutableLiveData<NetworkData<InvestmentReadyToSignResponse>>()

    fun load() {
        launchInto(readyToSign) {
            investmentService.readyToSign(InvestmentReadyToSignRequest().also { it.applicationId = applicationId })
        }
    }

    init {
        load()
    }
}
