package sk.tb.ib.tatraandroid.cards.detail_single_multi

import sk.tb.ib.tatraandroid.cards.detail_single_multi.google_pay.GooglePayCardState
import sk.tb.ib.tatraandroid.cards.detail_single_multi.google_pay.GooglePayNotAddedState

/**
 * A card detail with its Google Pay state. A freshly loaded card has no state yet (NULL); the
 * wallet sync in CardsViewModel copies in the real one.
 */
data class CardWrapper(
    val card: Card,
    val googleState: GooglePayCardState = GooglePayCardState.NotAdded(GooglePayNotAddedState.NULL),
) {
    val cardId: Long
        get() = card.cardId

    // A card that may still be activated is not activated yet.
    val isActivated: Boolean
        get() = !card.cardData.detail.cardPermissions.isActivable

    fun card(): Card = card

    fun cardId(): Long = cardId

    fun googlePayState(): GooglePayCardState = googleState

    fun isInWallet(): Boolean = card.cardData.detail.isInGooglePay

    // The credit cycles are kept per card id (CardsViewModel.getCreditCardsData), so the period
    // picker is keyed by it too.
    fun periodId(): Long = cardId
}
