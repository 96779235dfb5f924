package sk.tb.ib.tatraandroid.atm.withdrawal

/**
 * A screen that reacts when the soft keyboard of one of its fragments shows or hides.
 */
interface KeyboardAware {
    fun onKeyboardVisibilityChanged(visible: Boolean)
}
