/*
 * Builds a new InternalCallModule backed by a single LiveKitProvider on every call.
 */
package com.ralderel.livekitmodule.internal

import com.ralderel.sdk.core.internal.call.InternalCallModule
import com.ralderel.sdk.module.call.CallModule

object InternalCallModuleProvider {
    fun createCallModule(): CallModule = InternalCallModule(listOf(LiveKitProvider()))
}
