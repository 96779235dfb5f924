/*
 * A card's Google Pay state is either not added or added, and each carries a finer sub-state that
 * updateGooglePayView splits back out.
 */
package sk.tb.ib.tatraandroid.cards.detail_single_multi.google_pay

sealed class GooglePayCardState {
    data class NotAdded(val state: GooglePayNotAddedState): GooglePayCardState()
    data class Added(val state: GooglePayAddedState): GooglePayCardState()
}
