/*
 * Loads one offer's detail, fetching it again each time dataStore.locationState emits, and exposes
 * hide, share-link and click-link requests as separate LiveData results. offerDetail maps each
 * location value to a new LiveData, which launchInto ties to the getOfferDetail call. reloadOffers
 * sets the same location value again so the detail is requested anew. The instance registers on
 * the event bus at construction and unregisters in onCleared; MyBenefitRefreshOffers events in
 * between lead to reloadOffers.
 */
package sk.tb.ib.tatraandroid.cards.my_benefit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.google.android.gms.maps.model.LatLng
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInto
import sk.tb.ib.tatraandroid.common.launchRequest
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.event.MyBenefitRefreshOffers
import sk.tb.ib.tatraandroid.utils.LocationWrapper
import sk.tb.mobapp.mybenefit.service.MyBenefitService
import sk.tb.mobapp.mybenefit.types.MyBenefitOfferDetailRequest
import sk.tb.mobapp.mybenefit.types.MyBenefitOfferDetailResponse
import sk.tb.mobapp.mybenefit.types.MyBenefitOfferHideRequest
import sk.tb.mobapp.mybenefit.types.MyBenefitVisitLinkRequest
import sk.tb.mobapp.mybenefit.types.MyBenefitVisitLinkResponse
import sk.tb.mobapp.mybenefit.types.VisitLinkAction
import sk.tb.mobapp.types.Coordinates

class MyBenefitOfferDetailViewModel(
    private val service: MyBenefitService,
    private val eventBus: EventBus,
    private val dataStore: AppDataStore,
    private val offerId: Long
) : MyBenefitBaseViewModel(service) {
    val hideResult = MutableLiveData<NetworkData<Unit?>>()
    val shareLinkResult = MutableLiveData<NetworkData<MyBenefitVisitLinkResponse>>()
    val clickLinkResult = MutableLiveData<NetworkData<MyBenefitVisitLinkResponse>>()
    /**
     * Each location emission builds a new LiveData and request, and switchMap observes only the
     * latest one.
     */
    val offerDetail: LiveData<NetworkData<MyBenefitOfferDetailResponse>> =
        dataStore.locationState.switchMap { coord: LocationWrapper? ->
            MutableLiveData<NetworkData<MyBenefitOfferDetailResponse>>().also { detail ->
                launchInto(detail) {
                    val request: MyBenefitOfferDetailRequest = MyBenefitOfferDetailRequest()
                    request.id = offerId
                    // Coordinates are sent only when both the location and its LatLng are
                    // non-null; otherwise the request carries just the offer id.
                    if (coord != null) {
                        val latLng: LatLng? = coord.toLatLng()
                        if (latLng != null) {
                            request.coordinates = Coordinates(latLng.latitude, latLng.longitude)
                        }
                    }
                    service.getOfferDetail(request)
                }
            }
        }

    init {
        eventBus.register(this)
    }

    /**
     * isShare picks both the target LiveData and the action, so share and click responses never
     * land in the same result.
     */
    fun loadLink(isShare: Boolean) {
        launchRequest<MyBenefitVisitLinkResponse>(
            (if (isShare) shareLinkResult else clickLinkResult)
        ) {
            val request: MyBenefitVisitLinkRequest = MyBenefitVisitLinkRequest()
            request.offerId = offerId
            request.action =
                (if (isShare) VisitLinkAction.SHARE else VisitLinkAction.CLICK)

            service.visitLink(request)
        }
    }

    // Re-emits the current location so the offer detail is requested again.
    fun reloadOffers() {
        // LiveData.setValue notifies observers even for an unchanged value, which makes switchMap
        // rerun; it must be called on the main thread.
        dataStore.locationState.setValue(dataStore.locationState.getValue())
    }

    override fun onCleared() {
        super.onCleared()
        eventBus.unregister(this)
    }

    /**
     * The MAIN thread mode matters because reloadOffers calls setValue.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(offers: MyBenefitRefreshOffers) {
        reloadOffers()
    }

    fun hideOffer() {
        launchRequest<Unit?>(hideResult) {
            val request: MyBenefitOfferHideRequest = MyBenefitOfferHideRequest()
            request.offerId = offerId

            service.hideOffer(request)
        }
    }
}
