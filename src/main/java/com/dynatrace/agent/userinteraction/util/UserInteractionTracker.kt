/*
 * Forwards interaction JSON to the RUM dispatcher as a range event stamped with the current time.
 * It does this only when the session metrics report both a new session and data from cache.
 * Otherwise it logs which condition failed and drops the event.
 */
package com.dynatrace.agent.userinteraction.util

import com.dynatrace.agent.RumEventDispatcher
import com.dynatrace.agent.common.time.TimeProvider
import com.dynatrace.agent.di.SessionInformationProvider
import com.dynatrace.android.agent.util.Utility
import org.json.JSONObject
import strings.NativeReporter

internal class UserInteractionTracker(
    private val dispatcher: RumEventDispatcher,
    private val sessionInfoProvider: SessionInformationProvider,
    private val timeProvider: TimeProvider,
) {
    fun trackEvent(dataJson: JSONObject) {
        val m = sessionInfoProvider.getSessionInformationMetrics(
            )

        // The checks run in order, so when both conditions fail, only the first message is logged.
        if (!m.newSession) {
            Utility.log(NativeReporter.a(33318), NativeReporter.a(33319))
            return
        }
        if (!m.fromCache) {
            Utility.log(NativeReporter.a(33318), NativeReporter.a(33320))
            return
        }

        dispatcher.dispatchRangeEvent(
            dataJson,
            timeProvider.now(),
            0,
            m,
            false,
            null
        )
    }
}
