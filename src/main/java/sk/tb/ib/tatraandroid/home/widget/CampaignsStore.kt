package sk.tb.ib.tatraandroid.home.widget

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.WeakHashMap
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.datastore.StoreItem
import sk.tb.mobapp.campaign.types.DisplayedBannerIdentification
import sk.tb.mobapp.campaign.types.GetBannerListResponse

/**
 * The campaign zones of one data store: their banners, which zones the client closed, which came
 * empty, and the banners displayed so far.
 */
private class CampaignsStoreItems(private val store: AppDataStore) {
    val banners = HashMap<String, StoreItem<GetBannerListResponse>>()
    val zoneVisible = HashMap<String, MutableLiveData<Boolean>>()
    val emptyZones = HashSet<String>()
    val displayedBanners = MutableLiveData<NetworkData<List<DisplayedBannerIdentification>>>(NetworkData.Null)

    /**
     * sk.tb.mobapp's CampaignService has no call that lists a zone's banners, so the load fails
     * and the widget stays hidden.
     */
    fun bannersOf(zone: String) = banners.getOrPut(zone) {
        object : StoreItem<GetBannerListResponse>(store) {
            override fun loadValue(): GetBannerListResponse =
                throw UnsupportedOperationException("No call lists the banners of a campaign zone")
        }
    }
}

private val campaignsItems = WeakHashMap<AppDataStore, CampaignsStoreItems>()

private fun AppDataStore.campaignsItems(): CampaignsStoreItems = synchronized(campaignsItems) {
    campaignsItems.getOrPut(this) { CampaignsStoreItems(this) }
}

/**
 * The banners of a campaign zone, loaded once observed.
 */
fun AppDataStore.campaigns(zone: String): LiveData<NetworkData<GetBannerListResponse>> =
    campaignsItems().bannersOf(zone)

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

/**
 * The banners reported as displayed, in the order they were shown.
 */
fun AppDataStore.bannersDisplayedState(): LiveData<NetworkData<List<DisplayedBannerIdentification>>> =
    campaignsItems().displayedBanners

fun AppDataStore.reportDisplayedBanners(banners: List<DisplayedBannerIdentification>) {
    val state = campaignsItems().displayedBanners
    val shown = (state.value as? NetworkData.Value)?.value.orEmpty()
    state.value = NetworkData.Value(shown + banners)
}
