/*
 * Passes an EmitEvent through unchanged as its BridgeEvent supertype, so streams of emit events
 * can be mapped to BridgeEvent.
 */
package com.ralderel.sdk.core.internal.call.session

import com.ralderel.sdk.core.internal.call.bridge.BridgeEvent
import com.ralderel.sdk.core.internal.call.bridge.BridgeEvent.EmitEvent
import io.reactivex.rxjava3.functions.Function

internal object CallSessionEmitEventFunction : Function<EmitEvent, BridgeEvent> {
    override fun apply(event: EmitEvent): BridgeEvent = event
}
