package sk.tb.ib.tatraandroid.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.mobapp.investment.service.InvestmentService
import sk.tb.mobapp.investment.types.InvestmentAccountDetail
import sk.tb.mobapp.investment.types.InvestmentAccountDetailByIdRequest
import sk.tb.mobapp.investment.types.InvestmentHolding
import sk.tb.mobapp.investment.types.InvestmentTransaction
import sk.tb.mobapp.investment.types.InvestmentTransactionFilter

/**
 * An asset management contract (by its client id): its detail, what it holds in each fund and its
 * movements.
 */
class TamContractDetailViewModel(
    private val investmentService: InvestmentService,
    private val clientId: Long?,
) : ViewModel() {

    val detail = MutableLiveData<NetworkData<InvestmentAccountDetail>>()
    val holdings = MutableLiveData<NetworkData<List<InvestmentHolding>>>()
    val movements = MutableLiveData<NetworkData<List<InvestmentTransaction>>>()

    fun reload() {
        val request = InvestmentAccountDetailByIdRequest().also { it.clientId = clientId }
        launchInto(detail) { investmentService.getInvestmentAccountDetailById(request).accountDetail }
        launchInto(holdings) { investmentService.getHoldings(request).holdings.holdings }
        launchInto(movements) {
            investmentService.getTransactions(InvestmentTransactionFilter().also { it.clientId = clientId }).transactions
        }
    }

    init {
        reload()
    }
}
