package sk.tb.ib.tatraandroid.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment's value that lives as long as its view: it is dropped when the view is destroyed,
 * and reading it before it is set, or after, throws.
 */
class AutoClearedValue<T : Any>(private val fragment: Fragment) : ReadWriteProperty<Fragment, T> {

    private var value: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewOwner ->
                    viewOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            value = null
                        }
                    })
                }
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        value ?: throw IllegalStateException("${property.name} is read outside the view's lifetime")

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }
}

fun <T : Any> Fragment.autoCleared(): AutoClearedValue<T> = AutoClearedValue(this)

fun <T : Any> Fragment.autoClearedValue(): AutoClearedValue<T> = autoCleared()

/**
 * The fragment's tag, or its class's name when it has none.
 */
val Fragment.fragmentTag: String
    get() = tag ?: javaClass.simpleName

/**
 * The fragment as a log names it: its class, tag and id.
 */
fun Fragment.describeFragment(): String = "${javaClass.simpleName}(tag=$tag, id=$id)"
