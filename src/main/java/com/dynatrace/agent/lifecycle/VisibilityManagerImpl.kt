package com.dynatrace.agent.lifecycle

import com.dynatrace.agent.RumEventDispatcher
import com.dynatrace.agent.common.time.TimeProvider
import com.dynatrace.agent.di.SessionInformationProvider
import com.dynatrace.agent.lifecycle.model.VisibilityStatus
import com.dynatrace.android.agent.util.Utility
import org.json.JSONObject
import strings.E

/**
 * Manages application visibility status based on the combined lifecycle of all activities.
 *
 * This class tracks the ids of the activities currently created or started within the application
 * to determine the overall application state (foreground or background).
 *
 * ### General Rules
 * - When the first activity is started, the application transitions to the foreground.
 * - When the last tracked activity stops, the application transitions to the background.
 *
 * ### Special Case: Rotation, Dark Mode
 * - A stop that happens as part of a configuration change does not cause a transition, and
 *   neither does the next start while that state is set.
 *
 * ## External Dependencies
 * - **[TimeProvider]** – Used to retrieve the start time for event reporting.
 * - **[RumEventDispatcher]** – Used to send events at respective transitions about the application's visibility.
 * - **[SessionInformationProvider]** – Provides session metrics to help with evaluation of session status.
 *
 */
internal class VisibilityManagerImpl(
    private val timeProvider: TimeProvider,
    private val rumEventDispatcher: RumEventDispatcher,
    private val sessionInformationProvider: SessionInformationProvider,
) : VisibilityManager {
    /**
     * Starts in the background, so the first started activity reports FOREGROUND.
     */
    private var visibilityStatus = VisibilityStatus.BACKGROUND

    // whether the last stopped activity was stopped for a configuration change
    private var changingConfigurations = false

    /**
     * Ids of the activities that have been created or started and not stopped since.
     */
    private val visibleActivityIds: MutableSet<Int> = mutableSetOf()

    /**
     * Evaluate the session and dispatch an `App Visibility` event for the given status.
     */
    private fun reportVisibility(status: VisibilityStatus) {
        val sessionMetrics = sessionInformationProvider.getSessionInformationMetrics()
        val logTag = E.a(67331)

        // do not dispatch if the session is older than startup
        when {
            // Dispatch needs a new session taken from cache. The status field has already been
            // updated either way.
            !sessionMetrics.newSession -> {
                Utility.log(logTag, E.a(67332))
                return
            }
            !sessionMetrics.fromCache -> {
                Utility.log(logTag, E.a(67333))
                return
            }
        }

        val visibilityEvent = JSONObject()
        visibilityEvent.put(E.a(67334), true)
        visibilityEvent.put(E.a(67335), status.value)
        // A zero-duration event timestamped at the moment of the transition.
        rumEventDispatcher.dispatchRangeEvent(
            event = visibilityEvent,
            startTime = timeProvider.now(),
            endTime = 0,
            sessionMetrics = sessionMetrics,
            force = false,
            extra = null,
        )
    }

    override fun onActivityStarted(activityId: Int) {
        // This is a set, so creating and then starting the same id counts once, and size 1 means
        // this is the only tracked activity. Creation alone adds the id but never reports.
        visibleActivityIds.add(activityId)

        // Send events only for the first tracked activity and outside of a configuration change
        if (visibleActivityIds.size == 1 && changingConfigurations.not()) {
            visibilityStatus = VisibilityStatus.FOREGROUND
            reportVisibility(visibilityStatus)
        }
    }

    override fun onActivityCreated(activityId: Int) {
        visibleActivityIds.add(activityId)
    }

    override fun onActivityStopped(activityId: Int, changingConfigurations: Boolean) {
        // Kept until the next stop, and it also decides whether the next start reports.
        this.changingConfigurations = changingConfigurations
        // Removing an id that is not tracked changes nothing.
        visibleActivityIds.remove(activityId)

        // Send events only if no activities are tracked and changingConfigurations not involved
        if (visibleActivityIds.isEmpty() && this.changingConfigurations.not()) {
            visibilityStatus = VisibilityStatus.BACKGROUND
            reportVisibility(visibilityStatus)
        }
    }

    fun getVisibilityStatus(): VisibilityStatus = visibilityStatus
}
