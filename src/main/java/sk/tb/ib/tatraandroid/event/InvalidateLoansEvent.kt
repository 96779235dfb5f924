package sk.tb.ib.tatraandroid.event

/**
 * Posted on the event bus; it carries no data.
 */
class InvalidateLoansEvent
