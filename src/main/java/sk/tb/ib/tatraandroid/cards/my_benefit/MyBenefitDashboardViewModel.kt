/*
 * Loads card-benefit offers and savings into LiveData on demand, tracks which offers the user has
 * seen, and reports seen offers to the server in batches. A load runs only while its LiveData
 * holds NetworkData.Null, so refresh resets the value before loading again. Offer events from the
 * event bus reload offers only. Seen tracking goes from markSeen into seenOffers; queueSeen then
 * moves entries that qualify into seenToBeSent and sends them through sendSeenOffers. After a
 * send, the batch moves into sentSeen so no offer is reported twice. The instance registers on the
 * event bus when built, and onCleared queues one last batch before unregistering.
 */
package sk.tb.ib.tatraandroid.cards.my_benefit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import eu.inmite.android.fw.async.execution.Tasks
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.loadNetworkData
import sk.tb.ib.tatraandroid.datastore.AppDataStore
import sk.tb.ib.tatraandroid.event.MyBenefitOfferActivated
import sk.tb.ib.tatraandroid.event.MyBenefitOfferHidden
import sk.tb.ib.tatraandroid.event.MyBenefitRefreshOffers
import sk.tb.ib.tatraandroid.livedata.debounce
import sk.tb.ib.tatraandroid.session.SessionService
import sk.tb.mobapp.mybenefit.service.MyBenefitService
import sk.tb.mobapp.mybenefit.types.MyBenefitCardTypeRequest
import sk.tb.mobapp.mybenefit.types.MyBenefitDashboardItem
import sk.tb.mobapp.mybenefit.types.MyBenefitDashboardRequest
import sk.tb.mobapp.mybenefit.types.MyBenefitDashboardResponse
import sk.tb.mobapp.mybenefit.types.MyBenefitOfferMarkAsSeen
import sk.tb.mobapp.mybenefit.types.MyBenefitSavingsResponse
import sk.tb.mobapp.mybenefit.types.OfferSeenSource
import sk.tb.mobapp.types.Coordinates
import sk.tb.mobapp.types.cards.CardType
import java.util.Date

class MyBenefitDashboardViewModel(
    private val benefitService: MyBenefitService,
    private val sessionService: SessionService,
    private val dataStore: AppDataStore,
    private val eventBus: EventBus,
    private val pagination: Int,
    private val cardType: CardType
) :
    MyBenefitBaseViewModel(benefitService) {

    /**
     * NetworkData.Null means "not loaded" to loadOffers; any other value stops a new request until
     * refresh resets it.
     */
    val offers: MutableLiveData<NetworkData<MyBenefitDashboardResponse>> =
        MutableLiveData(NetworkData.Null)

    val dashboardItems = MutableLiveData<List<MyBenefitDashboardItem>>()

    val activatedCount = MutableLiveData<Int>()

    val savings: MutableLiveData<NetworkData<MyBenefitSavingsResponse>> =
        MutableLiveData(NetworkData.Null)

    val selectedTab =
        MutableLiveData<MyBenefitDashboardTab>()

    /**
     * One Seen per SeenId, keeping the time the offer was first marked.
     */
    private val seenOffers = mutableMapOf<SeenId, Seen>()
    /**
     * The batch waiting to be sent; while it is not empty, queueSeen returns early.
     */
    private val seenToBeSent = mutableSetOf<Seen>()
    private val sentSeen = mutableSetOf<Seen>()

    private val seenTrigger = MutableLiveData<Unit>()

    /**
     * Each change posts seenTrigger, and the 1000 ms debounce turns a burst of changes into one
     * emission of the map's current values.
     */
    val seenOffersLiveData: LiveData<Collection<Seen>> =
        seenTrigger.debounce(1000L).map {
            seenOffers.values
        }

    init {
        // Registering here is paired with the unregister call in onCleared.
        eventBus.register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MyBenefitRefreshOffers) {
        // All three handlers reload offers but leave savings as they are.
        refresh(refreshSavings = false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MyBenefitOfferActivated) {
        refresh(refreshSavings = false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MyBenefitOfferHidden) {
        refresh(refreshSavings = false)
    }

    private fun loadOffers() {
        // Offers that are already loaded are skipped, and no request is made until a location is
        // known, so offers stays Null without one.
        if (offers.value == NetworkData.Null && dataStore.locationState.value != null) {
            loadNetworkData(offers) {
                benefitService.getDashboard(
                    MyBenefitDashboardRequest().apply {
                        isManualMarkAsSeen = true
                        pagination = this@MyBenefitDashboardViewModel.pagination
                        // Coordinates are set only when toLatLng gives a non-null value.
                        dataStore.locationState.value?.toLatLng()?.apply {
                            coordinates = Coordinates(latitude, longitude)
                        }
                        this.cardType = this@MyBenefitDashboardViewModel.cardType
                    }
                )
            }
        }
    }

    private fun loadSavings() {
        if (savings.value != NetworkData.Null) return
        loadNetworkData(savings) {
            benefitService.getMyBenefitSavingsBlue(
                MyBenefitCardTypeRequest().apply {
                    this.cardType = this@MyBenefitDashboardViewModel.cardType
                }
            )
        }
    }

    /**
     * Works on the passed view model's state through run. When the user is not logged in,
     * seenToBeSent is not cleared, so later queueSeen calls return early.
     */
    fun sendSeenOffers(viewModel: MyBenefitDashboardViewModel) =
        viewModel.run {
            if (sessionService.isLoggedIn()) {
                benefitService.markAsSeen(
                    MyBenefitOfferMarkAsSeen().apply {
                        offers.addAll(seenToBeSent.map { it.toMarkAsSeenOffer() })
                    }
                )
                // Moving the batch into sentSeen leaves it out of later batches.
                sentSeen.addAll(seenToBeSent)
                seenToBeSent.clear()
            }
        }

    fun loadForSelectedTab() {
        // Any other tab, including a null value, loads savings.
        if (selectedTab.value == MyBenefitDashboardTab.OFFERS) {
            loadOffers()
        } else {
            loadSavings()
        }
    }

    fun markSeen(ids: List<SeenId>) {
        val now = System.currentTimeMillis()
        // offers that left the screen within 500 ms do not count as seen
        seenOffers.entries.filter { now - it.value.seenTime.time < 500 && !ids.contains(it.value.id) }
            .forEach {
                seenOffers.remove(it.key)
            }
        ids.forEach {
            // getOrPut keeps an existing entry, so the first-seen time is not reset.
            seenOffers.getOrPut(it) { Seen(it, Date(), OfferSeenSource.OTHER) }
        }
        seenTrigger.postValue(Unit)
    }

    fun markOfferActivated(offerId: Long) {
        // The flags are changed in place and the same list is posted again; a null list posts
        // null.
        dashboardItems.postValue(dashboardItems.value?.also { list ->
            list
                .flatMap { dashboardItem ->
                    dashboardItem.offers
                }
                .forEach {
                    if (it.offerId == offerId) {
                        it.isActivated = true
                    }
                }
        })
        activation.postValue(NetworkData.Null)

        // If activatedCount has no value yet, plus gives null and the count stays unset.
        activatedCount.postValue(activatedCount.value?.plus(1))
    }

    fun refresh(refreshOffers: Boolean = true, refreshSavings: Boolean = true) {
        if (refreshOffers) {
            offers.value = NetworkData.Null
            loadOffers()
        }
        if (refreshSavings) {
            savings.value = NetworkData.Null
            loadSavings()
        }
    }

    fun queueSeen(ids: List<SeenId> = emptyList()) {
        // a previous batch is still being sent
        if (seenToBeSent.isNotEmpty()) return
        val now = System.currentTimeMillis()
        seenToBeSent.addAll(
            seenOffers.values.filter {
                // Uses the same 500 ms threshold as markSeen.
                now - it.seenTime.time >= 500
            }
        )

        // Removal depends on how Seen defines equality.
        seenToBeSent.removeAll(sentSeen)

        // Ids passed in directly skip the 500 ms rule and get the current time, unless they are
        // already batched or sent.
        seenToBeSent.addAll(
            ids.filterNot { (seenToBeSent + sentSeen).map { it.id }.contains(it) }
                .map { Seen(it, Date(System.currentTimeMillis()), OfferSeenSource.OTHER) })

        if (seenToBeSent.isNotEmpty()) {
            // The send goes through Tasks.executeDefault rather than calling markAsSeen here.
            Tasks.executeDefault({
                this.sendSeenOffers(this@MyBenefitDashboardViewModel)
            }, null)
        }
        seenTrigger.postValue(Unit)
    }

    override fun onCleared() {
        super.onCleared()
        // Queues any pending seen offers one last time before the instance stops receiving events.
        queueSeen()
        eventBus.unregister(this)
    }
}
