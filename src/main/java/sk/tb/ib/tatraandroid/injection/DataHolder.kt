package sk.tb.ib.tatraandroid.injection

/**
 * Data that one screen hands to the next one it opens (too large for an intent), by key; the
 * receiving screen reads it and removes it when it closes.
 */
class DataHolder {
    private val data = HashMap<String, Any?>()

    @Synchronized
    fun put(key: String, value: Any?) {
        data[key] = value
    }

    @Synchronized
    fun get(key: String): Any? = data[key]

    @Synchronized
    fun remove(key: String): Any? = data.remove(key)
}
