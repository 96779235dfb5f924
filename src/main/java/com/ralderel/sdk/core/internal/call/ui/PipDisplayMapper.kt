/*
 * Wraps a participant view and activity pair into a PiP Display event, so each pair becomes a
 * display request.
 */
package com.ralderel.sdk.core.internal.call.ui

import android.app.Activity
import com.ralderel.sdk.core.internal.call.model.PiPUiStateEvent
import io.reactivex.rxjava3.functions.Function
import kotlin.Pair

internal object PipDisplayMapper : Function<Pair<ParticipantView, Activity>, PiPUiStateEvent.Display> {
    override fun apply(param: Pair<ParticipantView, Activity>): PiPUiStateEvent.Display {
        return PiPUiStateEvent.Display(param)
    }
}
