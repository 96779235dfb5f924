/*
 * Backs a payee detail screen: it loads one payee by id, runs a two-step delete (init, then commit
 * with an OperationId), and derives two permission flags from cached account balances. Each
 * request posts its outcome through launchRequest into a LiveData cached per payee id string,
 * which observers read. Commit is a separate call from init.
 */
package sk.tb.ib.tatraandroid.beneficiary.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import sk.tb.ib.tatraandroid.api.service.rest.generated.RestPayeeService
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchRequest
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.mobapp.account.types.AccountBalance
import sk.tb.mobapp.payee.type.Payee
import sk.tb.mobapp.payee.type.PayeeId
import sk.tb.mobapp.payee.type.PayeeInitResult
import sk.tb.mobapp.types.CommitRequest
import sk.tb.mobapp.types.OperationId

class BeneficiaryDetailViewModel(
    private val payeeService: RestPayeeService,
    private val dataStore: AppDataStore,
    id: PayeeId
): ViewModel() {
    private val selectedId: MutableLiveData<PayeeId> = MutableLiveData<PayeeId>(id)

    /**
     * Any state other than NetworkData.Value maps to null, and filterIsInstance keeps only
     * AccountBalance entries.
     */
    private val accounts: LiveData<List<AccountBalance>?> = dataStore.accountBalances().map {
        if (it is NetworkData.Value) it.value.accounts?.filterIsInstance<AccountBalance>() else null
    }

    /**
     * Keyed by PayeeId.id, so repeated requests for one payee reuse one LiveData; entries are
     * never removed.
     */
    private val detailResults: MutableMap<String, MutableLiveData<NetworkData<Payee?>>> = hashMapOf()
    private val initResults: MutableMap<String, MutableLiveData<NetworkData<Pair<PayeeInitResult, Payee?>>>> = hashMapOf()
    private val commitResults: MutableMap<String, MutableLiveData<NetworkData<Payee?>>> = hashMapOf()

    /**
     * The first call for an id creates a LiveData starting at NetworkData.Null; later calls return
     * that same instance.
     */
    fun detailResult(payeeId: PayeeId): MutableLiveData<NetworkData<Payee?>> = detailResults.getOrPut(payeeId.id) {
        MutableLiveData(NetworkData.Null)
    }

    fun initResult(payeeId: PayeeId): MutableLiveData<NetworkData<Pair<PayeeInitResult, Payee?>>> = initResults.getOrPut(payeeId.id) {
        MutableLiveData(NetworkData.Null)
    }

    fun commitResult(payeeId: PayeeId): MutableLiveData<NetworkData<Payee?>> = commitResults.getOrPut(payeeId.id) {
        MutableLiveData(NetworkData.Null)
    }

    fun getSelectedId() = selectedId

    /**
     * True if at least one account allows it; a null or empty list yields false.
     */
    val stOrderAllowed = accounts.map { it?.any { it.isStOrderCreateModifyAllowed } ?:false }
    val paymentRequestsAllowed = accounts.map { it?.any { it.isPaymentRequestsAlowed } ?: false }

    fun loadBeneficiaryDetail(payeeId: PayeeId) {
        launchRequest(detailResult(payeeId)) {
            val payee: Payee = payeeService.getPayee(payeeId)
            payee
        }
    }

    fun initDeleteBeneficiary(payee: Payee) {
        launchRequest(initResult(payee.id)) {
            // Pairs the init response with the payee, so observers receive both together.
            payeeService.deletePayeeInit(payee.id) to payee
        }
    }

    fun commitDeleteBeneficiary(payee: Payee, operationId: OperationId) {
        launchRequest(commitResult(payee.id)) {
            // Whatever deletePayeeCommit returns is not used; the payee passed in becomes the
            // result.
            payeeService.deletePayeeCommit(CommitRequest(operationId))
            payee
        }
    }
}
