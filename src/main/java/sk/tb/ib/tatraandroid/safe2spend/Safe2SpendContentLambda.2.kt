package sk.tb.ib.tatraandroid.safe2spend

import androidx.compose.runtime.Composable

/**
 * Wraps the fragment's composable content so it can be passed around as a value.
 */
class Safe2SpendContentLambda(private val fragment: Safe2SpendFragment) {
	@Composable
	operator fun invoke() {
		fragment.Safe2SpendContent()
	}
}
