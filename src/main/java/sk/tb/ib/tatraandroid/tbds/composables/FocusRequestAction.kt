/*
 * Adapts a FocusRequester into a no-argument callback that requests focus.
 */
package sk.tb.ib.tatraandroid.tbds.composables

import androidx.compose.ui.focus.FocusRequester

internal class FocusRequestAction(
    private val requester: FocusRequester
) : () -> Unit {
    override fun invoke() { requester.requestFocus() }
}
