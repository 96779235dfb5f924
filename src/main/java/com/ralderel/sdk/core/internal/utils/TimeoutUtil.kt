/*
 * Runs a call on the default dispatcher with a time limit and blocks the caller until it returns
 * or the limit passes.
 */
package com.ralderel.sdk.core.internal.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

internal object TimeoutUtil {

    @JvmStatic
    fun <T> withTimeout(
        timeoutMillis: Long = 10_000L,
        block: () -> T,
        onTimeout: () -> Unit
    ): T? {
        // Stays null when the limit is hit, so a null return cannot tell a timeout from a block
        // that returned null.
        var result: T? = null
        
        val job = CoroutineScope(Dispatchers.Default).launch {
            try {
                val deferred = CoroutineScope(Dispatchers.Default).async { block() }
                withTimeout(timeoutMillis) {
                    result = deferred.await()
                }
            } catch (e: TimeoutCancellationException) {
                onTimeout()
            }
        }
        
        // The calling thread waits here until the launched job completes, so result is read only
        // afterwards.
        runBlocking {
            job.join()
        }
        return result
    }

}
