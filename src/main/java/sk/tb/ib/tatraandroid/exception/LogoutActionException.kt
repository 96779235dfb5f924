package sk.tb.ib.tatraandroid.exception

/**
 * The server logged the user out; the message is shown before the screen closes.
 */
class LogoutActionException(val logoutMessage: String?) : Exception(logoutMessage)
