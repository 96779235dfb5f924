package sk.tb.ib.tatraandroid.tam.lump_sum_investment

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.loadExecutor
import sk.tb.mobapp.investment.service.InvestmentService
import sk.tb.mobapp.investment.types.LumpsumInvestOptions

/**
 * The amounts offered for a lump-sum investment (LumpsumInvestOptions); a load that fails ends in
 * an error, which the screen shows with its retry.
 */
class TamLumpSumInvestmentAmountViewModel(private val investmentService: InvestmentService) : ViewModel() {

    private val options = MutableStateFlow<NetworkData<LumpsumInvestOptions>>(NetworkData.Loading)

    fun optionsFlow(): StateFlow<NetworkData<LumpsumInvestOptions>> = options

    fun reload() {
        options.value = NetworkData.Loading
        loadExecutor.execute {
            options.value = try {
                NetworkData.Value(investmentService.getLumpsumInvestOptions())
            } catch (e: Exception) {
                NetworkData.Failure(e)
            }
        }
    }

    init {
        reload()
    }
}
