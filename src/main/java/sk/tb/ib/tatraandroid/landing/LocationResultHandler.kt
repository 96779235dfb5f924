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
        // One location is enough: the entrance view model takes it and the callback is removed
        // from the client.
        activity.viewModel.updateLocation(location)
        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
    }
}
