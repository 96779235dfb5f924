/*
 * Signals picture-in-picture UI changes: display a participant view paired with its activity, or
 * hide.
 */
package com.ralderel.sdk.core.internal.call.model

import android.app.Activity
import com.ralderel.sdk.core.internal.call.ui.ParticipantView

internal sealed class PiPUiStateEvent {
    class Display(val participantViewAndActivity: Pair<ParticipantView, Activity>) : PiPUiStateEvent()
    object Hide: PiPUiStateEvent()
}
