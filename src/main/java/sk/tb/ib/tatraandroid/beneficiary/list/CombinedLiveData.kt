/*
 * Combines a plain LiveData with a NetworkData stream into one MediatorLiveData whose value comes
 * from the supplied combine function. Each source's observer stores its latest value in a shared
 * field, and when both fields are set it emits combine of the pair. As a MediatorLiveData, it
 * observes its sources only while it is itself active.
 */
package sk.tb.ib.tatraandroid.beneficiary.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import sk.tb.ib.tatraandroid.common.NetworkData

/**
 * Merges a plain LiveData with a loaded one (NetworkData). Combine first runs once both have delivered a
 * non-null value, then again on every later change of either.
 */
class CombinedLiveData<T, K, S>(
    data: LiveData<T>,
    data1: LiveData<out NetworkData<K>>,
    private val combine: (data: T, data1: NetworkData<K>) -> NetworkData<S?>
) : MediatorLiveData<NetworkData<S?>>() {

    /**
     * Both observers share these fields. A null emission from either source clears its field and
     * stops output until a non-null value arrives again.
     */
    private var lastValue: T? = null
    private var lastERValue: NetworkData<K>? = null

    init {
        super.addSource(data) {
            lastValue = it
            if (lastValue != null && lastERValue != null) {
                lastValue?.let { currentValue ->
                    lastERValue?.let { currentERValue ->
                        setValue(
                            combine(currentValue, currentERValue)
                        )
                    }
                }
            }
        }
        super.addSource(data1) {
            lastERValue = it
            if (lastValue != null && lastERValue != null) {
                lastValue?.let { currentValue ->
                    lastERValue?.let { currentERValue ->
                        setValue(
                            combine(currentValue, currentERValue)
                        )
                    }
                }
            }
        }
    }
}
