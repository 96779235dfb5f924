package sk.tb.ib.tatraandroid.home.liteskin

import androidx.lifecycle.LiveData
import java.util.WeakHashMap
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.datastore.ProcessDashboardDataStoreItem
import sk.tb.ib.tatraandroid.datastore.StoreItem
import sk.tb.mobapp.account.types.AccountBalanceBase
import sk.tb.mobapp.account.types.AccountRewardWidgetResponse
import sk.tb.mobapp.ecommerce.types.EcommerceTransactionList
import sk.tb.mobapp.process.types.ProcessDashboardData
import sk.tb.mobapp.types.common.movements.TBAccountId

/**
 * The lite dashboard's items of one data store. Each registers with the store, so the store's
 * clear() resets it.
 */
private class DashboardStoreItems(private val store: AppDataStore) {
    val processDashboard = ProcessDashboardDataStoreItem(store, TatraApp.singletons().api().getProcessService())

    val ecommerceTransactions = object : StoreItem<EcommerceTransactionList>(store) {
        override fun loadValue(): EcommerceTransactionList =
            TatraApp.singletons().api().getECommerceService().getEcommerceTransactionList()
    }

    val rewardWidgets = HashMap<TBAccountId, StoreItem<AccountRewardWidgetResponse>>()

    fun rewardWidget(accountId: TBAccountId) = rewardWidgets.getOrPut(accountId) {
        object : StoreItem<AccountRewardWidgetResponse>(store) {
            override fun loadValue(): AccountRewardWidgetResponse = TatraApp.singletons().api().getAccountService()
                .getRewardWidget(sk.tb.mobapp.account.types.AccountRewardRequest().apply { tbAccountId = accountId })
        }
    }

    var selectedAccountId: TBAccountId? = null
}

private val dashboardItems = WeakHashMap<AppDataStore, DashboardStoreItems>()

private fun AppDataStore.dashboardItems(): DashboardStoreItems = synchronized(dashboardItems) {
    dashboardItems.getOrPut(this) { DashboardStoreItems(this) }
}

/**
 * The e-commerce transactions that wait for the client's authorization.
 */
fun AppDataStore.ecommerceTransactions(): LiveData<NetworkData<out EcommerceTransactionList>> =
    dashboardItems().ecommerceTransactions

fun AppDataStore.loadEcommerceTransactions() = dashboardItems().ecommerceTransactions.load()

fun AppDataStore.clearEcommerceTransactions() = dashboardItems().ecommerceTransactions.clear()

/**
 * The processes that the dashboard offers (its top process).
 */
fun AppDataStore.processDashboard(): LiveData<NetworkData<out ProcessDashboardData>> =
    dashboardItems().processDashboard

fun AppDataStore.loadProcessDashboard() = dashboardItems().processDashboard.load()

/**
 * The reward program widget of an account.
 */
fun AppDataStore.getRewardWidget(account: AccountBalanceBase): LiveData<NetworkData<out AccountRewardWidgetResponse>> =
    dashboardItems().rewardWidget(account.accountId)

fun AppDataStore.loadRewardWidget(accountId: TBAccountId) = dashboardItems().rewardWidget(accountId).reload()

/**
 * The dashboard's data is dropped, so that the next loads fetch it anew: the balances, the
 * e-commerce transactions, the process dashboard and the reward widgets.
 */
fun AppDataStore.invalidateDashboard() {
    val items = dashboardItems()
    clearAccountBalances()
    items.ecommerceTransactions.clear()
    items.processDashboard.clear()
    items.rewardWidgets.values.forEach { it.clear() }
    items.selectedAccountId = null
}

/**
 * The account that the dashboard shows, kept across its reload.
 */
fun AppDataStore.selectAccount(accountId: TBAccountId?) {
    dashboardItems().selectedAccountId = accountId
}
