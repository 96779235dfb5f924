package sk.tb.ib.tatraandroid.payment.authorization

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.startLoading
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.home.liteskin.ecommerceTransactions
import sk.tb.ib.tatraandroid.home.liteskin.loadEcommerceTransactions
import sk.tb.mobapp.ecommerce.service.ECommerceService
import sk.tb.mobapp.ecommerce.types.AuthorizeEcommerceTransactionRequest
import sk.tb.mobapp.ecommerce.types.EcommerceTransaction

/**
 * One e-commerce (3-D Secure) transaction, found by its id among those that wait (the dashboard's
 * list), and the client's answer to it: approved (true) or rejected (false).
 */
class PaymentAuthorizationViewModel(
    private val service: ECommerceService,
    private val store: AppDataStore,
    private val transactionId: String?
) : ViewModel() {

    val transaction: LiveData<NetworkData<out EcommerceTransaction>> = store.ecommerceTransactions().map { data ->
        when (data) {
            is NetworkData.Value -> data.value.transactions.firstOrNull { it.transactionId == transactionId }
                ?.let { NetworkData.Value(it) }
                ?: NetworkData.Failure(NoSuchElementException(transactionId))
            is NetworkData.Failure -> NetworkData.Failure(data.throwable)
            NetworkData.Loading -> NetworkData.Loading
            NetworkData.Null -> NetworkData.Null
        }
    }

    val authorization = MutableLiveData<NetworkData<out Boolean>>(NetworkData.Null)

    fun load() = store.loadEcommerceTransactions()

    fun authorize(approve: Boolean) {
        startLoading(authorization) {
            service.authorizeEcommerceTransaction(AuthorizeEcommerceTransactionRequest().also {
                it.transactionId = transactionId
                it.isApprove = approve
            })
            approve
        }
    }
}
