/*
 * Shows a paged list of offers for one category and card type, rebuilt each time the stored
 * location changes, and turns event-bus notifications into LiveData signals. The instance
 * registers with the bus when it is built and unregisters in onCleared. Activation events publish
 * the offer id, while hide and redeem events both just fire removalSignal.
 */
package sk.tb.ib.tatraandroid.cards.my_benefit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.event.MyBenefitOfferActivated
import sk.tb.ib.tatraandroid.event.MyBenefitOfferHidden
import sk.tb.ib.tatraandroid.event.MyBenefitOfferRedeemed
import sk.tb.ib.tatraandroid.livedata.nonNull
import sk.tb.ib.tatraandroid.livedata.toLiveData
import sk.tb.mobapp.mybenefit.service.MyBenefitService
import sk.tb.mobapp.mybenefit.types.MyBenefitOfferBase
import sk.tb.mobapp.mybenefit.types.MyBenefitOfferCategory
import sk.tb.mobapp.types.cards.CardType

class MyBenefitOfferListViewModel(
    service: MyBenefitService,
    private val eventBus: EventBus,
    dataStore: AppDataStore,
    private val category: MyBenefitOfferCategory,
    private val cardType: CardType
) : MyBenefitBaseViewModel(service) {

    /**
     * Null locations are filtered out. Each new location builds a fresh pager through switchMap,
     * and the pages from the previous location are dropped.
     */
    val offers = dataStore.locationState.nonNull().map { it.toCoordinates() }.switchMap {
        // The single category id goes in as a one-element string list, and the paging source
        // parses it back to Long.
        MyBenefitOfferPagingSource.createPagingLiveData(
            viewModelScope,
            service,
            listOf(category.id.toString()),
            it,
            cardType
        )
    }

    val activatedOffer: MutableLiveData<Long> = MutableLiveData()
    /**
     * This carries no payload, so observers only learn that some offer was hidden or redeemed, not
     * which one.
     */
    val removalSignal: MutableLiveData<Unit> = MutableLiveData()

    init {
        eventBus.register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MyBenefitOfferActivated) {
        activatedOffer.value = event.offerId
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MyBenefitOfferHidden) {
        removalSignal.value = Unit
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MyBenefitOfferRedeemed) {
        removalSignal.value = Unit
    }

    override fun onCleared() {
        super.onCleared()
        // Without unregistering, the bus would keep a reference to the cleared instance and keep
        // delivering events to it.
        eventBus.unregister(this)
    }
}
