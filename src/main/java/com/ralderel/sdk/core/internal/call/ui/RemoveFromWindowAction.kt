/*
 * Callback that detaches the PiP container from its window when invoked.
 */
package com.ralderel.sdk.core.internal.call.ui

internal class RemoveFromWindowAction(private val pipContainer: RoundRelativeLayout) : () -> Unit {
    override fun invoke() {
        pipContainer.removeFromWindow()
    }
}
