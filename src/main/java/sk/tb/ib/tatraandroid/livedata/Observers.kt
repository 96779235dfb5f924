package sk.tb.ib.tatraandroid.livedata

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import sk.tb.ib.tatraandroid.common.showMessageDialog

fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Unit) {
    liveData.observe(owner) { observer(it) }
}

fun <T> LiveData<T>.observeData(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner) { observer(it) }
}

@JvmName("observeDataOf")
fun <T> observeData(liveData: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Unit) = liveData.observeData(owner, observer)

fun <T> LiveData<T>.observeValue(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner) { observer(it) }
}

/**
 * Like observe, but skips a value equal to the one before.
 */
fun <T> LiveData<T>.observeChanges(owner: LifecycleOwner, observer: (T) -> Unit) {
    var first = true
    var last: T? = null
    observe(owner) {
        if (first || it != last) {
            first = false
            last = it
            observer(it)
        }
    }
}

@JvmName("observeChangesOf")
fun <T> observeChanges(liveData: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Unit) = liveData.observeChanges(owner, observer)

fun <T> LiveData<T?>.observeNonNull(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner) { it?.let(observer) }
}

fun <T> LiveData<T>.subscribe(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner) { observer(it) }
}

fun <T> LiveData<T>.subscribe(owner: LifecycleOwner, observer: Observer<T>) {
    observe(owner, observer)
}

@JvmName("observeValueOf")
fun <T> observeValue(liveData: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Unit) = liveData.observeValue(owner, observer)

/**
 * Shows each message to the client in a message dialog, while the activity is started.
 */
fun observeMessages(activity: FragmentActivity, messages: LiveData<String>) {
    messages.observe(activity) { activity.showMessageDialog(null, it) }
}
