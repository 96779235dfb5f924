/*
 * Extends any pair into a triple, appending the captured selection item as its third element.
 */
package sk.tb.ib.tatraandroid.cards.detail_single_multi

internal class ToTripleA(private val item: SelectionItem) : (Pair<*, *>) -> Triple<Any?, Any?, SelectionItem> {
    override fun invoke(pair: Pair<*, *>): Triple<Any?, Any?, SelectionItem> =
            Triple(pair.first, pair.second, item)
}
