/*
 * Uploads one Event through the owning EventReporter's store as a single-element list, logging any
 * I/O failure under EventReporter.TAG instead of rethrowing it.
 */
package com.bribetra.dot.config

import com.bribetra.dot.core.Logger
import com.bribetra.dot.core.telemetry.CountlyService.Event
import strings.NativeReporter
import java.io.IOException

internal class SendEventLambda(
    private val owner : EventReporter,
    private val event : Event
) {

    suspend fun send(){
        try {
            // Suspends until the upload finishes; exceptions other than IOException, including
            // coroutine cancellation, are not caught and reach the caller.
            owner.store.upload(listOf(event))
        }catch (e: IOException){
            // The log message is built at runtime: each constant is added to this parsed offset,
            // truncated to a byte, and the resulting bytes are decoded as UTF-8.
            val offset = Integer.parseInt(NativeReporter.a(1206))
            Logger.e(EventReporter.TAG, byteArrayOf(
                (offset + 79).toByte(), (offset + 97).toByte(), (offset + 106).toByte(), (offset + 96).toByte(),
                (offset + 101).toByte(), (offset + 106).toByte(), (offset + 99).toByte(), (offset + 28).toByte(),
                (offset + 112).toByte(), (offset + 97).toByte(), (offset + 104).toByte(), (offset + 97).toByte(),
                (offset + 105).toByte(), (offset + 97).toByte(), (offset + 112).toByte(), (offset + 110).toByte(),
                (offset + 117).toByte(), (offset + 28).toByte(), (offset + 97).toByte(), (offset + 114).toByte(),
                (offset + 97).toByte(), (offset + 106).toByte(), (offset + 112).toByte(), (offset + 28).toByte(),
                (offset + 98).toByte(), (offset + 93).toByte(), (offset + 101).toByte(), (offset + 104).toByte(),
                (offset + 97).toByte(), (offset + 96).toByte(), (offset + 42).toByte()
            ).decodeToString(), e)
        }
    }


}
