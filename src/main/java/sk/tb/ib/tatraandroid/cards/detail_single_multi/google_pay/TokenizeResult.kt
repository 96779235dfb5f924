package sk.tb.ib.tatraandroid.cards.detail_single_multi.google_pay

/**
 * UnknownStatus keeps the raw result code. Unprocessed means the request code was not 422.
 */
sealed class TokenizeResult {

    data class Success(val token: String) : TokenizeResult()
    data class UnknownStatus(val status: Int) : TokenizeResult()
    object AttestationError : TokenizeResult()
    object Cancelled : TokenizeResult()
    object Unprocessed : TokenizeResult()

    /** What the error message shows of the result: the status code, else the kind of result. */
    fun describe(): String = when (this) {
        is UnknownStatus -> status.toString()
        else -> javaClass.simpleName
    }
}
