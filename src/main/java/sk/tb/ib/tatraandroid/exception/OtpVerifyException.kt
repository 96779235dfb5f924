package sk.tb.ib.tatraandroid.exception

/**
 * A one-time password that the server did not accept.
 */
class OtpVerifyException(message: String? = null) : Exception(message)
