package sk.tb.ib.tatraandroid.account_detail.reward_program

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.mobapp.account.service.AccountService
import sk.tb.mobapp.account.types.AccountRewardDetailResponse
import sk.tb.mobapp.account.types.AccountRewardRequest
import sk.tb.mobapp.types.common.movements.TBAccountId

class RewardProgramViewModel(
    private val accountService: AccountService,
    private val accountId: TBAccountId
) : ViewModel() {

    val selectedTab = MutableLiveData(RewardProgramTab.ALL)

    val rewardDetail = MutableLiveData<NetworkData<AccountRewardDetailResponse>>()

    init {
        reload()
    }

    fun reload() {
        launchInto(rewardDetail) {
            accountService.getAccountRewardDetail(AccountRewardRequest().apply { tbAccountId = accountId })
        }
    }
}
