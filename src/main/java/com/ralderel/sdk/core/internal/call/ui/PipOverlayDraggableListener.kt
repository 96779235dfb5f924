/*
 * Keeps the PiP container's window position in step with drag updates from the overlay.
 */
package com.ralderel.sdk.core.internal.call.ui

import android.view.WindowManager
import com.ralderel.sdk.core.internal.ui.dragabble.OverlayDraggableListener

internal class PipOverlayDraggableListener(
    private val pipContainer: RoundRelativeLayout,
    private val windowManager: WindowManager
) : OverlayDraggableListener {

    override fun onParamsChanged(params: WindowManager.LayoutParams) {
        // updateViewLayout throws for a view that is not attached to the window manager, so
        // detached containers are skipped.
        if (pipContainer.parent != null) {
            windowManager.updateViewLayout(pipContainer, params)
        }
    }
}
