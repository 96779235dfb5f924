/*
 * Assigns the incoming list, whose element type is unchecked, to the fragment's merchants
 * property, replacing the previous one.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.spending

internal class ApplyItemsAction(private val fragment: SpendingFragment) : (List<*>) -> Unit {
    override operator fun invoke(list: List<*>) {
        applyItems(list)
    }

    private fun applyItems(list: List<*>) {
        fragment.merchants = list
    }
}
