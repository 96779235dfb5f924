/*
 * Wraps the fragment view model's loadStatus call as a no-argument function.
 */
package sk.tb.ib.tatraandroid.safe2spend

class LoadStatusCallback(private val fragment: Safe2SpendFragment) : () -> Unit {
	override fun invoke() {
		fragment.viewModel.loadStatus()
	}
}
