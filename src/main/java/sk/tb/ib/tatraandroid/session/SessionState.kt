package sk.tb.ib.tatraandroid.session

/**
 * The state of one login session: the user id entered for a password (PID) login, kept only in
 * memory.
 */
class SessionState {

    var pidMemoryUser: String? = null

    fun clearPidMemoryUser() {
        pidMemoryUser = null
    }

    fun reset() {
        clearPidMemoryUser()
    }
}
