/*
 * Base for cached values that are themselves LiveData of NetworkData, loaded in the background
 * through startLoading. Each item registers with the AppDataStore, so clearing the store resets it
 * to NetworkData.Null and cancels its load. Observing, load and reload start loadValue only while
 * the value is Null, whereas forceLoad always cancels and restarts with a custom builder.
 */
package sk.tb.ib.tatraandroid.datastore

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import eu.inmite.android.fw.async.execution.Tasks
import eu.inmite.android.fw.async.iterface.ITask
import sk.tb.ib.tatraandroid.common.NetworkData
import sk.tb.ib.tatraandroid.common.startLoading

abstract class StoreItem<T>(store: AppDataStore) : MutableLiveData<NetworkData<out T>>(),
    Clearable {
    /**
     * Only the latest task is tracked; forceLoad cancels the old one before starting another.
     */
    private var loadTask: ITask<*>? = null

    protected val _value: MutableLiveData<NetworkData<out T>> get() = this

    init {
        store.clearables.add(this)

        // Null marks an unloaded item and is the state loadOnBackground checks for.
        this.value = NetworkData.Null
    }

    private fun cancelLoad() {
        loadTask?.let {
            Tasks.cancel(it)
            loadTask = null
        }
    }

    private fun loadOnBackground() {
        if (this.value == NetworkData.Null) {
            loadTask = startLoading(this) {
                loadValue()
            }
        }
    }

    override fun clear() {
        // Uses setValue, so clear must run on the main thread.
        value = NetworkData.Null
        cancelLoad()
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in NetworkData<out T>>) {
        super.observe(owner, observer)
        loadOnBackground()
    }

    protected abstract fun loadValue(): T

    protected fun forceLoad(valueBuilder: () -> T) {
        cancelLoad()
        loadTask = startLoading(this) {
            valueBuilder()
        }
    }

    /**
     * Starts the load unless a value (or a load) is there already.
     */
    fun load() = loadOnBackground()

    fun reload() {
        clear()
        loadOnBackground()
    }
}
