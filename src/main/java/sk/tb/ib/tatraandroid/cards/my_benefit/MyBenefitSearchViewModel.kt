/*
 * Turns the device location, the stored category filter and the typed query into paged offer data
 * for the search screen. The view model registers on the event bus in its constructor and
 * unregisters in onCleared. In between, activation and redemption events are forwarded to LiveData
 * that the activity observes.
 */
package sk.tb.ib.tatraandroid.cards.my_benefit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.event.MyBenefitOfferActivated
import sk.tb.ib.tatraandroid.event.MyBenefitOfferRedeemed
import sk.tb.ib.tatraandroid.livedata.combineTriple
import sk.tb.ib.tatraandroid.livedata.debounce
import sk.tb.ib.tatraandroid.livedata.nonNull
import sk.tb.mobapp.mybenefit.service.MyBenefitService
import sk.tb.mobapp.types.cards.CardType
import strings.E

class MyBenefitSearchViewModel(
    store: AppDataStore,
    private val service: MyBenefitService,
    private val eventBus: EventBus,
    private val cardType: CardType,
) : MyBenefitBaseViewModel(service) {
    private val searchQuery: MutableLiveData<String> = MutableLiveData(E.a(17829))
    private val filters = store.offerCategoryFilter()

	/**
	 * The bus calls this on the main thread, and postValue passes the offer id on to observers.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEvent(event: MyBenefitOfferActivated) {
		activatedOffers.postValue(event.offerId)
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEvent(event: MyBenefitOfferRedeemed) {
		redeemedOffers.postValue(Unit)
	}

	override fun onCleared() {
		super.onCleared()
		eventBus.unregister(this)
	}

	val activatedOffers: MutableLiveData<Long?> = MutableLiveData()
	val redeemedOffers: MutableLiveData<Unit?> = MutableLiveData()

    /**
     * True when the stored category list is not empty.
     */
    val isFilterActive: LiveData<Boolean> = filters.map { it!!.isNotEmpty() }

	/**
	 * Recomputed when any input changes, identical triples are skipped, and switchMap drops the
	 * old paging stream for the new one. The query waits 500 ms after the last change, and queries
	 * of two characters or fewer become a fixed value: "ab" is replaced, while "abc" passes
	 * through unchanged.
	 */
	val filteredOffers = combineTriple(
		store.locationState.nonNull(),
		filters,
		searchQuery.debounce(500L, viewModelScope).map { if (it.length <= 2) E.a(18074) else it },
	).distinctUntilChanged().switchMap { (location, filter, query) ->
		MyBenefitOfferPagingSource.createPagingLiveData(
			viewModelScope,
			service,
			filter!!,
			location.toCoordinates(),
			cardType,
			query,
		)
	}

	/**
	 * Kotlin runs initializers in declaration order, so the LiveData fields above already exist
	 * when events start arriving.
	 */
	init {
		eventBus.register(this)
	}

    fun setSearchQuery(query: String) {
        // postValue lets callers on any thread set the query; the value reaches observers later on
        // the main thread.
        this.searchQuery.postValue(query)
    }
}
