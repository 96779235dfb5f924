package com.ralderel.livekitmodule.internal

import io.reactivex.rxjava3.functions.Consumer

/**
 * Boolean consumer that ignores incoming values.
 */
internal object IgnoreBooleanConsumer : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        // no-op
    }
}
