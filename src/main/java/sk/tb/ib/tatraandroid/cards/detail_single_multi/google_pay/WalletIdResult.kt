/*
 * Outcomes of a wallet ID lookup: Success holds the ID and UnknownError a raw code, while the
 * other two cases hold nothing.
 */
package sk.tb.ib.tatraandroid.cards.detail_single_multi.google_pay

sealed class WalletIdResult {
    data class Success(val walletId: String): WalletIdResult()
    data class UnknownError(val errorCode: Int): WalletIdResult()
    object NoneActive: WalletIdResult()
    object ServiceUnavailable: WalletIdResult()
}
