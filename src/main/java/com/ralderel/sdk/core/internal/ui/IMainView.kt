/*
 * Declares what a main view exposes: its container, root view and UI state, visibility as both a
 * current value and an Observable stream, and go-back requests.
 */
package com.ralderel.sdk.core.internal.ui

import android.view.View
import android.view.ViewGroup
import com.ralderel.sdk.core.ui.RalderelNav
import io.reactivex.rxjava3.core.Observable

internal interface IMainView: RalderelNav {
    val ralderelContainer: ViewGroup

    val mainView: View
    val uiState: MainView.UiState
    fun getIsUiVisibleValue(): Boolean
    val isUiVisible: Observable<Boolean>
    fun onGoBackRequested(): Observable<(Boolean) -> Unit>
}
