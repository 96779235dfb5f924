/*
 * Tracks screen-recording state through an Activity's window manager and logs start and stop
 * transitions to one process-wide list, using the same event record and payload layout as display
 * monitoring. start() checks a permission, registers recordingCallback, and passes the returned
 * initial state straight into that same callback; stop() removes the callback. The callback
 * appends an event only when the state actually changes, then runs the checker again and sets
 * reporting to the opposite of its result.
 */
package com.dortevik.revelocksdklib.services

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.Display
import androidx.annotation.RequiresApi
import com.dortevik.revelocksdklib.models.PayloadBuilder
import com.dortevik.revelocksdklib.utils.DeviceHelper
import strings.NativeReporter
import java.util.concurrent.Executors
import java.util.function.Consumer

class ScreenRecordingMonitor(
    val context: Context,
    private val timeSource: NetworkTime,
    private val permissionChecker: DeviceHelper
) : Detector {

    /**
     * setChecker must be called before the first change is logged, or the callback throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var checker: Checkable

    private var reporting: Boolean = false

    /**
     * A state of 1 means recording has started, and any other value, including null, means it has
     * stopped. An event is added only on an empty log or when the last type is the opposite one,
     * so two 1s in a row log a single start.
     */
    private var recordingCallback: Consumer<Int?> = Consumer { state: Int? ->
        synchronized(EVENT_LOG) {
            val now = timeSource.getCurrentTime()
            val recordingStarted = NativeReporter.a(22121)
            var changed = false
            val recordingStopped = NativeReporter.a(22122)

            if (state == 1) {
                changed = EVENT_LOG.isEmpty() ||
                        EVENT_LOG[EVENT_LOG.size - 1].type == recordingStopped

                type = recordingStarted

                // Context.display needs API 30. Below that, only an Activity context yields a
                // display; otherwise the id becomes the string "null" and the name is null.
                val display: Display? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    context.display
                } else {
                    val activity: Activity? = context as? Activity
                    activity?.windowManager?.defaultDisplay
                }
                displayId = display?.displayId.toString()
                displayName = display?.name
            } else {
                changed = EVENT_LOG.isEmpty() ||
                        EVENT_LOG[EVENT_LOG.size - 1].type == recordingStarted
                type = recordingStopped
                displayId = null
                displayName = null
            }

            if (changed) {
                val newEvent = DisplayEvent(now, type, displayId, displayName)
                EVENT_LOG.add(newEvent)
                reporting = !checker.check()
            }
        }
    }

    /**
     * Uses the same layout as DisplayMonitor: for each event, the 8-byte timestamp followed by the
     * type, id and name strings.
     */
    override fun getReport(): PayloadBuilder {
        val builder = PayloadBuilder()
        synchronized(EVENT_LOG) {
            for (event in EVENT_LOG) {
                val payload = PayloadBuilder().apply {
                    val timestamp = event.timestamp
                    values.add(timestamp)
                    addSize(timestamp, 8)
                    appendString(event.type)
                    appendString(event.displayId)
                    appendString(event.displayName)
                }
                builder.appendBuilder(payload)
            }
        }
        return builder
    }

    override fun isEnabled(): Boolean {
        return reporting
    }

    override fun setEnabled(enabled: Boolean) {
        reporting = enabled
    }

    @SuppressLint("MissingPermission")
    @RequiresApi
    override fun start() {
        // If the context is not an Activity, the state falls back to 0, which the callback treats
        // as stopped.
        if (hasPermission(permissionChecker, context)) {
            val activity: Activity? = context as? Activity
            // Later callbacks run on a new single-thread executor rather than the caller's thread,
            // which is why the callback locks EVENT_LOG.
            val state = activity?.windowManager?.addScreenRecordingCallback(
                Executors.newSingleThreadExecutor(),
                recordingCallback
            ) ?: 0
            recordingCallback.accept(state)
        }
    }

    @SuppressLint("MissingPermission")
    @RequiresApi
    override fun stop() {
        val activity: Activity? = context as? Activity
        activity?.windowManager?.removeScreenRecordingCallback(recordingCallback)
    }

    private lateinit var type: String
    private var displayId: String? = null
    private var displayName: String? = null

    override fun setChecker(checker: Checkable) {
        this.checker = checker
    }

    companion object {
        init {
            NativeReporter.a(ScreenRecordingMonitor::class.java, 712)
        }

        /**
         * This is a plain ArrayList shared by all instances, and both the callback and getReport
         * lock it before touching it.
         */
        private val EVENT_LOG: ArrayList<DisplayEvent> = ArrayList()

        fun getEventLog(): ArrayList<DisplayEvent> {
            return EVENT_LOG
        }

        /**
         * Delegates a single permission check to DeviceHelper, and start() does nothing if the
         * check fails.
         */
        fun hasPermission(deviceHelper: DeviceHelper, context: Context): Boolean {
            return deviceHelper.hasPermission(context, NativeReporter.a(25403))
        }
    }
}
