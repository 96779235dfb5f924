/*
 * Builds the CallModule as an InternalCallModule backed by one new VonageProvider on each create
 * call.
 */
package com.ralderel.sdk.module.call.internal

import com.ralderel.sdk.core.internal.call.InternalCallModule
import com.ralderel.sdk.module.call.CallModule
import com.ralderel.sdk.module.call.internal.vonage.VonageProvider

internal object InternalCallModuleProvider {
    fun create(): CallModule {
        return InternalCallModule(listOf(VonageProvider()))
    }
}
