/*
 * When invoked, selects the captured card in the fragment's view model by its card id.
 */
package sk.tb.ib.tatraandroid.cards.detail_single_multi

import sk.tb.mobapp.card.types.list.Card

internal class SelectCardAction(private val fragment: CardsFragment, private val card: Card) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.selectCard(card.cardId)
    }
}
