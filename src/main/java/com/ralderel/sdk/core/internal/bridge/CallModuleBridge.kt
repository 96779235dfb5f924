/*
 * Exposes the call-active and call-UI-open states both as Observable streams and as current
 * snapshot values.
 */
package com.ralderel.sdk.core.internal.bridge

import io.reactivex.rxjava3.core.Observable

internal interface CallModuleBridge {
    fun isCallActive(): Observable<Boolean>
    fun isCallActiveValue(): Boolean
    fun isCallUiOpen(): Observable<Boolean>
    fun isCallUiOpenValue(): Boolean
}
