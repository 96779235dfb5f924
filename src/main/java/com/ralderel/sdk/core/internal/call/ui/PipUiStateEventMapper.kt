/*
 * Turns a PiP UI state into a stream of PiP events.
 */
package com.ralderel.sdk.core.internal.call.ui

import com.ralderel.sdk.core.internal.call.model.PiPUiState
import com.ralderel.sdk.core.internal.call.model.PiPUiStateEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal object PipUiStateEventMapper : Function<PiPUiState, ObservableSource<out PiPUiStateEvent>> {
    override fun apply(param: PiPUiState): ObservableSource<out PiPUiStateEvent> {
        // ShouldDisplay yields one Display event for each emitted view and activity pair, while
        // ShouldHide yields a single Hide event and then completes.
        return when (param) {
            is PiPUiState.ShouldDisplay -> param.participantViewDataObservable.map(PipDisplayMapper)
            is PiPUiState.ShouldHide -> Observable.just(PiPUiStateEvent.Hide)
        }
    }
}
