package com.ralderel.sdk.core.internal.bridge

import io.reactivex.rxjava3.core.Observable

/**
 * The co-browsing state for the core; the Value method returns the current state once.
 */
interface MobileCoBrowsingModuleBridge {
    fun isMobileCoBrowsingActive(): Observable<Boolean>
    fun isMobileCoBrowsingActiveValue(): Boolean
}
