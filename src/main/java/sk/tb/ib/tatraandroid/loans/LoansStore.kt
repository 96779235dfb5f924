package sk.tb.ib.tatraandroid.loans

import java.util.WeakHashMap
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.datastore.StoreItem
import sk.tb.mobapp.loan.types.LoansListResult

/**
 * The client's loans of one data store, cleared with the store. sk.tb.mobapp's LoanService has no
 * call that lists the loans (LoansListResult), so the load ends in this error, which the loans
 * screen shows with a retry.
 */
private class LoansListItem(store: AppDataStore) : StoreItem<LoansListResult>(store) {
    override fun loadValue(): LoansListResult =
        throw UnsupportedOperationException("No call lists the client's loans")
}

private val loansItems = WeakHashMap<AppDataStore, LoansListItem>()

val AppDataStore.loansList: StoreItem<LoansListResult>
    get() = synchronized(loansItems) { loansItems.getOrPut(this) { LoansListItem(this) } }

fun AppDataStore.refreshLoansList() = loansList.reload()
