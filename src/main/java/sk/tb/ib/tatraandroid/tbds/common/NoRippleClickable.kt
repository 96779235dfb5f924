/*
 * Wraps a click callback so that a Modifier extension can make an element clickable with no ripple
 * or other indication.
 */
package sk.tb.ib.tatraandroid.tbds.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class NoRippleClickable(
	private val onClick: () -> Unit
) {
	@Composable
	fun Modifier.noRippleClickable(): Modifier {
		// Remembered so the same interaction source survives recompositions.
		val interactionSource = remember { MutableInteractionSource() }
		return clickable(
			indication = null,
			interactionSource = interactionSource,
			onClick = { onClick() }
		)
	}
}
