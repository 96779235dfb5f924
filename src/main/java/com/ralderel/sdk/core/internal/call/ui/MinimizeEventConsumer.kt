/*
 * Reacts to minimize events from the draggable overlay. While minimized, it points the PiP
 * container's arrow right when docked at the start and left otherwise. When restored, it slides
 * the container back in horizontally, using the current screen width.
 */
package com.ralderel.sdk.core.internal.call.ui

import android.view.WindowManager
import com.ralderel.sdk.core.internal.ui.dragabble.DraggableOverlay
import com.ralderel.sdk.core.internal.ui.dragabble.MinimizeEvent
import com.ralderel.sdk.core.internal.ui.minimizable.RalderelAvatarUI
import io.reactivex.rxjava3.functions.Consumer

internal class MinimizeEventConsumer(
    private val pipContainer: RoundRelativeLayout,
    private val dragCloseWidget: DraggableOverlay,
    private val callUi: CallUi,
    private val windowManager: WindowManager
) : Consumer<MinimizeEvent> {
    override fun accept(minimizeEvent: MinimizeEvent) {
        // Posting runs the change on the container's UI thread, whatever thread delivered the
        // event.
        pipContainer.post {
            if (minimizeEvent.activate) {
                // set arrow position
                if (minimizeEvent.atStart) {
                    pipContainer.setArrowPos(RoundRelativeLayout.ArrowPos.Right)
                } else if (!minimizeEvent.atStart ){
                    pipContainer.setArrowPos(RoundRelativeLayout.ArrowPos.Left)
                }
            } else {
                // pop the view back in horizontally
                RalderelAvatarUI.popViewInHorizontally(
                    dragCloseWidget.params,
                    pipContainer,
                    callUi.screenSize.x,
                    windowManager
                )
            }
        }
    }
}
