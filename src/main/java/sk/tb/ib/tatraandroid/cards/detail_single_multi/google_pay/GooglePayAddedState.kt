/*
 * Two added states; updateGooglePayView shows the same text for both.
 */
package sk.tb.ib.tatraandroid.cards.detail_single_multi.google_pay

enum class GooglePayAddedState {
    ADDED, ADDED_AS_DEFAULT
}
