package sk.tb.ib.tatraandroid.offers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import java.util.WeakHashMap
import sk.tb.ib.tatraandroid.TatraApp
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.startLoading
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.datastore.StoreItem
import sk.tb.ib.tatraandroid.home.widget.CampaignsDataWrapper
import sk.tb.ib.tatraandroid.injection.AppComponent
import sk.tb.mobapp.campaign.types.DisplayedBannerIdentification
import sk.tb.mobapp.campaign.types.GetBannerListResponse
import sk.tb.mobapp.campaign.service.CampaignService

/**
 * The campaigns' banners by zone, cleared with the store, and the record of the shown ones.
 */
class CampaignRepository(private val store: AppDataStore, private val campaignService: CampaignService) {
    private val banners = HashMap<String, StoreItem<GetBannerListResponse>>()

    private val campaigns = HashMap<Pair<String, String>, LiveData<CampaignsDataWrapper?>>()

    val displayedBanners = MutableLiveData<NetworkData<out Unit>>(NetworkData.Null)

    /**
     * The zone's banners; the load starts unless they are loaded or loading.
     */
    fun loadBanners(zone: String): LiveData<NetworkData<out GetBannerListResponse>> =
        synchronized(banners) {
            banners.getOrPut(zone) {
                object : StoreItem<GetBannerListResponse>(store) {
                    override fun loadValue(): GetBannerListResponse = campaignService.bannerList(zone)
                }
            }
        }.also { it.load() }

    /**
     * The zone's banners for a campaign view at the location.
     */
    fun campaignsData(zone: String, location: String): LiveData<CampaignsDataWrapper?> =
        synchronized(campaigns) {
            campaigns.getOrPut(zone to location) {
                loadBanners(zone).map { CampaignsDataWrapper(it, zone, location, true) }
            }
        }

    fun saveDisplayedBanners(banners: List<DisplayedBannerIdentification>) {
        startLoading(displayedBanners) {
            campaignService.saveDisplayedBanners(banners)
        }
    }
}

private val repositories = WeakHashMap<AppDataStore, CampaignRepository>()

/**
 * The campaigns' banners of the app's data store.
 */
fun AppComponent.campaignRepository(): CampaignRepository = TatraApp.singletons().appDataStore().let { store ->
    synchronized(repositories) { repositories.getOrPut(store) { CampaignRepository(store, TatraApp.singletons().api.getCampaignService()) } }
}

/**
 * Records the banners that a screen showed.
 */
fun AppDataStore.saveDisplayedBanners(banners: List<DisplayedBannerIdentification>) =
    TatraApp.appComponent().campaignRepository().saveDisplayedBanners(banners)
