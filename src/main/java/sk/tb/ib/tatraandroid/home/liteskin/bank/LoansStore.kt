package sk.tb.ib.tatraandroid.home.liteskin.bank

import androidx.lifecycle.LifecycleOwner
import java.util.WeakHashMap
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.datastore.StoreItem
import sk.tb.ib.tatraandroid.livedata.ErrorableData
import sk.tb.ib.tatraandroid.livedata.SimpleObserver
import sk.tb.mobapp.loan.types.LoansListResult

/**
 * The client's loans of each data store. sk.tb.mobapp's LoanService has no call that lists them,
 * so the load fails and the lite bank's loans section shows the error.
 */
private val loansItems = WeakHashMap<AppDataStore, StoreItem<LoansListResult>>()

private fun AppDataStore.loansItem(): StoreItem<LoansListResult> = synchronized(loansItems) {
    loansItems.getOrPut(this) {
        object : StoreItem<LoansListResult>(this) {
            override fun loadValue(): LoansListResult =
                throw UnsupportedOperationException("No call lists the client's loans")
        }
    }
}

/**
 * The observer hears each state of the loans (the first observer starts the load).
 */
fun AppDataStore.observeLoans(owner: LifecycleOwner, observer: SimpleObserver<LoansListResult>) {
    loansItem().observe(owner) {
        observer.onUpdate(
            when (it) {
                is NetworkData.Value -> ErrorableData(ErrorableData.State.VALUE, it.value, null)
                is NetworkData.Failure -> ErrorableData(ErrorableData.State.ERROR, null, it.throwable)
                is NetworkData.Loading -> ErrorableData(ErrorableData.State.LOADING, null, null)
                else -> null
            }
        )
    }
}

fun AppDataStore.reloadLoans() = loansItem().reload()
