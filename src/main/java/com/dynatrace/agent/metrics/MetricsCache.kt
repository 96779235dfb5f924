/*
 * Holds the latest device and app metrics in memory, with -1 meaning unknown for screen size,
 * orientation and battery. Updaters write fields directly or through updateScreenMetrics and
 * updateLocation. loadDataFromRepository replaces every field from the stored snapshot when one
 * exists. Screen size can change only through those two methods, and latitude and longitude are
 * read only through their getters.
 */
package com.dynatrace.agent.metrics

import android.location.Location
import com.dynatrace.agent.storage.preference.MetricsRepository
import strings.E

internal class MetricsCache(private val repository: MetricsRepository) {
    var screenWidth = -1
        private set
    var screenHeight = -1
        private set
    var orientation = -1
    var batteryLevel = -1

    /**
     * Null means no location is known; the two coordinates are always set together.
     */
    private var latitude: Double? = null
    private var longitude: Double? = null

    var manufacturer: String? = null
    var model: String? = null
    var rooted = false
    var platform: String = E.a(44417)
    var osVersion: String? = null
    var packageName: String? = null
    var appVersion: AppVersion? = null
    /**
     * Copied from platform's initial value at construction; it does not follow later changes to
     * platform.
     */
    var networkType: String = platform

    fun getLatitude() = latitude
    fun getLongitude() = longitude

    /**
     * A null metrics object resets both dimensions to -1 rather than keeping the old values.
     */
    fun updateScreenMetrics(metrics: OneAgentScreenMetrics?) {
        screenWidth = metrics?.screenWidth ?: -1
        screenHeight = metrics?.screenHeight ?: -1
    }

    /**
     * A null location clears both coordinates.
     */
    fun updateLocation(location: Location?) {
        latitude = location?.latitude
        longitude = location?.longitude
    }

    /**
     * Returns without changing anything when the repository has no stored metrics; otherwise every
     * field, including location and screen size, is overwritten.
     */
    suspend fun loadDataFromRepository() {
        (repository.getMetrics() ?: return).also {
            screenWidth = it.screenWidth
            screenHeight = it.screenHeight
            orientation = it.orientation
            batteryLevel = it.batteryLevel
            latitude = it.latitude
            longitude = it.longitude
            manufacturer = it.manufacturer
            model = it.model
            rooted = it.rooted
            platform = it.platform
            osVersion = it.osVersion
            // packageName is restored from the stored model too.
            packageName = it.packageName
            appVersion = it.appVersion
            networkType = it.networkType
        }
    }
}
