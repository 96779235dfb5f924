package sk.tb.ib.tatraandroid.tbds.composables

/**
 * Keyboard action carrying an optional callback that takes a String; null means no callback.
 */
class Next (val action: ((String) -> Unit)? = null) : KeyboardAction
