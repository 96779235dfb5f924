/*
 * Callback that does nothing, for places that need an action but no work.
 */
package com.ralderel.sdk.core.internal.call.ui

internal object DidReplaceParticipantAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
