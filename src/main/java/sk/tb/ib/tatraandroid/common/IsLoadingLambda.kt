/*
 * Combines the loading flags of several LiveData sources into one Boolean: each call records
 * whether this source now holds Loading, then publishes whether any recorded source does.
 */
package sk.tb.ib.tatraandroid.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

internal class IsLoadingLambda<T> : (NetworkData<T>) -> Unit {
    lateinit var loadingStates: MutableMap<LiveData<*>, Boolean>
    lateinit var source: LiveData<*>
    lateinit var result: MediatorLiveData<Boolean>
    override operator fun invoke(it: NetworkData<T>) {
        loadingStates[source] = it is NetworkData.Loading
        result.value = loadingStates.any { it.value }
    }
}
