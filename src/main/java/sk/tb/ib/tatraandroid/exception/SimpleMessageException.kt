package sk.tb.ib.tatraandroid.exception

/**
 * An error whose message is shown to the user as it is.
 */
class SimpleMessageException(message: String) : Exception(message)
