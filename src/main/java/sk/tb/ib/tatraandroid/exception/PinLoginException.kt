package sk.tb.ib.tatraandroid.exception

import sk.tb.mobapp.login.types.FailedPinLogin

/**
 * A PIN login that the server refused; the status tells whether the device is still paired.
 */
class PinLoginException(val status: FailedPinLogin) : Exception(status.message)
