package sk.tb.ib.tatraandroid.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/**
 * Live data of a background load: its states as ErrorableData.
 */
class ErrorableLiveData<T> : MutableLiveData<ErrorableData<T>>() {

    fun setData(data: ErrorableData<T>) {
        value = data
    }

    fun postData(data: T?) {
        postValue(ErrorableData(ErrorableData.State.VALUE, data, null))
    }

    fun postError(error: Throwable) {
        postValue(ErrorableData(ErrorableData.State.ERROR, null, error))
    }

    fun postLoading() {
        postValue(ErrorableData(ErrorableData.State.LOADING, value?.data, null))
    }

    fun clear() {
        value = null
    }

    fun observe(owner: LifecycleOwner, observer: SimpleObserver<T>) {
        observe(owner) { observer.onUpdate(it) }
    }

    fun subscribe(owner: LifecycleOwner, observer: SimpleObserver<T>) = observe(owner, observer)

    /**
     * The loaded values only; loading and error states leave it as it was.
     */
    fun toValueLiveData(): LiveData<T?> = MediatorLiveData<T?>().also { result ->
        result.addSource(this) { if (it?.state == ErrorableData.State.VALUE) result.value = it.data }
    }
}
