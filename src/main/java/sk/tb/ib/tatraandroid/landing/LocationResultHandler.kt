package sk.tb.ib.tatraandroid.landing

import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient

internal class LocationResultHandler(
    private val activity: EntranceActivity,
    private val locationCallback: EntranceLocationCallback,
) : Function2<FusedLocationProviderClient, Location, Unit> {
    override fun invoke(
        fusedLocationProviderClient: FusedLocationProviderClient,
        location: Location
    ) {
        handleLocationUpdate(fusedLocationProviderClient, location)
    }

    private fun handleLocationUpdate(
        fusedLocationProviderClient: FusedLocationProviderClient,
        location: Location
    ) {
        // Updates keep arriving until the entrance view model accepts a location; only then is
        // this callback removed from the client.
        if (EntranceActivity.getEntranceViewModelOf(activity).handleLocation(location)) {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback)
        }
    }
}
