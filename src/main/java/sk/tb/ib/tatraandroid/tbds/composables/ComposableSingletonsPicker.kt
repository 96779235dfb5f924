/*
 * Holds one reusable composable lambda that draws the expand icon, sized to 32 dp on the
 * fullWidth() modifier.
 */
package sk.tb.ib.tatraandroid.tbds.composables

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import sk.tb.ib.tatraandroid.common.fullWidth

object ComposableSingletonsPicker {
    val pickerLambda: @Composable () -> Unit =
        { TbdsIcon(R.drawable.ic_expand, modifier = fullWidth().size(32.dp)) }
}
