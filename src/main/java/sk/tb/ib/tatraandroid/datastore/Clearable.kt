package sk.tb.ib.tatraandroid.datastore

/**
 * Data of the store that a store-wide clear resets.
 */
interface Clearable {
    fun clear()
}
