package sk.tb.ib.tatraandroid.loans

import java.util.WeakHashMap
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.datastore.StoreItem
import sk.tb.mobapp.loan.types.LoansListResult

/**
 * The client's loans of one data store, cleared with the store.
 */
private class LoansListItem(store: AppDataStore) : StoreItem<LoansListResult>(store) {
    override fun loadValue(): LoansListResult = TatraApp.singletons().api().getLoanService().getLoansList()
}

private val loansItems = WeakHashMap<AppDataStore, LoansListItem>()

val AppDataStore.loansList: StoreItem<LoansListResult>
    get() = synchronized(loansItems) { loansItems.getOrPut(this) { LoansListItem(this) } }

fun AppDataStore.refreshLoansList() = loansList.reload()
