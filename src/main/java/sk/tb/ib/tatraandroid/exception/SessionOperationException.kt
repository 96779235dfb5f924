package sk.tb.ib.tatraandroid.exception

/**
 * A step of a secured session operation (such as a PIN authorization) that ended with an error
 * code.
 */
class SessionOperationException(message: String?, val errorCode: Int) : Exception(message)
