package sk.tb.ib.tatraandroid.injection

/**
 * When the entrance screen last asked for location updates (wall-clock millis), 0 before.
 */
class LocationTracker {

    var updatesRequestedAt = 0L
        private set

    fun onUpdatesRequested() {
        updatesRequestedAt = System.currentTimeMillis()
    }
}
