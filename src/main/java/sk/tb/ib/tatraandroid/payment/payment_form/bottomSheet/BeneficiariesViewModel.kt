package sk.tb.ib.tatraandroid.payment.payment_form.bottomSheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.livedata.asLiveData
import sk.tb.ib.tatraandroid.livedata.combineQuadruple
import sk.tb.ib.tatraandroid.payment.Filter
import sk.tb.ib.tatraandroid.payment.payment_form.PayerBaseV2
import sk.tb.ib.tatraandroid.payment.payment_form.PayerSelection
import sk.tb.mobapp.payee.type.PayeeAccount
import sk.tb.mobapp.payee.type.PayeeBase
import sk.tb.mobapp.payee.type.PayeeTemplate

import strings.NativeReporter

/**
 * Exposes the payee list for the bottom sheet, narrowed by the selected tab, the selected payer
 * and the search text.
 */
class BeneficiariesViewModel(
    private val dataStore: AppDataStore
) : ViewModel() {

    init {
        // Asks the store to load payees so the stream observed below has data to emit.
        dataStore.loadPayees()
    }

    private val filter: MutableLiveData<Filter> = MutableLiveData<Filter>().apply { value = Filter() }

    val beneficiaries: LiveData<NetworkData<List<PayeeBase>?>> =
        dataStore.observePayees().asLiveData()

    val searchText = MutableLiveData(NativeReporter.get(18888))
    val payerSelection = MutableLiveData<PayerSelection>(PayerSelection.None)

    val selectedTab = MutableLiveData(Tabs.ALL)

    /**
     * Recomputes when any of the four sources changes; only a Value is filtered, and the other
     * states pass through unchanged.
     */
    val filteredBeneficiaries = beneficiaries
        .combineQuadruple(
            selectedTab,
            payerSelection,
            searchText,
        ).map { (networkData, tab, currentSelection, search) ->
            when (networkData) {
                is NetworkData.Value -> {
                    val data = networkData.value
                    val byTab = when (tab) {
                        Tabs.BENEFICIARY -> data!!.filter { it !is PayeeTemplate }
                        Tabs.TEMPLATE -> data!!.filterIsInstance<PayeeTemplate>()
                        else -> data
                    }
                    // Filters in a fixed order: tab first, then the payer restriction, then the
                    // search text.
                    val filteredData = filterBySelection(byTab!!, currentSelection!!)
                        .filter { it.matchesSearch(search!!) }
                    NetworkData.Value(filteredData)
                }
                is NetworkData.Failure -> NetworkData.Failure(networkData.error)
                is NetworkData.Null -> NetworkData.Null
                is NetworkData.Loading -> NetworkData.Loading
            }
        }

    fun refresh() {
        dataStore.refreshPayees()
    }

    private fun filterBySelection(
        payeeList: List<PayeeBase>,
        currentSelection: PayerSelection
    ): List<PayeeBase> {
        // For a saving-account payer, only own accounts are offered: the parent account and its
        // other saving systems, excluding the payer's own IBAN.
        return if (currentSelection.selectedPayer?.isSavingAccount == true) {
            val currentSelectedPayer =
                (currentSelection.selectedPayer as PayerBaseV2.Account).balance
            // If the payer's account balance cannot be found, the list is empty.
            val account = dataStore.findAccountBalance(currentSelectedPayer.accountId) ?: return emptyList()

            listOf(account)
                .plus(account.savingSystems.filterNot { it.iban == currentSelectedPayer.iban })
                .filter { it.accountId != null }
                .mapNotNull { accountBalance ->
                    payeeList
                        .filterIsInstance<PayeeAccount>()
                        .groupBy { it.id.accountId }
                        .get(accountBalance.accountId)
                }.flatten()
        } else if (currentSelection.selectedPayer?.isEdiPayer2 == true) {
            // For an EDI payer, only the user's own standard accounts remain.
            payeeList
                .filterIsInstance<PayeeAccount>()
                .filter { it.isStandardAccount }
                .filter { it.isOwnAccount }
        } else if (currentSelection.selectedPayer is PayerBaseV2.CreditCard){
            // For a card payer, saving-account payees are hidden and all other payee types are
            // kept.
            payeeList.filter { payee ->
                payee !is PayeeAccount || !payee.isSavingAccount
            }
        } else {
            payeeList
        }
    }
}
