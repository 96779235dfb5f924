package com.dynatrace.agent.lifecycle

import com.dynatrace.agent.OneAgentStartupEventDispatcher
import com.dynatrace.agent.common.time.TimeProvider
import com.dynatrace.agent.di.SessionInformationProvider
import com.dynatrace.agent.lifecycle.model.AppStartupPhase
import com.dynatrace.agent.lifecycle.model.AppStartupPhaseWithTiming
import com.dynatrace.agent.lifecycle.model.AppStartupType
import com.dynatrace.agent.lifecycle.model.VisibilityStatus
import com.dynatrace.agent.lifecycle.util.AppStartupLogger
import com.dynatrace.android.agent.util.Utility
import org.json.JSONObject
import strings.E

/**
 * Implementation of the [AppStartupManager] interface.
 *
 * This class manages the detection and reporting of different application startup types
 * (cold, warm, hot) by tracking a sequence of lifecycle phases. It is intended to
 * be used with lifecycle callback listeners synchronously
 *
 * Upon successful detection of a startup sequence, when the final phase ([AppStartupPhase.ACTIVITY_RESUMED]) is recorded,
 * it dispatches an event via [OneAgentStartupEventDispatcher] detailing the timings of each phase.
 *
 * @param timeProvider Provides the current time for timestamping lifecycle phases.
 * @param startupLogger Logs the start and end of startup phases and the overall startup type.
 * @param eventDispatcher Dispatches the final startup event.
 * @param sessionInformationProvider Provides session metrics so event is only sent when it's possible.
 * @param visibilityStatusProvider Provides the current visibility status of the application.
 *
 * @see AppStartupManager
 * @see AppStartupPhase
 * @see AppStartupType
 */
internal class AppStartupManagerImpl(
    private val timeProvider: TimeProvider,
    private val startupLogger: AppStartupLogger,
    private val eventDispatcher: OneAgentStartupEventDispatcher,
    private val sessionInformationProvider: SessionInformationProvider,
    private val visibilityStatusProvider: () -> VisibilityStatus,
) : AppStartupManager {
    /**
     * Sticky flag: once the app has been seen in the background it stays set until a startup is
     * reported, and until then every phase is ignored.
     */
    private var wasInBackground = false
    /**
     * Phases are kept in arrival order, and the first entry decides the startup type.
     */
    private val phaseTimings = mutableListOf<AppStartupPhaseWithTiming>()

    /**
     * A phase is accepted only if it is the next entry in this list after the last recorded phase,
     * except that any phase may follow ACTIVITY_RESUMED.
     */
    private val expectedPhaseOrder = listOf(
        AppStartupPhase.APPLICATION_CREATE,
        AppStartupPhase.ACTIVITY_CREATE,
        AppStartupPhase.ACTIVITY_START,
        AppStartupPhase.ACTIVITY_RESUMED,
    )

    // remembers whether the app has been seen in the background; phases are only recorded while
    // this is set, and it is reset once a startup has been reported
    private fun updateBackgroundState(): Boolean {
        if (visibilityStatusProvider() == VisibilityStatus.BACKGROUND) {
            wasInBackground = true
        }
        return wasInBackground
    }

    // resolve app startup type from the first data point
    private fun resolveStartupType() = when (phaseTimings.first().phase) {
        AppStartupPhase.APPLICATION_CREATE -> AppStartupType.COLD
        AppStartupPhase.ACTIVITY_CREATE -> AppStartupType.WARM
        AppStartupPhase.ACTIVITY_START -> AppStartupType.HOT
        // A sequence that begins with the resumed phase has no type, so it is never logged or
        // reported.
        AppStartupPhase.ACTIVITY_RESUMED -> null
    }

    private fun reportStartup(type: AppStartupType) {
        val sessionMetrics = sessionInformationProvider.getSessionInformationMetrics()
        val logTag = E.a(9763)

        // do not dispatch if the session is older than startup
        when {
            !sessionMetrics.newSession -> {
                Utility.log(logTag, E.a(9764))
                // Both rejecting branches drop the recorded phases, so the next startup begins
                // from an empty list.
                phaseTimings.clear()
                return
            }
            !sessionMetrics.fromCache -> {
                Utility.log(logTag, E.a(9765))
                phaseTimings.clear()
                return
            }
        }

        // Duration runs from the first to the last phase. Example: phases at 100, 250, 400 and 900
        // give a duration of 800.
        val startTime = phaseTimings.first().timestamp
        val endTime = phaseTimings.last().timestamp
        startupLogger.logDuration(type, startTime, endTime)
        val attributes = JSONObject()
        attributes.put(E.a(9766), true)
        attributes.put(E.a(9767), type.value)

        // Every phase that has a successor gets two attributes: its own start and the next phase's
        // start, both relative to startTime. Example: APPLICATION_CREATE at 100 and
        // ACTIVITY_CREATE at 250 give 0 and 150.
        phaseTimings.forEachIndexed { index, item ->
            val next = phaseTimings.getOrNull(index + 1)
            if (next != null) {
                val nextPhaseTiming = next.timestamp
                // A resumed phase gets no attribute pair, even when another phase follows it in
                // the list.
                if (item.phase != AppStartupPhase.ACTIVITY_RESUMED) {
                    val prefix = E.a(9768)
                    attributes.put("$prefix${item.phase.value}${E.a(9769)}", item.timestamp - startTime)
                    attributes.put("$prefix${item.phase.value}${E.a(9770)}", nextPhaseTiming - startTime)
                }
            }
        }
        eventDispatcher.dispatchNativeEvent(
            event = attributes,
            startTime = startTime,
            endTime = endTime - startTime,
            sessionMetrics = sessionMetrics,
        )
        phaseTimings.clear()
    }

    // because startup is represented as sequence of chronologically ordered events want to basically
    // make some state machine where we can output the current state of startup as we evaluate each recorded item
    private fun evaluateStartup() {
        // Without a type, nothing is logged for this sequence.
        val type = resolveStartupType() ?: return
        when {
            phaseTimings.size == 1 -> {
                val startTime = phaseTimings.first().timestamp
                startupLogger.logStartedAt(type, startTime)
            }
            phaseTimings.size > 1 -> {
                // previous phase duration
                val previousPhase = phaseTimings[phaseTimings.size - 2].phase
                val previousPhaseTime = phaseTimings[phaseTimings.size - 2].timestamp
                val currentPhaseTime = phaseTimings.last().timestamp
                // Logs the previous phase, which runs from its own start to this phase's start.
                startupLogger.logPhase(type, previousPhase, previousPhaseTime, currentPhaseTime)
                if ((phaseTimings.last().phase == AppStartupPhase.ACTIVITY_RESUMED)) {
                    // the startup ends with the resumed phase, so it is reported now
                    wasInBackground = false
                    reportStartup(type)
                }
            }
        }
    }

    override fun recordPhase(phase: AppStartupPhase) {
        // Nothing is recorded until the app has been in the background at least once.
        if (!updateBackgroundState()) return
        // phases are expected in the order of expectedPhaseOrder; start over if one arrives out of order
        if (phaseTimings.isNotEmpty()) {
            // The resolveStartupType `when` has no else branch, so these four phases are the only
            // ones and indexOf never returns -1.
            val indexOfPreviousPhase = expectedPhaseOrder.indexOf(phaseTimings.last().phase)
            // if last item is last item in expected startup phases just continue, otherwise
            // see that next phase will run after last phase.
            val invalidSequence = if (indexOfPreviousPhase == expectedPhaseOrder.lastIndex) false else expectedPhaseOrder[indexOfPreviousPhase + 1] != phase
            if (invalidSequence) {
                // the phase data recorded so far is incomplete
                val type = resolveStartupType()
                type?.let { startupLogger.logType(it) }
                phaseTimings.clear()
            }
        }
        // The timestamp is taken here, so this must be called at the lifecycle moment itself.
        phaseTimings.add(AppStartupPhaseWithTiming(phase, timeProvider.now()))
        evaluateStartup()
    }
}
