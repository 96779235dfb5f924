/*
 * Holds one transaction for a detail view and sends changes to it to the service. The constructor
 * publishes the transaction to transactionData. updateTransaction builds a request from the
 * transaction's futureId, the chosen action and the account. It then replaces the published
 * transaction with the one in the service's reply and posts Safe2SpendRefresh on the event bus.
 */
package sk.tb.ib.tatraandroid.safe2spend

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import org.greenrobot.eventbus.EventBus

import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchRequest
import sk.tb.ib.tatraandroid.event.Safe2SpendRefresh
import sk.tb.mobapp.safe2spend.service.Safe2SpendService
import sk.tb.mobapp.safe2spend.types.Safe2SpendTransaction
import sk.tb.mobapp.safe2spend.types.Safe2SpendTxnAction
import sk.tb.mobapp.safe2spend.types.Safe2SpendUpdateTransactionRequest
import sk.tb.mobapp.safe2spend.types.Safe2SpendUpdateTransactionResponse
import sk.tb.mobapp.types.common.movements.TBAccountId

class Safe2SpendTransactionViewModel(
	private val eventBus: EventBus,
	private val service: Safe2SpendService,
	private val transaction: Safe2SpendTransaction,
	private val accountId: TBAccountId
) : ViewModel() {

	private val errorData = MutableLiveData<NetworkData<Safe2SpendUpdateTransactionResponse>>()
	private val transactionData = MutableLiveData<Safe2SpendTransaction>()

	init {
		// postValue hands the value to the main thread, so observers receive the first transaction
		// after construction rather than during it.
		transactionData.postValue(transaction)
	}

	fun getTransactionData() = transactionData

	fun getErrorData() = errorData

	fun updateTransaction(action: Safe2SpendTxnAction) {
		launchRequest(errorData) {
			val request = Safe2SpendUpdateTransactionRequest().also {
				// This is always the futureId of the constructor's transaction, even after a
				// response has replaced transactionData.
				it.futureId = transaction.futureId
				it.action = action
				it.tbAccountId = accountId
			}
			service.updateTransaction(request).also { response ->
				transactionData.postValue(response.transaction)
				eventBus.post(Safe2SpendRefresh)
			}
		}
	}
}
