package sk.tb.ib.tatraandroid.view.iface

/**
 * Receives the keys of a numeric keypad: a digit, or delete (true when a digit was removed).
 */
interface IOnNumKeyListener {
    fun onNumKey(digit: Int)

    fun onDelete(): Boolean
}
