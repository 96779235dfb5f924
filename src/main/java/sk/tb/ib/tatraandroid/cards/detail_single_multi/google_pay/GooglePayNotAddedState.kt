/*
 * Sub-states of a card not yet in Google Pay. updateGooglePayView lets the user add the card only
 * in NULL, NOT_ADDED and VERIFICATION_NEEDED, and shows UNSUPPORTED's reason, or a default text
 * when the reason is null.
 */
package sk.tb.ib.tatraandroid.cards.detail_single_multi.google_pay

sealed class GooglePayNotAddedState {
    object LOADING : GooglePayNotAddedState()
    object VERIFICATION_NEEDED : GooglePayNotAddedState()
    object SYNCHRONIZING : GooglePayNotAddedState()
    object NULL : GooglePayNotAddedState()
    object NOT_ADDED : GooglePayNotAddedState()
    data class UNSUPPORTED(val reason: String?) : GooglePayNotAddedState()
}
