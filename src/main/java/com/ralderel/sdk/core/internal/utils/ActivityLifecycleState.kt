/*
 * Models Activity lifecycle events as a closed set of states, each carrying the Activity it
 * concerns; only Created also carries the saved-state Bundle, which may be null and can be
 * reassigned.
 */
package com.ralderel.sdk.core.internal.utils

import android.app.Activity
import android.os.Bundle

internal sealed class ActivityLifecycleState(val activity: Activity) {
    class Created(activity: Activity, var bundle: Bundle?) : ActivityLifecycleState(activity)
    class Resumed(activity: Activity) : ActivityLifecycleState(activity)
    class Paused(activity: Activity) : ActivityLifecycleState(activity)
    class Stopped(activity: Activity) : ActivityLifecycleState(activity)
    class Started(activity: Activity) : ActivityLifecycleState(activity)
    class Destroyed(activity: Activity) : ActivityLifecycleState(activity)
}
