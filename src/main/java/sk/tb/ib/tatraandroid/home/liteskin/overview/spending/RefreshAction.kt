/*
 * Wraps the fragment view model's reset as a no-argument function for use as a refresh callback.
 */
package sk.tb.ib.tatraandroid.home.liteskin.overview.spending

internal class RefreshAction(
    private val fragment: SpendingFragment,
) : () -> Unit {

    override fun invoke() = fragment.viewModel.reset()
}
