/*
 * Models whether the web view is hidden or visible, with the visible states split into modal
 * presentation and main view, each carrying a name.
 */
package com.ralderel.sdk.core.internal.webview

import androidx.compose.runtime.internal.StabilityInferred
import strings.E

@StabilityInferred(parameters = 0)
sealed class WebViewUIState {

    sealed class Visible(val name: String) : WebViewUIState() {
        data object OnModalPresentationMode : Visible(name = E.a(45750))

        data object OnMainView : Visible(name = E.a(68352))
    }

    data object Hidden : WebViewUIState()
}
