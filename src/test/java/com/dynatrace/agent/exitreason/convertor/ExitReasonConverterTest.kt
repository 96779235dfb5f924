package com.dynatrace.agent.exitreason.convertor

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder
import strings.NativeReporter
import unnamed.BacktraceFrame
import unnamed.Thread
import unnamed.Tombstone

/**
 * The native-crash job: a tombstone's bytes, as the system hands them in an exit info, become the
 * exit-reason event whose report lists the crashing thread's frames.
 */
@RunWith(RobolectricTestRunner::class)
class ExitReasonConverterTest {
    @Test
    fun tombstoneFramesReachTheEventReport() {
        val frame = BacktraceFrame(address = 0xff, pc = 0x7000ff, functionName = "crash",
            functionOffset = 12, fileName = "libnative.so", buildId = "b1d")
        val tombstone = Tombstone(tid = 5, memoryTags = mapOf(5 to Thread(name = "main", frames = listOf(frame))))
        val info = ApplicationExitInfoBuilder.newBuilder()
            .setTraceInputStream(Tombstone.ADAPTER.encode(tombstone).inputStream()).build()

        val report = ExitReasonConverter().convertTombstone(info)!!.getString(NativeReporter.a(56706))

        assertTrue(report, report.contains("00000000000000ff libnative.so"))
        assertTrue(report, report.contains("crash+12"))
        assertTrue(report, report.contains("b1d)"))
    }
}
