/*
 * Turns an array of generic providers into call providers by casting each one in order; an element
 * that is not a CallProvider makes the cast throw.
 */
package com.ralderel.sdk.core.internal.call

import com.ralderel.sdk.core.RalderelProvider
import com.ralderel.sdk.core.internal.call.provider.CallProvider

internal class RalderelCallModuleRegister {

    companion object {
        fun create(providers: Array<RalderelProvider>): List<CallProvider> {
            return providers.map { p -> p as CallProvider }
        }
    }
}
