/*
 * Logs the given throwable at error level, then always returns true.
 */
package com.ralderel.livekitmodule.internal

import com.ralderel.sdk.core.internal.utils.Logger
import strings.E

internal fun logAndSuppress(e: Throwable): Boolean {
    Logger.e(LiveKitProvider.TAG, E.a(64622), e)
    return true
}
