/*
 * Pairs the captured selection item with each network data value, item first, the reverse order of
 * DataWithSelectionItem.
 */
package sk.tb.ib.tatraandroid.cards.detail_single_multi

import sk.tb.ib.tatraandroid.common.NetworkData

internal class SelectionItemWithData(private val item: SelectionItem) :
        (NetworkData<*>) -> Pair<SelectionItem, NetworkData<*>> {
    override fun invoke(data: NetworkData<*>): Pair<SelectionItem, NetworkData<*>> = item to data
}
