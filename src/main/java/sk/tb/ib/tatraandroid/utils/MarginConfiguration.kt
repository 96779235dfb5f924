package sk.tb.ib.tatraandroid.utils

/**
 * Margins of a row in dp: left, top, right, bottom.
 */
data class MarginConfiguration(val left: Int, val top: Int, val right: Int, val bottom: Int)
