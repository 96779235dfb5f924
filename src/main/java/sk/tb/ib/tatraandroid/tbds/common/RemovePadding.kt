/*
 * Measure function that lets a child grow wider than its parent allows by twice the padding, given
 * in dp, then places it at the top-left at its own measured size.
 */
package sk.tb.ib.tatraandroid.tbds.common

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

internal class RemovePadding : (MeasureScope, Measurable, Constraints) -> MeasureResult {
	var padding = 0f

	fun MeasureScope.measurePadded(measurable: Measurable, constraints: Constraints): MeasureResult {
		// With padding 8 and maxWidth 300 px at density 2, the child may measure up to 332 px
		// wide.
		val placeable = measurable.measure(
			constraints.copy(maxWidth = constraints.maxWidth + (padding * 2).dp.roundToPx())
		)
		return layout(placeable.width, placeable.height) { placeable.place(0, 0) }
	}

	/**
	 * Lets the object stand in for a measure lambda by delegating to measurePadded.
	 */
	override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult =
		scope.measurePadded(measurable, constraints)
}
