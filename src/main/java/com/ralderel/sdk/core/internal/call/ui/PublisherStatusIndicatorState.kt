/*
 * Keeps the indicator's flags and its audio widget in Compose MutableState holders, so composables
 * that read them recompose when a value changes. The defaults mean a visible, unmuted, non-dial-in
 * status with no widget yet.
 */
package com.ralderel.sdk.core.internal.call.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import strings.E

data class PublisherStatusIndicatorState(
    var isPublisherDialIn: MutableState<Boolean> = mutableStateOf(false),
    var isPublisherMuted: MutableState<Boolean> = mutableStateOf(false),
    var isPublisherStatusVisible: MutableState<Boolean> = mutableStateOf(true),
    var audioLevelIndicatorView: MutableState<AudioLevelIndicatorWidget?> = mutableStateOf(null),
) {
    /**
     * Joins the state holders themselves, not the values unwrapped from them.
     */
    override fun toString(): String {
        return E.a(5878) + isPublisherDialIn +
                E.a(5879) + isPublisherMuted +
                E.a(5880) + isPublisherStatusVisible +
                E.a(5881) + audioLevelIndicatorView +
                E.a(5882)
    }
}
