package sk.tb.ib.tatraandroid.session

/**
 * Why a session ended: the user, the server, or an error (with its cause).
 */
sealed class LogoutReason {
    object Manual : LogoutReason()
    object Server : LogoutReason()
    data class Error(val throwable: Throwable?) : LogoutReason()
}
