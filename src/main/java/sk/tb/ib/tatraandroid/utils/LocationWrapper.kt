/*
 * Holds the outcome of a location lookup: Available carries a LatLng, Unavailable is one shared
 * object, and both converters return null for Unavailable.
 */
package sk.tb.ib.tatraandroid.utils

import com.google.android.gms.maps.model.LatLng
import sk.tb.mobapp.types.Coordinates

sealed class LocationWrapper {
    class Available(
        val latLng: LatLng,
    ) : LocationWrapper()

    object Unavailable : LocationWrapper()

    fun toCoordinates(): Coordinates? {
        return if (this is Available) {
            Coordinates(latLng.latitude, latLng.longitude)
        } else {
            null
        }
    }

    fun toLatLng(): LatLng? {
        return if (this is Available) {
            latLng
        } else {
            null
        }
    }
}
