/*
 * Holds the display state of one call participant tile, each field a Compose MutableState, so a
 * write to any value makes composables that read it recompose; the audio level indicator and the
 * video are held as Android Views, null until they are set.
 */
package com.ralderel.sdk.core.internal.call.ui

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import strings.E

/**
 * By default every flag is false, both views are null and dpViewSize is the pair 400 and 300; the
 * text fields start from E.a lookups, and nameState and avatarUrl use the same key.
 */
data class ParticipantViewStatus(
    val nameState: MutableState<String> = mutableStateOf(E.a(11898)),
    val initials: MutableState<String> = mutableStateOf(E.a(11899)),
    val avatarUrl: MutableState<String> = mutableStateOf(E.a(11898)),
    val avatarColor: MutableState<String> = mutableStateOf(E.a(11900)),
    val audioEnabled: MutableState<Boolean> = mutableStateOf(false),
    val isBig: MutableState<Boolean> = mutableStateOf(false),
    val showAvatar: MutableState<Boolean> = mutableStateOf(false),
    val audioLevelIndicatorView: MutableState<View?> = mutableStateOf(null),
    val pinVisibleState: MutableState<Boolean> = mutableStateOf(false),
    val dpViewSize: MutableState<Pair<Int, Int>> = mutableStateOf(Pair(400, 300)),
    val tinyMode: MutableState<Boolean> = mutableStateOf(false),
    val videoView: MutableState<View?> = mutableStateOf(null),
    val isDialIn: MutableState<Boolean> = mutableStateOf(false),
)
