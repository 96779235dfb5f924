package sk.tb.ib.tatraandroid.session

/**
 * The session's tokens, held in memory while the app runs: the access token of the logged-in
 * session and the time the refresh token was issued.
 */
class TokenStorage {

    private var accessToken: String? = null
    private var refreshTokenTime = 0L

    fun accessToken(): String? = accessToken

    fun store(accessToken: String?) {
        this.accessToken = accessToken
        refreshTokenTime = System.currentTimeMillis()
    }

    /**
     * Milliseconds since the refresh token was issued; 0 without one.
     */
    fun refreshTokenAge(): Long = if (accessToken == null) 0L else System.currentTimeMillis() - refreshTokenTime

    fun clear() {
        accessToken = null
        refreshTokenTime = 0L
    }
}
