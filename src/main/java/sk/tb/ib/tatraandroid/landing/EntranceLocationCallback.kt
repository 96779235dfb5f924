/*
 * Hands each location result to a LocationResultHandler through safeLet, along with the activity's
 * location client and the result's last location.
 */
package sk.tb.ib.tatraandroid.landing

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import sk.tb.ib.tatraandroid.common.safeLet

internal class EntranceLocationCallback(
    private val activity: EntranceActivity
) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        // The handler gets this same instance, so it can remove exactly this callback from the
        // client.
        safeLet(
            activity.locationClient,
            locationResult.lastLocation,
            LocationResultHandler(
                activity = activity,
                locationCallback = this
            )
        )
    }
}
