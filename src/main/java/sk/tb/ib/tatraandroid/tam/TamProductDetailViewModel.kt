package sk.tb.ib.tatraandroid.tam

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.mobapp.investment.service.InvestmentService
import sk.tb.mobapp.investment.types.InvestmentDetailRequest
import sk.tb.mobapp.investment.types.InvestmentNicknameRequest
import sk.tb.mobapp.investment.types.InvestmentSaving

/**
 * One TAM product (a fund's saving or investment of one investment type) for the saving and
 * investment detail screens, and the change of its nickname.
 */
class TamProductDetailViewModel(
    private val investmentService: InvestmentService,
    private val savingId: SavingId,
) : ViewModel() {

    val detail = MutableLiveData<NetworkData<InvestmentSaving>>()
    val nicknameChange = MutableLiveData<NetworkData<Unit>>()

    fun reload() = launchInto(detail) {
        investmentService.getInvestmentDetail(InvestmentDetailRequest().also {
            it.fundId = savingId.fundId
            it.investmentType = savingId.investmentType.code
        }).saving
    }

    /** Renames the product, then loads it again under its new name. */
    fun changeNickname(nickname: String) = launchInto(nicknameChange) {
        investmentService.changeNickname(InvestmentNicknameRequest().also {
            it.fundId = savingId.fundId
            it.investmentType = savingId.investmentType.code
            it.newNickname = nickname
        })
        reload()
    }

    init {
        reload()
    }
}
