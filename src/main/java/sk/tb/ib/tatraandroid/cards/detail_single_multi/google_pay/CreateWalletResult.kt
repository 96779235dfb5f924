/*
 * Three outcomes of the create-wallet flow that handleTokenizeResult acts on.
 */
package sk.tb.ib.tatraandroid.cards.detail_single_multi.google_pay

enum class CreateWalletResult {
    SUCCESS,
    CANCEL,
    UNKNOWN
}
