/*
 * Pushes each edit from the search field into the view model's searchText state.
 */
package sk.tb.ib.tatraandroid.transaction_tax

internal class SearchTextChangeHandler(
    private val activity: TransactionTaxActivity,
) : (String) -> Unit {
    override fun invoke(value: String) {
        activity.viewModel.searchText.setValue(value)
    }
}
