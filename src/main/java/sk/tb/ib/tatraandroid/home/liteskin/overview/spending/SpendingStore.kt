package sk.tb.ib.tatraandroid.home.liteskin.overview.spending

import java.util.WeakHashMap
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.datastore.StoreItem
import sk.tb.ib.tatraandroid.datastore.TimeSpanStoreItem
import sk.tb.mobapp.spendingreport2.service.SpendingReport2Service
import sk.tb.mobapp.spendingreport2.types.SpendingCategoriesRequest
import sk.tb.mobapp.spendingreport2.types.SpendingCategoriesResponse
import sk.tb.mobapp.spendingreport2.types.SpendingCategoryType
import sk.tb.mobapp.spendingreport2.types.SpendingReportCalendar

/**
 * The spending overview's items of one data store. Each registers with the store, so the store's
 * clear() resets it.
 */
private class SpendingStoreItems(store: AppDataStore, service: SpendingReport2Service) {
    val timeSpan = TimeSpanStoreItem(service, store)

    val calendar = object : StoreItem<SpendingReportCalendar>(store) {
        override fun loadValue(): SpendingReportCalendar = service.calendar
    }

    val debetCategories = categoriesItem(store, service, SpendingCategoryType.DEBET)

    val creditCategories = categoriesItem(store, service, SpendingCategoryType.CREDIT)
}

private fun categoriesItem(store: AppDataStore, service: SpendingReport2Service, type: SpendingCategoryType) =
    object : StoreItem<SpendingCategoriesResponse>(store) {
        override fun loadValue(): SpendingCategoriesResponse =
            service.getCategories(SpendingCategoriesRequest().apply { categoryType = type })
    }

private val spendingItems = WeakHashMap<AppDataStore, SpendingStoreItems>()

private fun AppDataStore.spendingItems(): SpendingStoreItems = synchronized(spendingItems) {
    spendingItems.getOrPut(this) { SpendingStoreItems(this, TatraApp.singletons().api().getSpendingReport2Service()) }
}

/**
 * The time span that the spending overview and its category details show.
 */
val AppDataStore.timeSpanStore: TimeSpanStoreItem
    get() = spendingItems().timeSpan

/**
 * The client's spending calendar (its periods, own period day and custom period end), loaded once
 * it is observed.
 */
fun AppDataStore.spendingCalendar(): StoreItem<SpendingReportCalendar> = spendingItems().calendar

/**
 * The client's debit (spending) categories.
 */
fun AppDataStore.debetCategoriesItem(): StoreItem<SpendingCategoriesResponse> = spendingItems().debetCategories

/**
 * The client's credit (income) categories.
 */
fun AppDataStore.creditCategoriesItem(): StoreItem<SpendingCategoriesResponse> = spendingItems().creditCategories

/**
 * The period day changed: the loaded categories belong to the old periods, so they load anew.
 */
fun AppDataStore.resetSpending() {
    spendingItems().debetCategories.reload()
    spendingItems().creditCategories.reload()
}
