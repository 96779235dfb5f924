package sk.tb.ib.tatraandroid.datastore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import sk.tb.ib.tatraandroid.common.NetworkData

/**
 * Shared data that the store loads from the server, read by its value: null until loaded and
 * after clearing. Its load states (NetworkData) stand beside it; observing them starts the load.
 */
class StoreValue<T>(store: AppDataStore, private val loader: () -> T) : MutableLiveData<T?>(null), Clearable {

    private val states = object : StoreItem<T>(store) {
        override fun loadValue(): T = loader()
    }

    init {
        store.clearables.add(this)
        states.observeForever(Observer {
            when (it) {
                is NetworkData.Value -> value = it.value
                is NetworkData.Null -> value = null
                else -> Unit
            }
        })
    }

    fun asNetworkData(): LiveData<NetworkData<out T>> = states

    fun toNetworkData(): LiveData<NetworkData<out T>> = states

    fun currentValue(): T? = value

    fun load() = states.load()

    fun reload() = states.reload()

    override fun clear() {
        states.clear()
        value = null
    }
}
