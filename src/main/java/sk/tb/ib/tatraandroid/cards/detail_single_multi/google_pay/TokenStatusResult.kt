/*
 * Lists the outcomes of a token status lookup as a sealed hierarchy, so a when over it must cover
 * each case. Only Active and UnknownError carry data: a flag and a raw error code.
 */
package sk.tb.ib.tatraandroid.cards.detail_single_multi.google_pay

sealed class TokenStatusResult {
    data class Active(val active: Boolean) : TokenStatusResult()
    data class UnknownError(val errorCode: Int) : TokenStatusResult()
    object Suspended : TokenStatusResult()
    object NoActiveWallet : TokenStatusResult()
    object AttestationError : TokenStatusResult()
    object NotFound : TokenStatusResult()
    object ServiceUnavailable : TokenStatusResult()
    object Untokenized : TokenStatusResult()
    object Invalid : TokenStatusResult()
    object Pending : TokenStatusResult()
    object NeedsIdentityVerification : TokenStatusResult()
    object FelicaPendingProvisioning : TokenStatusResult()
}
