/*
 * Triggers the same movements refresh as ReloadMovementsAction.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.spending

internal class ReloadMovementsAltAction(private val fragment: SpendingFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.viewModel.refreshMovements()
    }
}
