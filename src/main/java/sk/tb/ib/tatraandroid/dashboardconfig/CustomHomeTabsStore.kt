package sk.tb.ib.tatraandroid.dashboardconfig

import java.util.WeakHashMap
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.datastore.StoreItem
import sk.tb.mobapp.settings.service.SettingsService

/**
 * The tabs that the server offers for the full skin's custom place in the bottom bar, in its order.
 * Registered with its store, whose clear() resets it.
 */
private class CustomHomeTabsItem(store: AppDataStore, private val service: SettingsService) :
    StoreItem<List<CustomHomeTab>>(store) {
    override fun loadValue(): List<CustomHomeTab> =
        service.getCustomMenuButtonOptions().customMenuButtonOptions.orEmpty().mapNotNull { option ->
            option.customMenuButton?.let(::fromMenuButton)
        }
}

private val customHomeTabItems = WeakHashMap<AppDataStore, CustomHomeTabsItem>()

/**
 * The tabs the home-tab editor offers, loaded once observed.
 */
fun AppDataStore.customHomeTabs(): StoreItem<List<CustomHomeTab>> = synchronized(customHomeTabItems) {
    customHomeTabItems.getOrPut(this) { CustomHomeTabsItem(this, TatraApp.singletons().api().getSettingsService()) }
}

fun AppDataStore.loadCustomHomeTabs() = customHomeTabs().reload()
