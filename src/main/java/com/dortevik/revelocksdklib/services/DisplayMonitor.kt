/*
 * Watches the system displays through a wrapped DisplayManager and appends display events to one
 * log that every DisplayMonitor shares for the life of the process. start() first scans the
 * current displays, then records a baseline if the scan returns false, and only then registers for
 * display callbacks on the handler from policy; stop() unregisters. Each time an event is
 * appended, the checker runs again and reporting is set to the opposite of its result. getReport()
 * writes the whole log, oldest first, into a PayloadBuilder. The type, displayId and displayName
 * fields are scratch values shared by the callbacks.
 */
package com.dortevik.revelocksdklib.services

import android.app.Activity
import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Build
import android.view.Display
import com.dortevik.revelocksdklib.models.PayloadBuilder
import com.dortevik.revelocksdklib.utils.syswrap.DisplayManagerWrapper
import com.dortevik.revelocksdklib.utils.syswrap.DisplayWrapper
import strings.NativeReporter
import java.util.Collections

class DisplayMonitor(
    val context: Context,
    val timeSource: NetworkTime,
    private val displayManager: DisplayManagerWrapper,
    private val policy: TaskExecutor
) : DisplayManager.DisplayListener, Detector {

    /**
     * isEnabled reads this flag, and it is overwritten by setEnabled and after each appended
     * event.
     */
    private var reporting: Boolean = false

    // default checker, replaced through setChecker
    private var checker: Checkable = object : Checkable {
        // Because this returns false, any event logged before setChecker is called turns reporting
        // on.
        override fun check(): Boolean {
            return false
        }
    }

    /**
     * Each event becomes its own nested builder. The lock on the log is held for the whole loop,
     * so a callback cannot append partway through the report.
     */
    override fun getReport(): PayloadBuilder {
        return PayloadBuilder().apply {
            synchronized(EVENT_LOG) {
                for (event in EVENT_LOG) {
                    appendBuilder(PayloadBuilder().apply {
                        val timestamp = event.timestamp
                        values.add(timestamp)
                        // The 8 matches the byte width of a Long timestamp.
                        addSize(timestamp, 8)
                        appendString(event.type)
                        appendString(event.displayId)
                        appendString(event.displayName)
                    })
                }
            }
        }
    }

    override fun isEnabled(): Boolean {
        return reporting
    }

    override fun setEnabled(enabled: Boolean) {
        reporting = enabled
    }

    override fun setChecker(checker: Checkable) {
        this.checker = checker
    }

    /**
     * The scan and the baseline both run before registration, so they are logged before any
     * callback can append to the log.
     */
    override fun start() {
        val activeFound = detectActiveDisplays()
        if (!activeFound) {
            recordInitialState()
        }
        displayManager.registerDisplayListener(this, policy.getHandler())
    }

    /**
     * On an empty log, adds a baseline event with no id or name. Otherwise, if the last event has
     * one particular type, it replays onDisplayRemoved with that event's stored id, or 0 when the
     * id is null.
     */
    fun recordInitialState() {
        synchronized(EVENT_LOG) {
            if (EVENT_LOG.isNotEmpty()) {
                val last = EVENT_LOG.lastOrNull()
                val lastLabel = last?.displayName
                val lastIdStr = last?.displayId
                val lastType = last?.type

                if (lastType == NativeReporter.a(22633)) {
                    // onDisplayRemoved locks EVENT_LOG again, which works because a thread can
                    // re-enter a monitor it already holds.
                    onDisplayRemoved(lastIdStr?.toInt() ?: 0)
                }
            } else {
                EVENT_LOG.add(
                    DisplayEvent(
                        timeSource.getCurrentTime(),
                        NativeReporter.a(22632),
                        null,
                        null
                    )
                )
                reporting = !checker.check()
            }
        }
    }

    override fun stop() {
        displayManager.unregisterDisplayListener(this)
    }

    /**
     * Finds the new display by id among the current displays. If it is not found, it falls back to
     * the context's own display on API 30 and up, or below that to the Activity's default display.
     */
    override fun onDisplayAdded(displayId: Int) {
        val displays = displayManager.getDisplays()
        var addedDisplay: DisplayWrapper? = null
        for (display in displays) {
            if (display.getDisplayId() == displayId) {
                addedDisplay = display
                break
            }
        }

        val now = timeSource.getCurrentTime()
        type = NativeReporter.a(22638)
        val displayLabel: String?

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (addedDisplay == null) {
                val disp = context.display
                this.displayId = disp.displayId.toString()
                displayLabel = disp.name
            } else {
                this.displayId = addedDisplay.getDisplayId().toString()
                displayLabel = addedDisplay.getName()
            }
        } else {
            if (addedDisplay == null) {
                val plainDisplay: Display? = (context as? Activity)?.windowManager?.defaultDisplay
                // When the context is not an Activity, displayId becomes the string "null", not a
                // null value.
                this.displayId = plainDisplay?.displayId.toString()
                displayLabel = plainDisplay?.name
            } else {
                this.displayId = addedDisplay.getDisplayId().toString()
                displayLabel = addedDisplay.getName()
            }
        }
        displayName = displayLabel

        synchronized(EVENT_LOG) {
            val currentEvent = EVENT_LOG.lastOrNull()
            // Since && binds tighter than ||, this appends only on an empty log or when both the
            // id and the name differ from the last event. For example, a new display with the same
            // name as the last event is not logged.
            if (currentEvent == null || currentEvent.displayId != this.displayId && currentEvent.displayName != displayName) {
                EVENT_LOG.add(DisplayEvent(now, type, this.displayId, displayName))
                reporting = !checker.check()
            }
        }
    }

    /**
     * Appends an event with no id or name, but only on an empty log or when the last entry has one
     * specific type, so repeated calls do not stack duplicates.
     */
    override fun onDisplayRemoved(displayId: Int) {
        synchronized(EVENT_LOG) {
            if (EVENT_LOG.isEmpty() || EVENT_LOG[EVENT_LOG.size - 1].type == NativeReporter.a(22640)) {
                val now = timeSource.getCurrentTime()
                type = NativeReporter.a(22641)
                EVENT_LOG.add(
                    DisplayEvent(
                        now,
                        type,
                        null,
                        null
                    )
                )
                reporting = !checker.check()
            }
        }
    }

    override fun onDisplayChanged(displayId: Int) {
    }

    /**
     * Classifies each display except id 0 by flag bits 4 and 2. Because detected is overwritten on
     * every pass, the return value reflects only the last display checked.
     */
    fun detectActiveDisplays(): Boolean {
        val timeNow = timeSource.getCurrentTime()
        val displays = displayManager.getDisplays()
        var detected = false
        for (display in displays) {
            // On a device that has only display 0, the loop body never runs, so this returns false
            // and start() calls recordInitialState.
            if (display.getDisplayId() == 0) continue

            val flags = display.getFlags()
            val isVirtual = (flags and 4) != 0
            val isMirroring = (flags and 2) != 0

            if (isVirtual || isMirroring) {
                synchronized(EVENT_LOG) {
                    if (EVENT_LOG.isEmpty() ||
                        EVENT_LOG[EVENT_LOG.size - 1].type == NativeReporter.a(22636)) {
                        EVENT_LOG.add(
                            DisplayEvent(timeNow, NativeReporter.a(22637), null, null)
                        )
                        reporting = !checker.check()
                    }
                    detected = false
                }
            } else {
                synchronized(EVENT_LOG) {
                    if (EVENT_LOG.isEmpty() ||
                        EVENT_LOG[EVENT_LOG.size - 1].type == NativeReporter.a(22634)) {

                        val idStr = display.getDisplayId().toString()
                        displayId = idStr

                        val nameStr = display.getName()
                        displayName = nameStr

                        EVENT_LOG.add(DisplayEvent(timeNow, NativeReporter.a(22635), displayId, displayName))
                        reporting = !checker.check()
                    }
                    detected = true
                }
            }
        }
        return detected
    }

    /**
     * These scratch values are written just before an event is built. type is lateinit, so each
     * writer assigns it before reading it.
     */
    private lateinit var type: String
    private var displayId: String? = null
    private var displayName: String? = null

    companion object {
        init {
            NativeReporter.a(DisplayMonitor::class.java, 492)
        }

        /**
         * Each call on the list is synchronized, but read-then-append sequences and iteration
         * still lock the list explicitly.
         */
        private val EVENT_LOG: MutableList<DisplayEvent> = Collections.synchronizedList(mutableListOf())

        /**
         * Hands out the live list itself, so any change made through it appears in later reports.
         */
        fun getEventLog(): MutableList<DisplayEvent> {
            return EVENT_LOG
        }
    }
}
