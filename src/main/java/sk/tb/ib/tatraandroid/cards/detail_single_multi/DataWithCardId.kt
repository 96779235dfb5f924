/*
 * Pairs each network data value with the captured item's card id, or with null when the item is
 * not a card.
 */
package sk.tb.ib.tatraandroid.cards.detail_single_multi

import sk.tb.ib.tatraandroid.common.NetworkData

internal class DataWithCardId(private val item: SelectionItem) :
        (NetworkData<*>) -> Pair<NetworkData<*>, Long?> {
    override fun invoke(data: NetworkData<*>): Pair<NetworkData<*>, Long?> = Pair(data, item.asCard()?.cardId)
}
