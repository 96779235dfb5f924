/*
 * Two-state signal for the picture-in-picture UI: ShouldDisplay carries an Observable of
 * participant view and Activity pairs, and the ShouldHide singleton carries nothing. Because the
 * class is sealed, a when over it needs no else branch.
 */
package com.ralderel.sdk.core.internal.call.model

import android.app.Activity

import com.ralderel.sdk.core.internal.call.ui.ParticipantView

import io.reactivex.rxjava3.core.Observable

import strings.E

internal sealed class PiPUiState {
    class ShouldDisplay(val participantViewDataObservable: Observable<Pair<ParticipantView, Activity>>) : PiPUiState() {
        companion object {
            init {
                E.a(ShouldDisplay::class.java, 1058)
            }
        }
    }

    object ShouldHide : PiPUiState()
}
