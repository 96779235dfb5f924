package sk.tb.ib.tatraandroid.tam.fund_selection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.mobapp.investment.service.InvestmentService
import sk.tb.mobapp.investment.types.InvestmentFundsResponse

/**
 * The funds that a new TAM saving or lump sum can go into, with their warnings.
 */
class TamFundSelectionViewModel(private val investmentService: InvestmentService) : ViewModel() {

    val funds = MutableLiveData<NetworkData<InvestmentFundsResponse>>()

    fun load() {
        launchInto(funds) { investmentService.getFunds() }
    }

    init {
        load()
    }
}
