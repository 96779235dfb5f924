package sk.tb.ib.tatraandroid.event

/**
 * Asks the list screen with the id to reload.
 */
class InvalidateListScreenEvent(val screenId: String?)
