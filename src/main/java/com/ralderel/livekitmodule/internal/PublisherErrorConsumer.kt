/*
 * Logs every throwable it receives as an error through Logger, with a message text taken from
 * NativeReporter.
 */
package com.ralderel.livekitmodule.internal

import com.ralderel.sdk.core.internal.utils.Logger
import io.reactivex.rxjava3.functions.Consumer
import strings.NativeReporter

internal data object PublisherErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger.e(tag, NativeReporter.getString(62978), t)
    }
}
