/*
 * Asks the fragment's view model to refresh the movements.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.spending

internal class ReloadMovementsAction(private val fragment: SpendingFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.viewModel.refreshMovements()
    }
}
