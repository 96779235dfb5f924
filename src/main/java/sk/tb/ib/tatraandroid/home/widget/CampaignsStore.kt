package sk.tb.ib.tatraandroid.home.widget

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.WeakHashMap
import sk.tb.ib.tatraandroid.datastore.AppDataStore

/**
 * The campaign zones of one data store: which zones the client closed and which came empty. Their
 * banners are in offers' CampaignRepository.
 */
private class CampaignsStoreItems {
    val zoneVisible = HashMap<String, MutableLiveData<Boolean>>()
    val emptyZones = HashSet<String>()
}

private val campaignsItems = WeakHashMap<AppDataStore, CampaignsStoreItems>()

private fun AppDataStore.campaignsItems(): CampaignsStoreItems = synchronized(campaignsItems) {
    campaignsItems.getOrPut(this) { CampaignsStoreItems() }
}

/**
 * False once the client closed the zone.
 */
fun AppDataStore.isZoneVisible(zone: String): LiveData<Boolean> =
    campaignsItems().zoneVisible.getOrPut(zone) { MutableLiveData(true) }

fun AppDataStore.closeZone(zone: String) {
    (isZoneVisible(zone) as MutableLiveData<Boolean>).value = false
}

fun AppDataStore.markZoneEmpty(zone: String) {
    campaignsItems().emptyZones.add(zone)
}
