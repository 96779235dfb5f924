/*
 * Callback that asks the activity's view model to reload the movements.
 */
package sk.tb.ib.tatraandroid.transaction_tax

internal class ReloadMovementsAction(
    private val activity: TransactionTaxActivity,
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.reloadMovements()
    }
}
