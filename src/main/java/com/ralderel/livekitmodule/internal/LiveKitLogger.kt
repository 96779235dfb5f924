package com.ralderel.livekitmodule.internal

import com.ralderel.sdk.core.internal.utils.Logger

/**
 * The debug log of the room and participant event collectors: the message is built only when
 * it is written, under the provider's tag.
 */
internal object LiveKitLogger {
    fun d(message: () -> String) = Logger.d(LiveKitProvider.TAG, message())
}

internal val logger = LiveKitLogger
