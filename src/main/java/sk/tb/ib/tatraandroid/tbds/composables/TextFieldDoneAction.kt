/*
 * Runs the Done action's onDone and then clears focus from the field; action must be a Done, or
 * the cast throws ClassCastException.
 */
package sk.tb.ib.tatraandroid.tbds.composables

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

internal class TextFieldDoneAction(
    private val action: KeyboardAction,
    private val manager: FocusManager
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        (action as Done).onDone()
        manager.clearFocus()
    }
}
