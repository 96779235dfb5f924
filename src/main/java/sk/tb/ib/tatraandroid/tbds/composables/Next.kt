package sk.tb.ib.tatraandroid.tbds.composables

import androidx.compose.ui.focus.FocusManager

/**
 * Keyboard action carrying an optional callback that takes the focus manager; null means no callback.
 */
class Next (val action: ((FocusManager) -> Unit)? = null) : KeyboardAction
