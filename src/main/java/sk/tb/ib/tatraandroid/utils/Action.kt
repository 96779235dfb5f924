package sk.tb.ib.tatraandroid.utils

/**
 * A button of a detail row: its text and what it does.
 */
class Action(val text: String, val onClick: () -> Unit)
