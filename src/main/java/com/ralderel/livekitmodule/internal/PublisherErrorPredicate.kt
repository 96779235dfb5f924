/*
 * Logs each throwable as an error through Logger and then accepts it, since test returns true for
 * every input.
 */
package com.ralderel.livekitmodule.internal

import com.ralderel.sdk.core.internal.utils.Logger
import io.reactivex.rxjava3.functions.Predicate
import strings.NativeReporter

internal data object PublisherErrorPredicate : Predicate<Throwable> {
    override fun test(t: Throwable): Boolean {
        Logger.e(tag, NativeReporter.getString(64560), t)
        return true
    }
}
