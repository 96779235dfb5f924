/*
 * Backs the loan list screen. The store's loan list is combined with the search query and filtered
 * into LoanData, which holds tracking items, loans and an optional processed request. Separate
 * LiveData fields hold the campaign banner, an offer or tracking detail, and the action that
 * starts a new loan request, and each is filled through loadData. At creation the banner is loaded
 * and the store's list is refreshed, but only if needsRefresh reports that it is due; each
 * InvalidateCampaignsEvent reloads the banner.
 */
package sk.tb.ib.tatraandroid.loans

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.containsDiacriticFree
import sk.tb.ib.tatraandroid.common.loadData
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.event.InvalidateCampaignsEvent
import sk.tb.ib.tatraandroid.injection.Api
import sk.tb.ib.tatraandroid.livedata.combineWith
import sk.tb.ib.tatraandroid.livedata.needsRefresh
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.campaign.types.GetBannerResponse
import sk.tb.mobapp.loan.types.LoanListItem
import sk.tb.mobapp.loan.types.LoanProcessedReqRequest
import sk.tb.mobapp.loan.types.LoanProcessedRequest
import sk.tb.mobapp.loan.types.LoanTrackingIdRequest
import sk.tb.mobapp.loan.types.LoanTrackingItem
import sk.tb.mobapp.types.forms.actions.Action
import strings.E

class LoanListViewModel(private val api: Api, store: AppDataStore) : ViewModel() {
    val processSelectorAction = MutableLiveData<NetworkData<Action>>()
    /**
     * Both loadOfferDetail and loadShowTrackingDetail write here, so the field alone does not show
     * which call produced the current value.
     */
    val offerDetail = MutableLiveData<NetworkData<Action>>()
    val searchQuery = MutableLiveData<String>(E.a(67032))
    val bsuCampaign = MutableLiveData<NetworkData<GetBannerResponse>>()

    /**
     * Recomputed whenever either the stored list or the query emits. it.first is the list state
     * and it.second is the query. Failure, Null and Loading pass through unchanged without
     * filtering.
     */
    val loans = store.loansList.combineWith(searchQuery).map transform@{
        when (val networkData = it.first) {
            is NetworkData.Failure -> NetworkData.Failure(networkData.error)
            is NetworkData.Null -> NetworkData.Null
            is NetworkData.Loading -> NetworkData.Loading
            is NetworkData.Value -> {
                val result = networkData.value

                val allTrackingItems = result.trackingItems
                val trackingItems: List<LoanTrackingItem>
                // A missing tracking list becomes an empty one, so LoanData always gets a non-null
                // list.
                if (allTrackingItems != null) {
                    val query = it.second
                    trackingItems = allTrackingItems.filter { item -> filterTrackingItem(item, query) }
                } else {
                    trackingItems = emptyList()
                }

                val allLoans = result.loans
                val query = it.second
                val loans = allLoans.filter { item -> filterLoan(item, query) }

                val allProcessedRequest = result.processedRequest
                val query2 = it.second
                // The processed request is a single object, not a list: it is kept only if it
                // matches the query and becomes null otherwise, as it also is when absent.
                val processedRequest = allProcessedRequest?.takeIf { request ->
                    filterProcessedRequest(request, query2)
                }

                return@transform NetworkData.Value(LoanData(processedRequest, trackingItems, loans))
            }
        }
    }

    init {
        loadBsuCampaign()
        // The list in the store is shared, so a fresh enough copy is reused instead of fetched
        // again.
        if (store.loansList.needsRefresh()) {
            store.refreshLoansList()
        }
    }

    // Matches the query against the normalized names, the amounts, the contract number and the past due info.
    private fun filterLoan(item: LoanListItem, query: String): Boolean {
        // An empty query matches every loan. The query is used as given, not normalized here, so
        // name matches rely on the caller passing it in the normalized form. A null contract
        // number or past due info counts as no match.
        return query.isEmpty() ||
                FormattingUtils.normalizeForSearch(item.name).contains(query) ||
                FormattingUtils.normalizeForSearch(item.typeName).contains(query) ||
                FormattingUtils.amountMatches(item.amount.value, item.amount.currency, query) ||
                item.contractNo?.lowercase(Locale.getDefault())?.contains(query) ?: false ||
                item.pastDueInfo?.lowercase(Locale.getDefault())?.contains(query) ?: false ||
                FormattingUtils.amountMatches(item.totalAmount, item.currency, query)
    }

    /**
     * Unlike the other two filters, this one matches through containsDiacriticFree rather than
     * normalizeForSearch.
     */
    private fun filterProcessedRequest(request: LoanProcessedRequest, query: String): Boolean {
        return query.isEmpty() ||
                request.loanName.value.containsDiacriticFree(query) ||
                request.typeOfRequest.containsDiacriticFree(query)
    }

    private fun filterTrackingItem(item: LoanTrackingItem, query: String): Boolean {
        return query.isEmpty() ||
                FormattingUtils.normalizeForSearch(item.typeName).contains(query) ||
                FormattingUtils.normalizeForSearch(item.statusName).contains(query)
    }

    private fun loadBsuCampaign() {
        loadData(bsuCampaign) {
            api.getCampaignService().getBsuCampaign()
        }
    }

    /**
     * Runs on the main thread as an EventBus subscriber and reloads the banner into bsuCampaign.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: InvalidateCampaignsEvent) {
        loadBsuCampaign()
    }

    /**
     * The subject id is sent in the request's consultationState field, and the resulting Action
     * lands in offerDetail.
     */
    fun loadOfferDetail(subjectId: String) {
        loadData(offerDetail) {
            api.getLoanService().showProcessedRequest(LoanProcessedReqRequest().apply {
                consultationState = subjectId
            })
        }
    }

    fun loadShowTrackingDetail(subjectId: String) {
        loadData(offerDetail) {
            api.getLoanService().showTrackingDetail(LoanTrackingIdRequest().apply {
                consultationId = subjectId
            })
        }
    }

    /**
     * Asks the loan service to start a loan request process, and the returned Action lands in
     * processSelectorAction.
     */
    fun loadProcessSelectorAction() {
        loadData(processSelectorAction) {
            api.getLoanService().startLoanRequestProcess()
        }
    }
}
