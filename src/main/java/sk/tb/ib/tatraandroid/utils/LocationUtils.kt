/*
 * Location helpers built on the Google Play services fused location provider. They check Play
 * services, the location provider and two runtime permissions, start or stop updates delivered on
 * the main looper, and turn a LocationResult into a LocationWrapper. requestLocation is the entry
 * point and acts only while the activity store's locationState is null: it either asks for
 * permissions under request code 301 or starts updates, then schedules a fallback to Unavailable.
 * handleLocationPermissionResult must be given the activity's permission result; for code 301 it
 * calls requestLocation again without prompting, or marks the state Unavailable on denial. The
 * extension functions at the end forward to these functions with default settings.
 */
package sk.tb.ib.tatraandroid.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.ifBothNotNull
import strings.E

/**
 * Returns null when Play services does not report SUCCESS; callers use ?. on the result, so
 * starting or removing updates then does nothing.
 */
fun getFusedLocationClient(context: Context): FusedLocationProviderClient? {
    return if (isGooglePlayServicesAvailable(context)) {
        LocationServices.getFusedLocationProviderClient(context)
    } else {
        null
    }
}

fun isGooglePlayServicesAvailable(context: Context): Boolean =
    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

/**
 * True when either of the two permissions is granted, so holding just one of them is enough.
 */
fun hasLocationPermission(context: Context): Boolean {
    return ContextCompat.checkSelfPermission(
        context,
        E.a(51781)
    ) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                context,
                E.a(51782)
            ) == PackageManager.PERMISSION_GRANTED
}

/**
 * Throws IllegalArgumentException when the system returns no LocationManager, instead of returning
 * null.
 */
fun getLocationManager(
    context: Context,
): LocationManager =
    ContextCompat
        .getSystemService(
            context,
            LocationManager::class.java,
        ) ?: throw IllegalArgumentException()

/**
 * Checks a single provider; if it is disabled, requestLocation treats location as unavailable.
 */
fun isLocationProviderEnabled(context: Context) =
    with(getLocationManager(context)) {
        isProviderEnabled(E.a(51778))
    }

@SuppressLint("MissingPermission")
fun requestLocationUpdates(
    context: Context,
    priority: Int = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY,
    interval: Long = 10_000L,
    fastestInterval: Long = 5_000L,
    callback: LocationCallback,
) {
    // With the defaults, the request asks for a fix every 10 s but accepts one as often as every 5
    // s, at balanced power accuracy.
    val locationRequest =
        LocationRequest.create().apply {
            setPriority(priority)
            setInterval(interval)
            setFastestInterval(fastestInterval)
        }
    // Without either permission the function returns without starting updates and without telling
    // the callback anything.
    if (ContextCompat.checkSelfPermission(
            context,
            E.a(51787)
        ) == PackageManager.PERMISSION_GRANTED ||
        ContextCompat.checkSelfPermission(
            context,
            E.a(51788)
        ) == PackageManager.PERMISSION_GRANTED
    ) {
        // Results reach callback on the main thread; removeLocationUpdates needs this same
        // callback instance to stop them.
        getFusedLocationClient(context)?.requestLocationUpdates(
            locationRequest,
            callback,
            Looper.getMainLooper(),
        )
    }
}

/**
 * Only lastLocation is read, and a null from ifBothNotNull becomes Unavailable.
 */
fun fromLocationResult(result: LocationResult): LocationWrapper {
    return (ifBothNotNull(
        result.lastLocation?.latitude,
        result.lastLocation?.longitude,
    ) { lat, lng ->
        LocationWrapper.Available(LatLng(lat, lng))
    } ?: LocationWrapper.Unavailable)
}

fun removeLocationUpdates(
    context: Context,
    callback: LocationCallback,
) {
    getFusedLocationClient(context)?.removeLocationUpdates(callback)
}

/**
 * requestLocation never stores a fix itself; the fallback stays silent only if something else
 * fills locationState before the timeout. onComplete runs when the state ends up Unavailable or
 * was already set.
 */
fun requestLocation(
    activity: BaseActivity,
    callback: LocationCallback,
    requestPermission: Boolean = true,
    priority: Int = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY,
    interval: Long = 10_000L,
    fastestInterval: Long = 5_000L,
    timeoutMillis: Long = 3_000L,
    onComplete: () -> Unit = {},
) {
    // A non-null state, whether Available or Unavailable, means nothing is started and onComplete
    // runs at once.
    if (activity.store.locationState.value == null) {
        if (isGooglePlayServicesAvailable(activity) &&
            isLocationProviderEnabled(activity)) {
            if (!hasLocationPermission(context = activity)) {
                // With requestPermission false, a missing permission leaves the state null, so the
                // timeout below marks it Unavailable.
                if (requestPermission) {
                    // Code 301 must match the code handled in handleLocationPermissionResult; the
                    // dialog's answer arrives later, so the timeout can fire before the user
                    // responds.
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(
                            E.a(51796),
                            E.a(51797),
                        ),
                        301,
                    )
                }
            } else {
                requestLocationUpdates(
                    context = activity,
                    callback = callback,
                    priority = priority,
                    interval = interval,
                    fastestInterval = fastestInterval,
                )
            }
        } else {
            // Setting the state here makes the timeout checks below find it non-null, so
            // onComplete runs only once on this path.
            activity.store.locationState.value = LocationWrapper.Unavailable
            onComplete()
        }
        // Without a location by the timeout, the state falls back to unavailable
        if (timeoutMillis <= 0L) {
            if (
                activity
                    .store
                    .locationState
                    .value == null
            ) {
                activity.store.locationState.value = LocationWrapper.Unavailable
                onComplete()
            }
            return
        }

        // The delayed check runs on the main thread and is not cancelled here; with the default
        // 3000 ms it fires 3 s after the call, whatever happened in the meantime.
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.postDelayed(
            {
                if (
                    activity
                        .store
                        .locationState
                        .value == null
                ) {
                    activity.store.locationState.value = LocationWrapper.Unavailable
                    onComplete()
                }
            },
            timeoutMillis,
        )
    } else {
        onComplete()
    }
}

@Suppress("LongParameterList")
fun handleLocationPermissionResult(
    activity: BaseActivity,
    requestCode: Int,
    grantResults: IntArray,
    callback: LocationCallback? = null,
    onGranted: (() -> Unit)? = null,
    onDenied: () -> Unit = {},
    priority: Int = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY,
    interval: Long = 10_000L,
    fastestInterval: Long = 5_000L,
): Boolean =
    when (requestCode) {
        // 301 matches requestLocation's permission request; any other code returns false and is
        // left unhandled.
        301 -> {
            // A single grant passes, so granting one of the two permissions is enough; an empty
            // grantResults array counts as denied.
            if (
                grantResults.contains(
                    PackageManager.PERMISSION_GRANTED,
                ) &&
                isLocationProviderEnabled(context = activity)
            ) {
                if (callback != null) {
                    // requestPermission = false stops this path from showing the dialog again; the
                    // new request still uses requestLocation's default 3000 ms timeout.
                    requestLocation(
                        activity = activity,
                        callback = callback,
                        requestPermission = false,
                        priority = priority,
                        interval = interval,
                        fastestInterval = fastestInterval,
                    )
                }
                // onGranted runs right after the request starts, even when callback is null and
                // before any fix arrives.
                onGranted?.invoke()
            } else {
                // Denial or a disabled provider sets the state to Unavailable, so later
                // requestLocation calls go straight to onComplete until the state is cleared.
                activity.store.locationState.value = LocationWrapper.Unavailable
                onDenied()
            }
            true
        }
        else -> false
    }

/**
 * JvmName prevents a JVM signature clash, because this extension compiles to the same (Context,
 * LocationCallback) parameters as the top-level removeLocationUpdates.
 */
@JvmName("removeLocationUpdatesOf")
fun Context.removeLocationUpdates(callback: LocationCallback) = removeLocationUpdates(this, callback)

/**
 * Uses every default: it prompts for permission, uses balanced accuracy and 10 s/5 s intervals,
 * and falls back after 3000 ms.
 */
@JvmName("requestLocationFor")
fun BaseActivity.requestLocation(callback: LocationCallback, onComplete: () -> Unit = {}) =
    requestLocation(this, callback, onComplete = onComplete)

/**
 * Passes no onGranted or onDenied, so only the store update and the location request happen.
 */
@JvmName("handleLocationPermissionResultOf")
fun BaseActivity.handleLocationPermissionResult(requestCode: Int, grantResults: IntArray, callback: LocationCallback?): Boolean =
    handleLocationPermissionResult(this, requestCode, grantResults, callback)

/**
 * As handleLocationPermissionResult; complete runs once the permission is granted.
 */
fun BaseActivity.onLocationPermissionResult(requestCode: Int, grantResults: IntArray, callback: LocationCallback?, complete: () -> Unit = {}): Boolean =
    handleLocationPermissionResult(this, requestCode, grantResults, callback, onGranted = complete)
