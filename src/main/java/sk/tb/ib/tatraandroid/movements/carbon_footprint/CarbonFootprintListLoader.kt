package sk.tb.ib.tatraandroid.movements.carbon_footprint

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.mobapp.co2footprint.service.Co2FootprintService
import sk.tb.mobapp.co2footprint.types.Co2Footprint
import sk.tb.mobapp.co2footprint.types.Co2FootprintAccountTransactionId
import sk.tb.mobapp.co2footprint.types.Co2FootprintListRequest

/**
 * Loader for the CO2 footprint data displayed in the list of account
 * movements. A request is triggered only for the movements whose data
 * is neither loaded nor being loaded.
 *
 * Values are stored as [MutableLiveData] and their state is expressed using
 * the [NetworkData] class.
 */
class CarbonFootprintListLoader(
    private val service: Co2FootprintService,
    private val scope: CoroutineScope,
) {
    /**
     * Keyed by movement id. A missing key means the id has never been requested.
     */
    private val _footprints = MutableLiveData(emptyMap<Long, NetworkData<Co2Footprint>>())
    val footprints: MutableLiveData<Map<Long, NetworkData<Co2Footprint>>>
        get() = _footprints

    private val mainHandler = Handler(Looper.getMainLooper())

    private fun filterUnloaded(ids: List<Long>): List<Long> {
        return ids.filter { key ->
            when (_footprints.value?.get(key)) {
                // These values are loaded or being loaded, we can skip them
                is NetworkData.Loading, is NetworkData.Value -> false
                // Missing, empty or failed values are loaded again
                else -> true
            }
        }
    }

    private fun mergeLoadedData(list: List<Pair<Long, NetworkData<Co2Footprint>>>) {
        mainHandler.post {
            _footprints.value = (_footprints.value ?: emptyMap()) + list
        }
    }

    fun clear() {
        _footprints.postValue(emptyMap())
    }

    /**
     * Load the footprint data for the specified movement ids.
     */
    fun loadFootprints(ids: List<Long>) {
        val unloaded = filterUnloaded(ids)

        // Skips launching a coroutine and sending a request when every id is already loaded or in
        // flight.
        if (unloaded.isEmpty()) {
            return
        }

        scope.launch(Dispatchers.IO) {
            try {
                // Marks the batch as Loading first, so overlapping triggers filter these ids out.
                mergeLoadedData(unloaded.map { key -> key to NetworkData.Loading })

                val list = service.getTransactionsList(Co2FootprintListRequest().apply {
                    transactionIds = unloaded.map { Co2FootprintAccountTransactionId(it) }
                }).transactions

                // Every requested id gets an entry. For ids [1, 2] with a response only for 1, id
                // 1 gets a Value and id 2 gets Null. filterUnloaded treats Null as unloaded, so id
                // 2 is requested again on a later trigger.
                val newData = unloaded.map { id ->
                    val footprint = list.firstOrNull { data ->
                        val transactionId = data.transactionId
                        // Only account-transaction ids match. Any other id type in the response is
                        // ignored.
                        transactionId is Co2FootprintAccountTransactionId && transactionId.movementId == id
                    }

                    id to (footprint?.let { NetworkData.Value(it.co2FootPrint) } ?: NetworkData.Null)
                }

                mergeLoadedData(newData)
            } catch (t: Throwable) {
                // Any error marks the whole batch as failed, so each id is requested again on the
                // next trigger.
                mergeLoadedData(unloaded.map { key -> key to NetworkData.Failure(t) })
            }
        }
    }
}
