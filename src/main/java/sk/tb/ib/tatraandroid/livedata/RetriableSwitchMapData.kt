package sk.tb.ib.tatraandroid.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.launchInto

/**
 * Loads data for each value of the source (a null value loads nothing) into data: Loading, then
 * the load's result as Value, or its error as Failure. reload loads again for the last value.
 */
class RetriableSwitchMapData<S, T>(source: LiveData<S>, private val load: (S) -> T) {

    private val _data = MediatorLiveData<NetworkData<T>>(NetworkData.Null)

    val data: LiveData<NetworkData<T>> = _data

    private var last: S? = null

    init {
        _data.addSource(source) { value ->
            last = value
            if (value != null) launchInto(_data) { load(value) }
        }
    }

    fun reload() {
        last?.let { value -> launchInto(_data) { load(value) } }
    }

    fun retry() = reload()
}
