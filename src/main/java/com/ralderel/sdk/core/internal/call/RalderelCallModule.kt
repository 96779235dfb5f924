/*
 * A module type that also exposes the list of call providers it uses.
 */
package com.ralderel.sdk.core.internal.call

import com.ralderel.sdk.core.RalderelModule
import com.ralderel.sdk.core.internal.call.provider.CallProvider

internal interface RalderelCallModule : RalderelModule {
    val providers: List<CallProvider>
}
