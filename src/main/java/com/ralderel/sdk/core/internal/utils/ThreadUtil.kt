/*
 * Starts a dedicated HandlerThread and posts work to its looper; the returned ManagedHandlerThread
 * keeps the thread alive until quit is called.
 */
package com.ralderel.sdk.core.internal.utils

import android.os.Handler
import android.os.HandlerThread
import androidx.compose.runtime.internal.StabilityInferred
import kotlin.jvm.JvmStatic
import strings.E

@StabilityInferred(parameters = 0)
object ThreadUtil {

    /**
     * Runs the given Runnable on a newly started handler thread.
     */
    @JvmStatic
    fun runOnNewThreadAndHandler(name: String = E.a(65911), runnable: Runnable): ManagedHandlerThread {
        val managedThread = ManagedHandlerThread(E.a(65910) + name)
        managedThread.post(runnable)
        return managedThread
    }

    @StabilityInferred(parameters = 0)
    class ManagedHandlerThread(name: String) {
        private val handlerThread = HandlerThread(name)

        val handler: Handler

        init {
            // The thread must be started first, because looper waits for a running thread to
            // prepare its Looper.
            handlerThread.start()
            handler = Handler(handlerThread.looper)
        }

        fun post(runnable: Runnable) {
            handler.post(runnable)
        }

        fun quit() {
            // quitSafely still runs messages already due, then stops the thread; later posts are
            // dropped.
            handlerThread.quitSafely()
        }
    }
}
