/*
 * Loads, pages and exports account movements, keeping one LiveData of NetworkData<Movements> for
 * each MovementsKey. refreshMovements may ping the data store before loadMovements fetches the
 * first page and records the key. loadMoreMovements appends later pages by cursor, and
 * exportMovements tracks the export in the state field. The view model registers with the event
 * bus when created and unregisters in onCleared. While registered, an AccountMovementsRefresh
 * event forces a reload of the last loaded key.
 */
package sk.tb.ib.tatraandroid.movements

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.isLoading
import sk.tb.ib.tatraandroid.common.launchLoading
import sk.tb.ib.tatraandroid.common.onValue
import sk.tb.ib.tatraandroid.common.toFailure
import sk.tb.ib.tatraandroid.common.wrapValueWithUpdate
import sk.tb.ib.tatraandroid.datastore.HelloDataStore
import sk.tb.ib.tatraandroid.movements.carbon_footprint.CarbonFootprintListLoader
import sk.tb.ib.tatraandroid.utils.CalendarHelper
import sk.tb.mobapp.account.service.AccountService
import sk.tb.mobapp.account.types.AccountMovementsResult
import sk.tb.mobapp.co2footprint.service.Co2FootprintService

class MovementListViewModel(
    private val eventBus: EventBus,
    private val accountService: AccountService,
    service: Co2FootprintService,
    private val dataStore: HelloDataStore,
    private val skipPing: Boolean
) : ViewModel() {
    /**
     * Holds one LiveData per key, which getLiveDataFor creates on first request with
     * NetworkData.Null.
     */
    val liveDataByKey = hashMapOf<MovementsKey, MutableLiveData<NetworkData<Movements>>>()
    /**
     * Set only by loadMovements, so onEvent checks it before use.
     */
    private lateinit var currentKey: MovementsKey
    val carbonFootprintLoader = CarbonFootprintListLoader(service, viewModelScope)

    private var shouldReload = true

    init {
        eventBus.register(this)
    }

    /**
     * Null when the result reports no more movements; otherwise the date comes from
     * lastMovementDate through CalendarHelper and the cursor from lastMovementId.
     */
    private fun buildPagination(result: AccountMovementsResult) =
        MovementsPagination(date = CalendarHelper.toCalendar(result.lastMovementDate)?.time, cursor = result.lastMovementId)
            .takeIf { result.isMoreMovements }

    private fun loadMovements(key: MovementsKey) {
        currentKey = key
        launchLoading(getLiveDataFor(key)) {
            accountService.getListOfMovements(key.balance.accountId, key.filter).let {
                Movements(buildPagination(it), it.movements)
            }
        }
    }

    fun exportMovements(format: MovementsExportFormat) {
        val liveData = getLiveDataFor(format.key)
        // Each update copies the Movements captured here and changes only state; postValue is
        // needed because the coroutine runs on the IO dispatcher.
        liveData.value?.onValue<Movements> {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    liveData.postValue(NetworkData.Value(it.value.copy(state = NetworkData.Loading)))
                    accountService.exportMovements(
                        format.key.balance.accountId,
                        format.format,
                        format.key.filter
                    )
                    liveData.postValue(NetworkData.Value(it.value.copy(state = Unit.wrapValueWithUpdate())))
                } catch (t: Throwable) {
                    liveData.postValue(NetworkData.Value(it.value.copy(state = t.toFailure<Unit>())))
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        eventBus.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(refresh: AccountMovementsRefresh) {
        if (!::currentKey.isInitialized) return
        refreshMovements(currentKey, forceReload = true)
    }

    fun clearExportedMovements(key: MovementsKey) {
        val liveData = getLiveDataFor(key)
        liveData.value?.onValue<Movements> {
            liveData.value = NetworkData.Value(it.value.copy(state = NetworkData.Null))
        }
    }

    fun getLiveDataFor(key: MovementsKey) =
        liveDataByKey.getOrPut(key) { MutableLiveData(NetworkData.Null) }

    fun loadMoreMovements(pagination: MovementsPagination, key: MovementsKey) {
        // Skips the page request while one for this pagination is already loading.
        if (pagination.data.isLoading()) return

        val liveData = getLiveDataFor(key)
        liveData.value?.onValue<Movements> {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    liveData.postValue(NetworkData.Value(it.value.copy(pagination = pagination.copy(data = NetworkData.Loading))))
                    val newMovements = accountService.getListOfMovements(key.balance.accountId, key.filter.applyPagination(pagination))
                    // Appends the new page to the items captured before the request and replaces
                    // pagination with the new result's, which is null when no more pages remain.
                    liveData.postValue(NetworkData.Value(it.value.copy(pagination = buildPagination(newMovements), items = it.value.items + newMovements.movements)))
                } catch (t: Throwable) {
                    // On failure the old cursor is kept with a Failure in data, so the same page
                    // can be requested again.
                    liveData.postValue(NetworkData.Value(it.value.copy(pagination = pagination.copy(data = NetworkData.Failure<Unit>(t)))))
                }
            }
        }
    }

    // A non-null forceReload replaces the stored reload flag; null keeps it
    fun refreshMovements(key: MovementsKey, forceReload: Boolean? = null) {
        forceReload?.let { shouldReload = it }

        // On the first call shouldReload is true, so with skipPing false the ping runs, and its
        // first callback clears the flag and loads. Later calls load directly until forceReload =
        // true, as sent by onEvent, sets the flag again. The second callback stores the error in
        // the key's LiveData.
        if (shouldReload && !skipPing) dataStore.forcePing({
            shouldReload = false
            loadMovements(key)
        }) {
            getLiveDataFor(key).value = NetworkData.Failure(it)
        } else loadMovements(key)
    }
}
