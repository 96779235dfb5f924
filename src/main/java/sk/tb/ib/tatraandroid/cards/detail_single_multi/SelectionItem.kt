/*
 * Models a list entry that is either a wrapped card or the single Banner object; asCard returns
 * the card, or null for Banner.
 */
package sk.tb.ib.tatraandroid.cards.detail_single_multi

sealed class SelectionItem {
    data class Card(val card: sk.tb.mobapp.card.types.list.Card) : SelectionItem()

    object Banner : SelectionItem()

    fun asCard(): sk.tb.mobapp.card.types.list.Card? = when (this) {
        is Card -> card
        Banner -> null
    }
}
