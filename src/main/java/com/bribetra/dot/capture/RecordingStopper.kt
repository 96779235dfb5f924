package com.bribetra.dot.capture

import strings.NativeReporter

/**
 * Stops the current video recording and awaits its result.
 * @param controller The video recorder holding the recording and its pending result.
 */
internal class RecordingStopper(private val controller: VideoRecorder) {

    /**
     * Stops recording and returns the awaited result.
     *
     * ⚠️ This is a **suspend** function — it must be called from a coroutine context.
     *
     * @throws IllegalStateException if the result is no longer pending or there is no recording.
     */
    suspend fun stop() = when {
        // Stopping is allowed only while the result is still active. Once it has completed or been
        // cancelled, this call fails instead of returning an old value.
        !controller.result.isActive -> {
            val base = Integer.parseInt(NativeReporter.lookup(42397))
            error(
                byteArrayOf(
                    (base + 29).toByte(), (base + 66).toByte(), (base + 63).toByte(), (base + 61).toByte(),
                    (base + 69).toByte(), (base - 6).toByte(), (base + 64).toByte(), (base + 59).toByte(),
                    (base + 67).toByte(), (base + 70).toByte(), (base + 63).toByte(), (base + 62).toByte(),
                    (base + 8).toByte()
                ).decodeToString()
            )
        }
        else -> {
            // Read once into a local so the null check smart-casts and the same instance is used
            // below.
            val recording = controller.recording
            if (recording == null) {
                val base = Integer.parseInt(NativeReporter.lookup(42396))
                error(
                    byteArrayOf(
                        (base - 16).toByte(), (base + 3).toByte(), (base + 15).toByte(), (base + 19).toByte(),
                        (base + 7).toByte(), (base + 16).toByte(), (base + 3).toByte(), (base + 2).toByte(),
                        (base - 66).toByte(), (base + 20).toByte(), (base - 1).toByte(), (base + 10).toByte(),
                        (base + 19).toByte(), (base + 3).toByte(), (base - 66).toByte(), (base + 21).toByte(),
                        (base - 1).toByte(), (base + 17).toByte(), (base - 66).toByte(), (base + 12).toByte(),
                        (base + 19).toByte(), (base + 10).toByte(), (base + 10).toByte(), (base - 52).toByte()
                    ).decodeToString()
                )
            }
            // This call must come before the await, because the await suspends until
            // controller.result completes.
            recording.stop()
            // The awaited value becomes the return value of stop. If the result failed, its
            // exception propagates to the caller.
            controller.result.await()
        }
    }
}
