package sk.tb.ib.tatraandroid.event.session

import sk.tb.ib.tatraandroid.session.LogoutReason

/**
 * Posted when the session ends, with the reason.
 */
class LogOutEvent(val reason: LogoutReason)
