/*
 * Dialogs in the Google Pay flow, each with the request code that identifies its result;
 * startCreateWallet checks CREATE_WALLET's code.
 */
package sk.tb.ib.tatraandroid.cards.detail_single_multi.google_pay

enum class GooglePayDialogs(val requestCode: Int) {
    CREATE_WALLET(991)
}
