package sk.tb.ib.tatraandroid.cards.pin

import sk.tb.mobapp.card.types.detail.CardDetailResponse

/**
 * The card whose PIN is shown, as the card detail already loaded it.
 */
class CardShowPinExtraCardDetail(
    val cardId: Long,
    val nickName: String?,
    val maskedCardNumber: String?,
) : Extra() {

    companion object {
        fun from(response: CardDetailResponse) = CardShowPinExtraCardDetail(
            response.detail.cardId,
            response.detail.nickName,
            response.detail.maskedCardNumber,
        )
    }
}
