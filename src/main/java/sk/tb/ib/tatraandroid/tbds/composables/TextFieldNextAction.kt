/*
 * Handles the keyboard Next key: a custom callback on the Next action receives the FocusManager,
 * and without one focus moves to the next focusable element.
 */
package sk.tb.ib.tatraandroid.tbds.composables

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

internal class TextFieldNextAction(
    private val action: KeyboardAction,
    private val manager: FocusManager
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        (action as Next).action?.invoke(manager) ?: manager.moveFocus(FocusDirection.Next)
    }
}
