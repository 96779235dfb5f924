package sk.tb.ib.tatraandroid.dashboardconfig

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.WeakHashMap
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchAction
import sk.tb.ib.tatraandroid.common.valueOrNull
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.datastore.StoreItem
import sk.tb.mobapp.settings.service.SettingsService
import sk.tb.mobapp.settings.types.masettings.CustomMenuButton
import sk.tb.mobapp.settings.types.masettings.SaveCustomMenuButtonRequest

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

/**
 * The custom menu button kept on the device from before the server held the choice. No
 * sk.tb.mobapp call returns such a copy and this app keeps none, so it answers a Failure and there
 * is nothing to migrate.
 */
val AppDataStore.customMenuButtonCached: LiveData<NetworkData<CustomMenuButton>>
    get() = MutableLiveData(NetworkData.Failure(IllegalStateException("No custom menu button is kept on this device")))

/**
 * Saves the cached button as the user's custom menu button and reloads the user settings.
 */
fun AppDataStore.migrateCustomMenuButton() {
    val button = customMenuButtonCached.value?.valueOrNull ?: return
    launchAction {
        TatraApp.singletons().api().getSettingsService().saveCustomMenuButton(SaveCustomMenuButtonRequest().apply { customMenuButton = button })
        reloadUserSettings()
    }
}
