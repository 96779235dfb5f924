package com.ralderel.sdk.module.mobilecobrowsing.internal.model

/**
 * What the user chose in the co-browsing indicator's menu.
 */
sealed class CobrowsingAction {
    data object GoToChat : CobrowsingAction()

    data object Stop : CobrowsingAction()
}
