/*
 * Holds a loan's reward program data for its screens. Construction starts the benefit detail
 * request for the given loan, wrapped in NetworkData. The contact form action is fetched only when
 * loadContactAction is called, and each result goes to its own LiveData.
 */
package sk.tb.ib.tatraandroid.loans.reward_program

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.getLiveDataFromServiceCall
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.mobapp.campaign.service.CampaignService
import sk.tb.mobapp.loan.service.LoanService
import sk.tb.mobapp.loan.types.LoanBenefitDetail
import sk.tb.mobapp.loan.types.LoanId
import sk.tb.mobapp.loan.types.LoanIdRequest
import sk.tb.mobapp.types.forms.actions.Action

class LoanRewardProgramViewModel(
    private val loanService: LoanService,
    private val campaignService: CampaignService,
    private val loanId: LoanId
): ViewModel() {
    val benefitDetailLiveData=MutableLiveData<NetworkData<LoanBenefitDetail>>()
    val contactActionLiveData = MutableLiveData<Action>()

    init {
        loadBenefitDetail()
    }

    fun loadContactAction() {
        getLiveDataFromServiceCall(contactActionLiveData){
            campaignService.getContactForm().action}
    }

    /**
     * Can be called again to reload into the same LiveData.
     */
    fun loadBenefitDetail() {
        launchInto(benefitDetailLiveData) {
            // The qualified this takes the ViewModel's loanId, not a member of the request that
            // apply makes the receiver.
            loanService.getBenefitDetail(LoanIdRequest().apply{ setLoanId(this@LoanRewardProgramViewModel.loanId) })
        }
    }
}
