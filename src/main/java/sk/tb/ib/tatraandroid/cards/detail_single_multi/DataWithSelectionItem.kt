/*
 * Pairs each network data value with the captured selection item, data first, so a later step
 * receives both together.
 */
package sk.tb.ib.tatraandroid.cards.detail_single_multi

import sk.tb.ib.tatraandroid.common.NetworkData

internal class DataWithSelectionItem(private val item: SelectionItem) :
        (NetworkData<*>) -> Pair<NetworkData<*>, SelectionItem> {
    override fun invoke(data: NetworkData<*>): Pair<NetworkData<*>, SelectionItem> = Pair(data, item)
}
