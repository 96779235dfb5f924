/*
 * Fills a MetricsCache from the device. collect refreshes values that can change at runtime,
 * namely network type and orientation. flush writes the device and app details: root state,
 * package name, manufacturer, model, platform and OS version.
 */
package com.dynatrace.agent.metrics

import android.content.Context
import android.os.Build
import com.dynatrace.agent.common.connectivity.NetworkConnectivityChecker
import com.dynatrace.agent.di.MetricsUpdater
import com.dynatrace.agent.events.enrichment.networkTypeName
import com.dynatrace.agent.util.RootDetector
import strings.E

internal class MetricsUpdaterImpl(
    private val connectivityChecker: NetworkConnectivityChecker,
    private val context: Context,
    private val rootDetector: (Context) -> Boolean = { RootDetector.isRooted(it) },
) : MetricsUpdater {

    override fun collect(cache: MetricsCache) {
        cache.networkType = networkTypeName(connectivityChecker.getNetworkType())
        // Stores the raw Configuration constant, for example ORIENTATION_PORTRAIT (1) or
        // ORIENTATION_LANDSCAPE (2).
        cache.orientation = context.resources.configuration.orientation
    }

    override fun flush(cache: MetricsCache) {
        // Root detection runs again on every flush; the result is not cached here.
        cache.rooted = rootDetector(context)
        cache.packageName = context.packageName
        cache.manufacturer = Build.MANUFACTURER
        cache.model = Build.MODEL
        cache.platform = E.a(64062)
        cache.osVersion = Build.VERSION.RELEASE
    }
}
