package sk.tb.ib.tatraandroid.session

/**
 * Values kept for the logged-in user while the session lasts; a logout clears them.
 */
class UserCache {

    private val values = HashMap<String, Any?>()

    fun clear() {
        values.clear()
    }
}
