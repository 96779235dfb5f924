/*
 * Stores the given SpendingColumns on the fragment, replacing whatever columns it held before.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.spending

internal class ApplyColumnsAction(private val fragment: SpendingFragment) : (SpendingColumns) -> Unit {
    override operator fun invoke(columns: SpendingColumns) {
        applyColumns(columns)
    }

    private fun applyColumns(columns: SpendingColumns) {
        fragment.columns = columns
    }
}
