package sk.tb.ib.tatraandroid.cards.detail_single_multi

import sk.tb.mobapp.card.types.detail.CardDetailResponse
import sk.tb.mobapp.card.types.detail.CreditAdditional
import sk.tb.mobapp.card.types.detail.DebitAdditional

/**
 * A loaded card detail, Credit or Debit by the additional data it carries (see createCard).
 * cardData and response name the same detail response.
 */
sealed class Card(val response: CardDetailResponse) {
    class Credit(response: CardDetailResponse, val creditInfo: CreditAdditional) : Card(response)

    class Debit(response: CardDetailResponse, val debitInfo: DebitAdditional) : Card(response)

    val cardData: CardDetailResponse
        get() = response

    val cardId: Long
        get() = response.detail.cardId

    val isCredit: Boolean
        get() = this is Credit

    fun detailResponse(): CardDetailResponse = response
}
