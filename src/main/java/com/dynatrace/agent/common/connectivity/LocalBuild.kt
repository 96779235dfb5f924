/*
 * Reads the device's build tags and SDK level anew on each access.
 */
package com.dynatrace.agent.common.connectivity

import android.os.Build

object LocalBuild {
    val tags: String
        get() = Build.TAGS

    val sdkVersion: Int
        get() = Build.VERSION.SDK_INT
}
