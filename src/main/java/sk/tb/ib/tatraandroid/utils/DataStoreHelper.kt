package sk.tb.ib.tatraandroid.utils

import java.util.concurrent.ConcurrentHashMap

/**
 * Data kept in memory under a key for later screens (a form's loaded picker sources, the
 * profile's document info); put and save store, get reads back, remove drops.
 */
class DataStoreHelper {

    private val values = ConcurrentHashMap<String, Any>()

    fun put(key: String, value: Any?) {
        if (value == null) values.remove(key) else values[key] = value
    }

    fun save(key: String, value: Any?) = put(key, value)

    fun get(key: String): Any? = values[key]

    fun remove(key: String) {
        values.remove(key)
    }
}
