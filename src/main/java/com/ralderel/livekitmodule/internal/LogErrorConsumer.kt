/*
 * Logs the given throwable at error level and returns nothing.
 */
package com.ralderel.livekitmodule.internal

import com.ralderel.sdk.core.internal.utils.Logger
import strings.E

internal fun logError(e: Throwable) {
    Logger.e(LiveKitProvider.TAG, E.a(64588), e)
}
