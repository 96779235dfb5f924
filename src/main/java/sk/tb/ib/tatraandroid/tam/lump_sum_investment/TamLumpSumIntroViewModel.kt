/*
 * Holds the two LiveData results the intro screen observes and fills each one through launchInto.
 * One call fetches preconditions and flags into processStartResult, and the other fetches the
 * lump-sum request list into listResponse.
 */
package sk.tb.ib.tatraandroid.tam.lump_sum_investment

import sk.tb.ib.tatraandroid.common.NetworkData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.ib.tatraandroid.tam.TamProcessStartData
import sk.tb.mobapp.investment.service.InvestmentService
import sk.tb.mobapp.investment.types.LumpsumInvestListResponse
import sk.tb.mobapp.investment.types.ProductType

class TamLumpSumIntroViewModel(private val investmentService: InvestmentService) : ViewModel() {

    val processStartResult = MutableLiveData<NetworkData<TamProcessStartData>>()
    val listResponse = MutableLiveData<NetworkData<LumpsumInvestListResponse>>()

    fun loadLumpSumInvestmentList() {
        launchInto(listResponse) {
            investmentService.loadLumpsumRequestsList()
        }
    }

    fun startTamProcessLumpSum() {
        launchInto(processStartResult) {
            // Both service calls run one after another in the same launched block and are packed
            // with ProductType.INVESTMENT into a single start result.
            TamProcessStartData(investmentService.lumpsumPreconditions(), investmentService.flags(), ProductType.INVESTMENT)
        }
    }

}
